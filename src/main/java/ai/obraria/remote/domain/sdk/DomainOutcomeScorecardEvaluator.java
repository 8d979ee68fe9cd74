/*
 * Turns a map-shaped scorecard definition into an immutable result map by running its metric, gate
 * and recommendation-rule expressions through a PolicyExpressionEvaluator against one context.
 * evaluate checks the schema version and required text fields, evaluates every metric, then every
 * gate, then walks the recommendation rules in list order and keeps the first one whose expression
 * is true. The result combines these with copied claim and limitation lists and a de-duplicated
 * list of evidence references. A null or empty scorecard gives an UNSCORED placeholder, while
 * missing required text, unsupported values or no matching rule throw IllegalArgumentException.
 */
package ai.obraria.remote.domain.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DomainOutcomeScorecardEvaluator {

    /**
     * The input must carry the scorecard version exactly after trimming, and every output map is
     * stamped with the score version.
     */
    public static final String SCORECARD_SCHEMA_VERSION = "domain_outcome_scorecard.v1";
    public static final String SCORE_SCHEMA_VERSION = "domain_outcome_score.v1";

    /**
     * Runs every metric, gate and rule expression; the no-argument constructor supplies the CEL
     * evaluator.
     */
    private final PolicyExpressionEvaluator expressionEvaluator;

    public DomainOutcomeScorecardEvaluator() {
        this(new CelPolicyExpressionEvaluator());
    }

    public DomainOutcomeScorecardEvaluator(PolicyExpressionEvaluator expressionEvaluator) {
        if (expressionEvaluator == null) {
            throw new IllegalArgumentException("expressionEvaluator is required");
        }
        this.expressionEvaluator = expressionEvaluator;
    }

    /**
     * Steps run in a fixed order: metrics, gates, then rules. An error in any metric or gate stops
     * the call before a recommendation is chosen.
     */
    public Map<String, Object> evaluate(Map<String, Object> scorecard, PolicyExpressionContext context) {
        if (context == null) {
            throw new IllegalArgumentException("context is required");
        }
        // The context check comes first, so a null context throws even for an empty scorecard.
        if (scorecard == null || scorecard.isEmpty()) {
            return Map.of(
                "schemaVersion", SCORE_SCHEMA_VERSION,
                "status", "UNSCORED",
                "reason", "Domain scoring not supplied yet.");
        }

        // requireText trims, so " domain_outcome_scorecard.v1 " still passes the equality check.
        String schemaVersion = requireText(scorecard.get("schemaVersion"), "scorecard.schemaVersion");
        if (!SCORECARD_SCHEMA_VERSION.equals(schemaVersion)) {
            throw new IllegalArgumentException("Unsupported scorecard schemaVersion: " + schemaVersion);
        }

        String scorecardId = requireText(scorecard.get("scorecardId"), "scorecard.scorecardId");
        String label = firstNonBlank(scorecard.get("label"), scorecardId);
        String version = firstNonBlank(scorecard.get("version"), "0.0.0");

        List<Map<String, Object>> metrics = evaluateMetrics(scorecard, context);
        List<Map<String, Object>> gates = evaluateGates(scorecard, context);
        Map<String, Object> selectedRule = selectRecommendation(scorecard, context);
        String recommendation = firstNonBlank(selectedRule.get("recommendation"), "REVIEW")
            .toUpperCase(Locale.ROOT);

        // Insertion order is kept, so keys appear in this order when iterated or serialised.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("schemaVersion", SCORE_SCHEMA_VERSION);
        result.put("status", "SCORED");
        result.put("recommendation", recommendation);
        result.put("scorecardId", scorecardId);
        result.put("label", label);
        result.put("version", version);
        result.put("supportLevel", firstNonBlank(scorecard.get("supportLevel"), "EVIDENCE_LINKED"));
        result.put("selectedRule", selectedRule);
        result.put("metrics", metrics);
        result.put("gates", gates);
        // Non-list values become empty lists.
        result.put("headlineClaims", snapshotList(scorecard.get("headlineClaims")));
        result.put("limitations", snapshotList(scorecard.get("limitations")));
        result.put("evidenceRefs", collectEvidenceRefs(metrics, gates, selectedRule));
        return Collections.unmodifiableMap(result);
    }

    /**
     * An empty or null list still yields one UNSCORED entry, so the result is never empty. A null
     * element is also scored as UNSCORED, and an exception from any scorecard aborts the whole
     * call.
     */
    public List<Map<String, Object>> evaluateAll(List<Map<String, Object>> scorecards, PolicyExpressionContext context) {
        if (scorecards == null || scorecards.isEmpty()) {
            return List.of(evaluate(Map.of(), context));
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> scorecard : scorecards) {
            results.add(evaluate(scorecard, context));
        }
        return List.copyOf(results);
    }

    /**
     * At least one metric is required. The expression comes from valueExpression, or from
     * expression when valueExpression is blank, and the result type defaults to number.
     */
    private List<Map<String, Object>> evaluateMetrics(Map<String, Object> scorecard, PolicyExpressionContext context) {
        List<Map<String, Object>> definitions = listOfMaps(scorecard.get("metrics"));
        if (definitions.isEmpty()) {
            throw new IllegalArgumentException("scorecard.metrics must contain at least one metric definition");
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> metric : definitions) {
            String metricId = requireText(metric.get("metricId"), "scorecard.metrics[].metricId");
            String expression = requireText(
                firstNonBlank(metric.get("valueExpression"), metric.get("expression")),
                "scorecard.metrics[" + metricId + "].valueExpression");
            String evidenceRef = requireText(metric.get("evidenceRef"), "scorecard.metrics[" + metricId + "].evidenceRef");
            // The type name is matched case-insensitively: "boolean" gives BOOLEAN, while an
            // unknown name such as "integer" throws.
            PolicyExpressionResultType resultType = enumValue(
                PolicyExpressionResultType.class,
                firstNonBlank(metric.get("resultType"), "number"),
                PolicyExpressionResultType.NUMBER);
            PolicyExpressionEvaluation evaluation = expressionEvaluator.evaluate(
                new PolicyExpressionDefinition(
                    metricId,
                    PolicyExpressionLanguage.CEL,
                    resultType,
                    PolicyExpressionStage.KPI_EVALUATION,
                    PolicyExpressionDefinition.DEFAULT_CONTEXT_SCHEMA_VERSION,
                    expression,
                    firstNonBlank(metric.get("description"), "")),
                context);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("metricId", metricId);
            result.put("label", firstNonBlank(metric.get("label"), metricId));
            // The value is kept as the evaluator returned it; numeric literals in CEL arrive as
            // Double.
            result.put("value", evaluation.value());
            result.put("resultType", resultType.name().toLowerCase(Locale.ROOT));
            result.put("evidenceRef", evidenceRef);
            result.put("supportLevel", firstNonBlank(metric.get("supportLevel"), "EVIDENCE_LINKED"));
            result.put("expression", expression);
            result.put("description", firstNonBlank(metric.get("description"), ""));
            results.add(Collections.unmodifiableMap(result));
        }
        return List.copyOf(results);
    }

    /**
     * Gates are optional: a missing or empty list gives no gate results.
     */
    private List<Map<String, Object>> evaluateGates(Map<String, Object> scorecard, PolicyExpressionContext context) {
        List<Map<String, Object>> definitions = listOfMaps(scorecard.get("gates"));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> gate : definitions) {
            String gateId = requireText(gate.get("gateId"), "scorecard.gates[].gateId");
            String expression = requireText(gate.get("expression"), "scorecard.gates[" + gateId + "].expression");
            String evidenceRef = requireText(gate.get("evidenceRef"), "scorecard.gates[" + gateId + "].evidenceRef");
            PolicyExpressionEvaluation evaluation = expressionEvaluator.evaluate(
                PolicyExpressionDefinition.celBoolean(
                    gateId,
                    PolicyExpressionStage.DECISION_GATE,
                    expression,
                    firstNonBlank(gate.get("description"), "")),
                context);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("gateId", gateId);
            result.put("label", firstNonBlank(gate.get("label"), gateId));
            // Only an exact Boolean.TRUE passes; any other value, including null, is recorded as
            // FAIL.
            result.put("passed", Boolean.TRUE.equals(evaluation.value()));
            result.put("status", Boolean.TRUE.equals(evaluation.value()) ? "PASS" : "FAIL");
            result.put("evidenceRef", evidenceRef);
            result.put("supportLevel", firstNonBlank(gate.get("supportLevel"), "EVIDENCE_LINKED"));
            result.put("expression", expression);
            result.put("description", firstNonBlank(gate.get("description"), ""));
            results.add(Collections.unmodifiableMap(result));
        }
        return List.copyOf(results);
    }

    /**
     * The first rule whose expression yields Boolean.TRUE wins, and later rules are never
     * evaluated, so errors in them go unnoticed. For rules [BLOCK when a gate fails, LAUNCH on
     * "true"], BLOCK is chosen when its expression holds and LAUNCH otherwise.
     */
    private Map<String, Object> selectRecommendation(Map<String, Object> scorecard, PolicyExpressionContext context) {
        List<Map<String, Object>> rules = listOfMaps(scorecard.get("recommendationRules"));
        if (rules.isEmpty()) {
            throw new IllegalArgumentException("scorecard.recommendationRules must contain at least one rule");
        }
        for (Map<String, Object> rule : rules) {
            // Each rule's recommendation is checked before its expression is evaluated, and it
            // also names the expression id, for example "recommendation.launch".
            String recommendation = requireRecommendation(rule.get("recommendation"));
            String expression = requireText(rule.get("expression"), "scorecard.recommendationRules[" + recommendation + "].expression");
            String evidenceRef = requireText(rule.get("evidenceRef"), "scorecard.recommendationRules[" + recommendation + "].evidenceRef");
            PolicyExpressionEvaluation evaluation = expressionEvaluator.evaluate(
                PolicyExpressionDefinition.celBoolean(
                    "recommendation." + recommendation.toLowerCase(Locale.ROOT),
                    PolicyExpressionStage.DECISION_GATE,
                    expression,
                    firstNonBlank(rule.get("reason"), "")),
                context);
            if (Boolean.TRUE.equals(evaluation.value())) {
                Map<String, Object> selected = new LinkedHashMap<>();
                selected.put("recommendation", recommendation);
                selected.put("label", firstNonBlank(rule.get("label"), recommendation));
                selected.put("reason", firstNonBlank(rule.get("reason"), ""));
                selected.put("evidenceRef", evidenceRef);
                selected.put("supportLevel", firstNonBlank(rule.get("supportLevel"), "EVIDENCE_LINKED"));
                selected.put("expression", expression);
                return Collections.unmodifiableMap(selected);
            }
        }
        // A final rule with expression "true" ensures this point is never reached.
        throw new IllegalArgumentException("No scorecard recommendation rule matched the evidence context");
    }

    /**
     * List.copyOf throws NullPointerException when the list holds a null element.
     */
    private static List<Object> snapshotList(Object value) {
        if (value instanceof List<?> list) {
            return List.copyOf(list);
        }
        return List.of();
    }

    /**
     * Non-list input gives an empty list. Items that are not maps are dropped without error, keys
     * are turned into strings, and null keys are skipped. Each copy is shallow, so nested values
     * are shared with the input.
     */
    private static List<Map<String, Object>> listOfMaps(Object value) {
        if (value instanceof List<?> list) {
            List<Map<String, Object>> results = new ArrayList<>();
            for (Object item : list) {
                if (item instanceof Map<?, ?> map) {
                    Map<String, Object> snapshot = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        if (entry.getKey() != null) {
                            snapshot.put(String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                    results.add(Collections.unmodifiableMap(snapshot));
                }
            }
            return List.copyOf(results);
        }
        return List.of();
    }

    /**
     * References are gathered in metric, gate, rule order; distinct keeps the first occurrence of
     * each.
     */
    private static List<String> collectEvidenceRefs(
        List<Map<String, Object>> metrics,
        List<Map<String, Object>> gates,
        Map<String, Object> selectedRule) {
        List<String> refs = new ArrayList<>();
        for (Map<String, Object> metric : metrics) {
            addRef(refs, metric.get("evidenceRef"));
        }
        for (Map<String, Object> gate : gates) {
            addRef(refs, gate.get("evidenceRef"));
        }
        addRef(refs, selectedRule.get("evidenceRef"));
        return refs.stream().distinct().toList();
    }

    private static void addRef(List<String> refs, Object value) {
        String ref = firstNonBlank(value);
        if (!ref.isBlank()) {
            refs.add(ref);
        }
    }

    /**
     * Blank input returns the fallback. Otherwise the trimmed, upper-cased text must name a
     * constant, and a failure is re-thrown with the original value in the message.
     */
    private static <E extends Enum<E>> E enumValue(Class<E> type, String value, E fallback) {
        if (!hasText(value)) {
            return fallback;
        }
        try {
            return Enum.valueOf(type, value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException error) {
            throw new IllegalArgumentException("Unsupported enum value: " + value, error);
        }
    }

    /**
     * Matching is case-insensitive, so " launch " becomes "LAUNCH"; anything outside the four
     * names throws.
     */
    private static String requireRecommendation(Object value) {
        String recommendation = requireText(value, "scorecard.recommendationRules[].recommendation")
            .toUpperCase(Locale.ROOT);
        return switch (recommendation) {
            case "LAUNCH", "WATCH", "BLOCK", "REVIEW" -> recommendation;
            default -> throw new IllegalArgumentException("Unsupported recommendation: " + recommendation);
        };
    }

    private static String requireText(Object value, String fieldName) {
        String text = firstNonBlank(value);
        if (text.isBlank()) {
            throw new IllegalArgumentException(fieldName + " is required");
        }
        return text;
    }

    /**
     * Skips null and blank values and returns the first remaining one as trimmed text. Non-strings
     * go through String.valueOf, so a numeric version 1 becomes "1". When nothing qualifies it
     * returns "".
     */
    private static String firstNonBlank(Object... values) {
        if (values == null) {
            return "";
        }
        for (Object value : values) {
            if (value == null) {
                continue;
            }
            String text = String.valueOf(value);
            if (!text.isBlank()) {
                return text.trim();
            }
        }
        return "";
    }

    private static boolean hasText(String value) {
        return value != null && !value.isBlank();
    }
}
