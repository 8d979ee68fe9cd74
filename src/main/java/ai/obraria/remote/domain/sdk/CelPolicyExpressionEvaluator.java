/*
 * Evaluates a small expression language against a PolicyExpressionContext, computing values while
 * it parses instead of building a tree. evaluate checks its inputs, hands the expression text to a
 * fresh Parser whose cursor walks the string once, coerces the raw value to the declared result
 * type, and wraps it with the definition's metadata. Precedence runs from || (lowest) through &&,
 * equality, comparison and unary ! down to primaries: parenthesised groups, quoted strings, number
 * literals, true/false/null and dotted context paths. Parse and type errors are raised as
 * IllegalArgumentException and carry the cursor position.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Map;
import java.util.Objects;

/**
 * Holds no fields; each evaluate call builds its own Parser, so no state carries over between
 * calls.
 */
public final class CelPolicyExpressionEvaluator implements PolicyExpressionEvaluator {

    @Override
    public PolicyExpressionEvaluation evaluate(PolicyExpressionDefinition definition, PolicyExpressionContext context) {
        if (definition == null) {
            throw new IllegalArgumentException("definition is required");
        }
        if (context == null) {
            throw new IllegalArgumentException("context is required");
        }
        // Only CEL definitions are accepted; any other language is rejected before any parsing
        // happens.
        if (definition.language() != PolicyExpressionLanguage.CEL) {
            throw new IllegalArgumentException("Unsupported policy expression language: " + definition.language());
        }
        // The raw value can be a Boolean, a Double from a literal, a String, null, or whatever
        // object the context resolves for a path.
        Object rawValue = new Parser(definition.expression(), context).parse();
        Object value = coerceResult(rawValue, definition.resultType());
        // Map.of rejects null values, so the context schema version must be non-null for this call
        // to succeed.
        return new PolicyExpressionEvaluation(
            definition.expressionId(),
            definition.language(),
            definition.resultType(),
            definition.stage(),
            value,
            definition.executionTarget(),
            Map.of(
                "contextSchemaVersion", context.schemaVersion(),
                "expression", definition.expression()));
    }

    /**
     * BOOLEAN needs an actual Boolean, and NUMBER returns any Number unchanged, so context values
     * keep their own numeric class. STRING turns anything into text, with null becoming "": the
     * literal 3 parses as Double 3.0, so it comes out as "3.0".
     */
    private static Object coerceResult(Object value, PolicyExpressionResultType resultType) {
        return switch (resultType) {
            case BOOLEAN -> requireType(value, Boolean.class, "boolean");
            case NUMBER -> {
                if (value instanceof Number number) {
                    yield number;
                }
                throw new IllegalArgumentException("CEL expression result must be numeric.");
            }
            case STRING -> value == null ? "" : String.valueOf(value);
        };
    }

    private static <T> T requireType(Object value, Class<T> type, String label) {
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        throw new IllegalArgumentException("CEL expression result must be " + label + ".");
    }

    /**
     * Single-use parser: it keeps the expression and context, and its cursor only moves forward.
     */
    private static final class Parser {
        private final String expression;
        private final PolicyExpressionContext context;
        /**
         * Index of the next unread character; error messages report its value.
         */
        private int cursor;

        private Parser(String expression, PolicyExpressionContext context) {
            // A null expression becomes empty text, which then fails in parsePrimary with
            // "Expected expression".
            this.expression = expression == null ? "" : expression;
            this.context = context;
        }

        /**
         * Anything left after the top-level expression is an error. For "true false", reading
         * stops after "true", whitespace is skipped, and the error reports character 5.
         */
        Object parse() {
            Object value = parseOr();
            skipWhitespace();
            if (!isAtEnd()) {
                throw error("Unexpected token");
            }
            return value;
        }

        /**
         * Left-associative. Both operands are fully parsed and evaluated before combining, so
         * there is no short-circuit: "true || missing.path" still throws for the unknown path.
         */
        private Object parseOr() {
            Object value = parseAnd();
            while (match("||")) {
                boolean left = requireBoolean(value, "left operand of ||");
                boolean right = requireBoolean(parseAnd(), "right operand of ||");
                value = left || right;
            }
            return value;
        }

        private Object parseAnd() {
            Object value = parseEquality();
            while (match("&&")) {
                boolean left = requireBoolean(value, "left operand of &&");
                boolean right = requireBoolean(parseEquality(), "right operand of &&");
                value = left && right;
            }
            return value;
        }

        /**
         * Left-associative, so "1 == 1 == true" first gives true from 1 == 1, then compares true
         * with true and yields true.
         */
        private Object parseEquality() {
            Object value = parseComparison();
            while (true) {
                if (match("==")) {
                    value = equalsValue(value, parseComparison());
                    continue;
                }
                if (match("!=")) {
                    value = !equalsValue(value, parseComparison());
                    continue;
                }
                return value;
            }
        }

        /**
         * Two-character operators are tried before their one-character prefixes. If "<" were tried
         * first, "1 <= 2" would consume "<" and then fail on "=".
         */
        private Object parseComparison() {
            Object value = parseUnary();
            while (true) {
                if (match("<=")) {
                    value = compare(value, parseUnary()) <= 0;
                    continue;
                }
                if (match(">=")) {
                    value = compare(value, parseUnary()) >= 0;
                    continue;
                }
                if (match("<")) {
                    value = compare(value, parseUnary()) < 0;
                    continue;
                }
                if (match(">")) {
                    value = compare(value, parseUnary()) > 0;
                    continue;
                }
                return value;
            }
        }

