package ai.obraria.remote.domain.sdk;

/**
 * Expression languages supported by the shared policy expression runtime.
 */
public enum PolicyExpressionLanguage {
    /**
     * The only language. Both celBoolean factories choose it.
     */
    CEL
}
