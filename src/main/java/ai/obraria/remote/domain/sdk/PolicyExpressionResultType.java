package ai.obraria.remote.domain.sdk;

/**
 * Expected result type of a policy expression.
 */
public enum PolicyExpressionResultType {
    /**
     * passed() checks only that the value is Boolean.TRUE, not this type.
     */
    BOOLEAN,
    NUMBER,
    STRING
}