        /**
         * The recursion allows stacked negation such as "!!flag"; each level requires a Boolean.
         */
        private Object parseUnary() {
            if (match("!")) {
                return !requireBoolean(parseUnary(), "operand of !");
            }
            return parsePrimary();
        }

        private Object parsePrimary() {
            skipWhitespace();
            if (match("(")) {
                Object value = parseOr();
                if (!match(")")) {
                    throw error("Expected ')'");
                }
                return value;
            }
            if (peek() == '"' || peek() == '\'') {
                return parseString();
            }
            // A minus sign counts only when a digit follows at once, so "-1" is a literal while "-
            // 1" fails. No subtraction operator exists.
            if (isDigit(peek()) || (peek() == '-' && isDigit(peek(1)))) {
                return parseNumber();
            }
            // Keywords are recognised only when they make up the whole path text, so "nullable" or
            // "true.x" are resolved as context paths.
            String identifier = parseIdentifierPath();
            if (identifier.isBlank()) {
                throw error("Expected expression");
            }
            return switch (identifier) {
                case "true" -> true;
                case "false" -> false;
                case "null" -> null;
                // An empty Optional from the context becomes an error that names the path.
                default -> context.resolvePath(identifier)
                    .orElseThrow(() -> error("Unknown context path '" + identifier + "'"));
            };
        }

        /**
         * Either quote style opens a string, and only the same character closes it. \n, \r and \t
         * become control characters, while any other escaped character is kept literally, so \"
         * and \\ give a quote and a backslash.
         */
        private String parseString() {
            char quote = advance();
            StringBuilder result = new StringBuilder();
            while (!isAtEnd() && peek() != quote) {
                char c = advance();
                if (c == '\\' && !isAtEnd()) {
                    char escaped = advance();
                    result.append(switch (escaped) {
                        case 'n' -> '\n';
                        case 'r' -> '\r';
                        case 't' -> '\t';
                        default -> escaped;
                    });
                    continue;
                }
                result.append(c);
            }
            // Reaching the end before the closing quote fails here; this includes a trailing lone
            // backslash.
            if (isAtEnd()) {
                throw error("Unterminated string literal");
            }
            advance();
            return result.toString();
        }

        /**
         * Reads an optional sign, digits and an optional fraction, with no exponent. Every number
         * becomes a Double: "42" gives 42.0 and "1." gives 1.0.
         */
        private Number parseNumber() {
            int start = cursor;
            if (peek() == '-') {
                advance();
            }
            while (isDigit(peek())) {
                advance();
            }
            if (peek() == '.') {
                advance();
                while (isDigit(peek())) {
                    advance();
                }
            }
            return Double.parseDouble(expression.substring(start, cursor));
        }

        /**
         * A path starts with a letter or underscore and continues with letters, digits,
         * underscores and dots. The dots are not checked, so "a..b" goes to the context as
         * written, and whitespace ends the path. An empty result tells parsePrimary that no
         * identifier is present.
         */
        private String parseIdentifierPath() {
            skipWhitespace();
            int start = cursor;
            if (!isIdentifierStart(peek())) {
                return "";
            }
            advance();
            while (isIdentifierPart(peek()) || peek() == '.') {
                advance();
            }
            return expression.substring(start, cursor);
        }

        /**
         * Whitespace is skipped before every token test, which lets operators be surrounded by
         * spaces.
         */
        private boolean match(String token) {
            skipWhitespace();
            if (!expression.startsWith(token, cursor)) {
                return false;
            }
            cursor += token.length();
            return true;
        }

        /**
         * Two numbers compare by double value, so an Integer 1 from the context equals the literal
         * 1.0. Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. All other
         * pairs use Objects.equals, so null == null is true and "1" == 1 is false.
         */
        private boolean equalsValue(Object left, Object right) {
            if (left instanceof Number leftNumber && right instanceof Number rightNumber) {
                return Double.compare(leftNumber.doubleValue(), rightNumber.doubleValue()) == 0;
            }
            return Objects.equals(left, right);
        }

        /**
         * Ordering is defined only for numbers; strings, booleans and null are rejected.
         */
        private int compare(Object left, Object right) {
            if (left instanceof Number leftNumber && right instanceof Number rightNumber) {
                return Double.compare(leftNumber.doubleValue(), rightNumber.doubleValue());
            }
            throw error("Comparison operands must be numeric");
        }

        private boolean requireBoolean(Object value, String label) {
            if (value instanceof Boolean bool) {
                return bool;
            }
            throw error("Expected boolean " + label);
        }

        private void skipWhitespace() {
            while (!isAtEnd() && Character.isWhitespace(peek())) {
                cursor++;
            }
        }

        private char advance() {
            return expression.charAt(cursor++);
        }

        private char peek() {
            return peek(0);
        }

        /**
         * Returns '\0' past the end so callers need no bounds checks; '\0' fails every digit,
         * quote and identifier test.
         */
        private char peek(int offset) {
            int index = cursor + offset;
            return index >= expression.length() ? '\0' : expression.charAt(index);
        }

        private boolean isAtEnd() {
            return cursor >= expression.length();
        }

        /**
         * Returns the exception instead of throwing it, so it works both in throw statements and
         * in orElseThrow; the message reports the cursor at the time of the call.
         */
        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + " at character " + cursor + " in CEL expression: " + expression);
        }

        /**
         * Character.isLetter accepts any Unicode letter, but number literals use isDigit, which
         * accepts only ASCII 0-9.
         */
        private boolean isIdentifierStart(char c) {
            return Character.isLetter(c) || c == '_';
        }

        private boolean isIdentifierPart(char c) {
            return Character.isLetterOrDigit(c) || c == '_';
        }

        private boolean isDigit(char c) {
            return c >= '0' && c <= '9';
        }
    }
}
