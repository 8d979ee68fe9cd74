/*
 * Tests CelPolicyExpressionEvaluator against one fixed context, covering operator precedence,
 * dotted context paths, coercion of the result to the declared type, and the error messages for
 * bad paths, operand types, syntax and result types. Each case wraps the expression in a
 * DECISION_GATE definition and either reads the evaluated value or asserts that an
 * IllegalArgumentException message starts with the expected text.
 */
package ai.obraria.remote.domain.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CelPolicyExpressionEvaluatorTest {

    /**
     * The assertions below reach the sixth map as parameters, the eighth as metrics and the ninth
     * as signals, and the stage as the string 'DECISION_GATE'; the other two maps are empty.
     */
    private static final PolicyExpressionContext CONTEXT = PolicyExpressionContext.create(
            "counter",
            "counter-pack",
            PolicyExpressionStage.DECISION_GATE,
            "candidate",
            Map.of(),
            Map.of("limit", 3),
            Map.of(),
            Map.of("errors", 2, "simulation", Map.of("rate", 0.25)),
            Map.of("ready", true, "mode", "live"));

    private final CelPolicyExpressionEvaluator evaluator = new CelPolicyExpressionEvaluator();

    @Test
    void operatorsFollowTheirPrecedence() {
        // This holds only if && binds tighter than ||. Grouped left to right it would be (true ||
        // true) && false, which is false, as the next line shows.
        assertEquals(true, evaluate("true || true && false", PolicyExpressionResultType.BOOLEAN));
        assertEquals(false, evaluate("(true || true) && false", PolicyExpressionResultType.BOOLEAN));
        // Comparison binds tighter than equality: 1 < 2 gives true, and then true == true gives
        // true.
        assertEquals(true, evaluate("1 < 2 == true", PolicyExpressionResultType.BOOLEAN));
        assertEquals(true, evaluate("!false && 2 >= 2 && 2 <= 2 && 3 > 2 && 1 != 2", PolicyExpressionResultType.BOOLEAN));
        // Single and double quotes both delimit strings, and null equals null.
        assertEquals(true, evaluate("null == null && 'a' != \"b\"", PolicyExpressionResultType.BOOLEAN));
    }

    @Test
    void contextPathsAndNumbersFromTheContextCompareWithLiterals() {
        assertEquals(true, evaluate("metrics.errors == 2 && metrics.errors < parameters.limit", PolicyExpressionResultType.BOOLEAN));
        assertEquals(true, evaluate("signals.ready && signals.mode == 'live' && stage == 'DECISION_GATE'", PolicyExpressionResultType.BOOLEAN));
        // Unary minus applies to a literal here: 0.25 > -0.5.
        assertEquals(true, evaluate("metrics.simulation.rate > -0.5", PolicyExpressionResultType.BOOLEAN));
    }

    @Test
    void resultIsCoercedToTheDeclaredType() {
        assertEquals(0.25, evaluate("metrics.simulation.rate", PolicyExpressionResultType.NUMBER));
        assertEquals("live", evaluate("signals.mode", PolicyExpressionResultType.STRING));
        // The integer literal comes back as a double, so coercing it to STRING yields 3.0, not 3.
        assertEquals("3.0", evaluate("3", PolicyExpressionResultType.STRING));
        // A null result coerces to the empty string instead of failing.
        assertEquals("", evaluate("null", PolicyExpressionResultType.STRING));
    }

    @Test
    void invalidExpressionsAreRejected() {
        assertRejected("metrics.missing == 1", PolicyExpressionResultType.BOOLEAN, "Unknown context path 'metrics.missing'");
        assertRejected("signals.mode < 3", PolicyExpressionResultType.BOOLEAN, "Comparison operands must be numeric");
        // The offset counts from zero: the unexpected 'false' starts at index 5 of 'true false'.
        assertRejected("true false", PolicyExpressionResultType.BOOLEAN, "Unexpected token at character 5");
        assertRejected("metrics.errors && true", PolicyExpressionResultType.BOOLEAN, "Expected boolean left operand of &&");
        assertRejected("metrics.errors", PolicyExpressionResultType.BOOLEAN, "CEL expression result must be boolean.");
        assertRejected("signals.ready", PolicyExpressionResultType.NUMBER, "CEL expression result must be numeric.");
    }

    private Object evaluate(String expression, PolicyExpressionResultType resultType) {
        return evaluator.evaluate(definition(expression, resultType), CONTEXT).value();
    }

    private void assertRejected(String expression, PolicyExpressionResultType resultType, String message) {
        IllegalArgumentException error = assertThrows(
                IllegalArgumentException.class, () -> evaluator.evaluate(definition(expression, resultType), CONTEXT));
        // Only the prefix is checked, so a message may carry more detail after it.
        assertTrue(error.getMessage().startsWith(message), error.getMessage());
    }

    private static PolicyExpressionDefinition definition(String expression, PolicyExpressionResultType resultType) {
        return new PolicyExpressionDefinition(
                "test", PolicyExpressionLanguage.CEL, resultType, PolicyExpressionStage.DECISION_GATE, null, expression, "");
    }
}
