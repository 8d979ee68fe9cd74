/*
 * Carries the outcome of evaluating one expression: the definition's id, language, result type and
 * stage, plus the produced value, the execution target and audit details. The compact constructor
 * requires the id and the three enums, trims text, turns a null target into an empty string and
 * replaces audit with a read-only copy.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result of evaluating one policy expression.
 *
 * @param expressionId expression id
 * @param language expression language
 * @param resultType expected result contract
 * @param stage evaluation stage
 * @param value result value
 * @param executionTarget target used for evaluation
 * @param audit diagnostic metadata
 */
public record PolicyExpressionEvaluation(
        String expressionId,
        PolicyExpressionLanguage language,
        PolicyExpressionResultType resultType,
        PolicyExpressionStage stage,
        Object value,
        String executionTarget,
        Map<String, Object> audit) {

    public PolicyExpressionEvaluation {
        if (expressionId == null || expressionId.isBlank()) {
            throw new IllegalArgumentException("expressionId is required");
        }
        if (language == null) {
            throw new IllegalArgumentException("language is required");
        }
        if (resultType == null) {
            throw new IllegalArgumentException("resultType is required");
        }
        if (stage == null) {
            throw new IllegalArgumentException("stage is required");
        }
        expressionId = expressionId.trim();
        executionTarget = executionTarget == null ? "" : executionTarget.trim();
        audit = audit == null || audit.isEmpty()
                ? Map.of()
                : Collections.unmodifiableMap(new LinkedHashMap<>(audit));
    }

    public boolean passed() {
        // Only a Boolean TRUE value passes; false, null, numbers and strings such as "true" all
        // give false.
        return Boolean.TRUE.equals(value);
    }

    public Map<String, Object> asMap() {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("expressionId", expressionId);
        // Unlike PolicyExpressionDefinition.asMap, enum names stay upper-case here.
        payload.put("language", language.name());
        payload.put("resultType", resultType.name());
        payload.put("stage", stage.name());
        payload.put("value", value);
        // Derived from value on each call, so the map always shows the two consistently.
        payload.put("passed", passed());
        payload.put("executionTarget", executionTarget);
        payload.put("audit", audit);
        return Collections.unmodifiableMap(payload);
    }
}
