package ai.obraria.remote.domain.sdk;

/**
 * Java runtime port for shared policy expressions.
 */
public interface PolicyExpressionEvaluator {

    /**
     * Evaluates one definition against one context and returns a single result.
     */
    PolicyExpressionEvaluation evaluate(
            PolicyExpressionDefinition expression,
            PolicyExpressionContext context);
}
