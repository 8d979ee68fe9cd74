/*
 * Describes one policy expression: its id, language, the result type it must produce, its stage,
 * the context schema version it expects, its source text, an optional execution target and a
 * description. The compact constructor requires the id, the three enums and the expression, trims
 * text and fills defaults, so every string component ends up non-null. The seven-argument
 * constructor and both celBoolean factories funnel into it, and asMap renders the definition as a
 * read-only map with lower-case enum names.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Declarative policy expression definition.
 *
 * <p>{@code executionTarget} is optional; it defaults to an empty string.
 *
 * @param expressionId stable rule/expression id
 * @param language expression language
 * @param resultType boolean/number/string contract
 * @param stage evaluation stage
 * @param contextSchemaVersion expected context schema version
 * @param expression expression source
 * @param executionTarget optional execution target hint
 * @param description human-readable explanation
 */
public record PolicyExpressionDefinition(
        String expressionId,
        PolicyExpressionLanguage language,
        PolicyExpressionResultType resultType,
        PolicyExpressionStage stage,
        String contextSchemaVersion,
        String expression,
        String executionTarget,
        String description) {

    /**
     * Shares the context's default, so a definition built without a version matches a context
     * built by PolicyExpressionContext.create.
     */
    public static final String DEFAULT_CONTEXT_SCHEMA_VERSION =
            PolicyExpressionContext.DEFAULT_SCHEMA_VERSION;

    /**
     * A null or blank contextSchemaVersion falls back to the default, and a null or blank
     * executionTarget or description becomes an empty string.
     */
    public PolicyExpressionDefinition {
        expressionId = requireText(expressionId, "expressionId");
        if (language == null) {
            throw new IllegalArgumentException("language is required");
        }
        if (resultType == null) {
            throw new IllegalArgumentException("resultType is required");
        }
        if (stage == null) {
            throw new IllegalArgumentException("stage is required");
        }
        expression = requireText(expression, "expression");
        contextSchemaVersion = hasText(contextSchemaVersion)
                ? contextSchemaVersion.trim()
                : DEFAULT_CONTEXT_SCHEMA_VERSION;
        executionTarget = hasText(executionTarget) ? executionTarget.trim() : "";
        description = hasText(description) ? description.trim() : "";
    }

    /**
     * Passes an empty executionTarget, which the compact constructor keeps as an empty string.
     */
    public PolicyExpressionDefinition(
            String expressionId,
            PolicyExpressionLanguage language,
            PolicyExpressionResultType resultType,
            PolicyExpressionStage stage,
            String contextSchemaVersion,
            String expression,
            String description) {
        this(
                expressionId,
                language,
                resultType,
                stage,
                contextSchemaVersion,
                expression,
                "",
                description);
    }

    /**
     * Fixes language to CEL, result type to BOOLEAN and the schema version to the default.
     */
    public static PolicyExpressionDefinition celBoolean(
            String expressionId,
            PolicyExpressionStage stage,
            String expression,
            String executionTarget,
            String description) {
        return new PolicyExpressionDefinition(
                expressionId,
                PolicyExpressionLanguage.CEL,
                PolicyExpressionResultType.BOOLEAN,
                stage,
                DEFAULT_CONTEXT_SCHEMA_VERSION,
                expression,
                executionTarget,
                description);
    }

    public static PolicyExpressionDefinition celBoolean(
            String expressionId,
            PolicyExpressionStage stage,
            String expression,
            String description) {
        // An empty target gives the same result as a blank or null one, because hasText fails and
        // the stored value is an empty string.
        return celBoolean(expressionId, stage, expression, "", description);
    }

    public Map<String, Object> asMap() {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("expressionId", expressionId);
        // Lower-casing uses Locale.ROOT so the output does not depend on the default locale; for
        // example BRANCH_GUARD becomes branch_guard.
        payload.put("language", language.name().toLowerCase(Locale.ROOT));
        payload.put("resultType", resultType.name().toLowerCase(Locale.ROOT));
        payload.put("stage", stage.name().toLowerCase(Locale.ROOT));
        payload.put("contextSchemaVersion", contextSchemaVersion);
        payload.put("expression", expression);
        payload.put("executionTarget", executionTarget);
        payload.put("description", description);
        return Collections.unmodifiableMap(payload);
    }

    private static String requireText(String value, String fieldName) {
        if (!hasText(value)) {
            throw new IllegalArgumentException(fieldName + " is required");
        }
        return value.trim();
    }

    private static boolean hasText(String value) {
        return value != null && !value.isBlank();
    }
}
