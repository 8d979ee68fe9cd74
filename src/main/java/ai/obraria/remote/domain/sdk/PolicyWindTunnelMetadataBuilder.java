/*
 * Static helpers that assemble the insertion-ordered, unmodifiable maps describing a Policy Wind
 * Tunnel domain pack. They build policy expression entries, the pack metadata block (capabilities,
 * schemas, expressions, summary schema version, optional labels and scorecards) and outcome
 * scorecards with their metrics, gates and recommendation rules. Every packMetadata overload fills
 * in defaults and ends in the eight-argument version; the scorecard variant then adds scorecard
 * keys to a copy of that result. Caller maps are copied one level deep, null inputs become empty
 * maps or lists, and required text fields throw IllegalArgumentException when null or blank.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the canonical metadata blocks shared by Policy Wind Tunnel domain
 * packs.
 */
public final class PolicyWindTunnelMetadataBuilder {
    /**
     * Taken from PolicyExpressionContext, so expression entries default to the same context schema
     * version that class declares.
     */
    public static final String DEFAULT_CONTEXT_SCHEMA_VERSION =
            PolicyExpressionContext.DEFAULT_SCHEMA_VERSION;
    /**
     * Used whenever a caller passes a null or blank summary schema version, and as the manifest's
     * default summarySchemaVersion().
     */
    public static final String DEFAULT_SUMMARY_SCHEMA_VERSION =
            "policy_wind_tunnel_summary.v1";
    /** Outcome scorecard schema identifier. */
    public static final String DOMAIN_OUTCOME_SCORECARD_SCHEMA_VERSION =
            DomainOutcomeScorecardEvaluator.SCORECARD_SCHEMA_VERSION;

    /**
     * Only static methods are offered, so no instances are created.
     */
    private PolicyWindTunnelMetadataBuilder() {
    }

    public static Map<String, Object> policyExpression(String expressionId, String expression) {
        // Fills in cel, boolean and decision_gate with the default context schema version, and
        // leaves the execution target and description empty.
        return policyExpression(
                expressionId,
                expression,
                "cel",
                "boolean",
                "decision_gate",
                DEFAULT_CONTEXT_SCHEMA_VERSION,
                "",
                "");
    }

    public static Map<String, Object> policyExpression(
            String expressionId,
            String expression,
            String language,
            String resultType,
            String stage,
            String contextSchemaVersion,
            String executionTarget,
            String description) {
        // LinkedHashMap keeps keys in the order they are put, so every entry lists its fields in
        // this order.
        Map<String, Object> result = new LinkedHashMap<>();
        // Trimmed, and an IllegalArgumentException "expressionId is required" is thrown when null
        // or blank.
        result.put("expressionId", requireText(expressionId, "expressionId"));
        result.put("language", normalizeToken(language, "cel"));
        result.put("resultType", normalizeToken(resultType, "boolean"));
        // normalizeToken trims, turns hyphens into underscores and lower-cases, so " Decision-Gate
        // " becomes "decision_gate", and a blank stage falls back to "decision_gate".
        result.put("stage", normalizeToken(stage, "decision_gate"));
        // Only trimmed, not lower-cased like the tokens above; blank falls back to the default
        // version.
        result.put("contextSchemaVersion", hasText(contextSchemaVersion)
                ? contextSchemaVersion.trim()
                : DEFAULT_CONTEXT_SCHEMA_VERSION);
        result.put("expression", requireText(expression, "expression"));
        // Optional fields: null becomes an empty string, so both keys are always present.
        result.put("executionTarget", trim(executionTarget));
        result.put("description", trim(description));
        // The wrapper stops callers from adding or replacing top-level keys.
        return Collections.unmodifiableMap(result);
    }

    public static Map<String, Object> packMetadata(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions) {
        // Uses the default summary schema version, then passes through the six-argument overload,
        // which adds empty labels.
        return packMetadata(
                capabilities,
                controlSchema,
                uiSchema,
                outcomeSchema,
                policyExpressions,
                DEFAULT_SUMMARY_SCHEMA_VERSION);
    }

    public static Map<String, Object> packMetadata(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions,
            String summarySchemaVersion) {
        // Empty label maps make putIfNotEmpty leave both label keys out.
        return packMetadata(
                capabilities,
                controlSchema,
                uiSchema,
                outcomeSchema,
                policyExpressions,
                summarySchemaVersion,
                Map.of(),
                Map.of());
    }

    public static Map<String, Object> packMetadata(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions,
            Map<String, Object> domainLabels,
            Map<String, Object> reportLabels) {
        // Same as the label-free form but keeps the caller's labels, with the default summary
        // schema version.
        return packMetadata(
                capabilities,
                controlSchema,
                uiSchema,
                outcomeSchema,
                policyExpressions,
                DEFAULT_SUMMARY_SCHEMA_VERSION,
                domainLabels,
                reportLabels);
    }

    /**
     * Convenience overload that wraps a single outcome scorecard block;
     * a null or empty block adds no scorecard.
     */
    public static Map<String, Object> packMetadataWithOutcomeScorecard(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions,
            Map<String, Object> outcomeScorecard,
            Map<String, Object> domainLabels,
            Map<String, Object> reportLabels) {
        return packMetadataWithOutcomeScorecards(
                capabilities,
                controlSchema,
                uiSchema,
                outcomeSchema,
                policyExpressions,
                outcomeScorecard == null || outcomeScorecard.isEmpty()
                        ? List.of()
                        : List.of(outcomeScorecard),
                domainLabels,
                reportLabels);
    }

    /**
     * Convenience overload that adds copies of the given outcome scorecards to
     * the pack metadata.
     */
    public static Map<String, Object> packMetadataWithOutcomeScorecards(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions,
            List<Map<String, Object>> outcomeScorecards,
            Map<String, Object> domainLabels,
            Map<String, Object> reportLabels) {
        // packMetadata returns an unmodifiable map, so it is copied into a LinkedHashMap before
        // scorecard keys are put; the summary schema version here is always the default.
        Map<String, Object> result = new LinkedHashMap<>(packMetadata(
                capabilities,
                controlSchema,
                uiSchema,
                outcomeSchema,
                policyExpressions,
                DEFAULT_SUMMARY_SCHEMA_VERSION,
                domainLabels,
                reportLabels));
        // The full list is published, and the first scorecard is also exposed
        // under the singular key.
        List<Map<String, Object>> scorecards = outcomeScorecards == null
                ? List.of()
                : outcomeScorecards.stream()
                        .map(PolicyWindTunnelMetadataBuilder::copyMap)
                        .toList();
        // With no scorecards neither key appears; with [a, b] the list holds copies of both and
        // outcomeScorecard is the same copy of a.
        if (!scorecards.isEmpty()) {
            result.put("outcomeScorecards", scorecards);
            result.put("outcomeScorecard", scorecards.get(0));
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * All other packMetadata overloads end here; keys follow the order capabilities,
     * controlSchema, uiSchema, outcomeSchema, policyExpressions, summarySchemaVersion, then any
     * labels.
     */
    public static Map<String, Object> packMetadata(
            Map<String, Object> capabilities,
            Map<String, Object> controlSchema,
            Map<String, Object> uiSchema,
            Map<String, Object> outcomeSchema,
            List<Map<String, Object>> policyExpressions,
            String summarySchemaVersion,
            Map<String, Object> domainLabels,
            Map<String, Object> reportLabels) {
        Map<String, Object> result = new LinkedHashMap<>();
        // A null schema still yields the key, holding an empty map, unlike labels, which are left
        // out.
        result.put("capabilities", copyMap(capabilities));
        result.put("controlSchema", copyMap(controlSchema));
        result.put("uiSchema", copyMap(uiSchema));
        result.put("outcomeSchema", copyMap(outcomeSchema));
        // Each expression map is copied one level deep; a null list becomes an empty list.
        result.put("policyExpressions", policyExpressions == null
                ? List.of()
                : policyExpressions.stream().map(PolicyWindTunnelMetadataBuilder::copyMap).toList());
        // Trimmed; blank or null falls back to DEFAULT_SUMMARY_SCHEMA_VERSION.
        result.put("summarySchemaVersion", hasText(summarySchemaVersion)
                ? summarySchemaVersion.trim()
                : DEFAULT_SUMMARY_SCHEMA_VERSION);
        // Labels are added only when non-empty, so an empty or null map leaves the key out rather
        // than storing an empty map.
        putIfNotEmpty(result, "domainLabels", domainLabels);
        putIfNotEmpty(result, "reportLabels", reportLabels);
        return Collections.unmodifiableMap(result);
    }

    /**
     * Builds a {@code domain_outcome_scorecard.v1} block with copies of its
     * metrics, gates and recommendation rules, marked {@code EVIDENCE_LINKED}.
     */
    public static Map<String, Object> domainOutcomeScorecard(
            String scorecardId,
            String label,
            String version,
            List<Map<String, Object>> metrics,
            List<Map<String, Object>> gates,
            List<Map<String, Object>> recommendationRules) {
        // schemaVersion comes from DomainOutcomeScorecardEvaluator and supportLevel is fixed; the
        // caller sets neither.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("schemaVersion", DOMAIN_OUTCOME_SCORECARD_SCHEMA_VERSION);
        result.put("scorecardId", requireText(scorecardId, "scorecardId"));
        result.put("label", requireText(label, "label"));
        result.put("version", requireText(version, "version"));
        result.put("supportLevel", "EVIDENCE_LINKED");
        // Each list is copied entry by entry, and a null list becomes an empty one.
        result.put("metrics", metrics == null
                ? List.of()
                : metrics.stream().map(PolicyWindTunnelMetadataBuilder::copyMap).toList());
        result.put("gates", gates == null
                ? List.of()
                : gates.stream().map(PolicyWindTunnelMetadataBuilder::copyMap).toList());
        result.put("recommendationRules", recommendationRules == null
                ? List.of()
                : recommendationRules.stream().map(PolicyWindTunnelMetadataBuilder::copyMap).toList());
        return Collections.unmodifiableMap(result);
    }

    /** Builds one evidence-linked metric in a domain outcome scorecard. */
    public static Map<String, Object> outcomeScoreMetric(
            String metricId,
            String label,
            String valueExpression,
            String evidenceRef) {
        // All four inputs are required and trimmed; resultType is always "number".
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("metricId", requireText(metricId, "metricId"));
        result.put("label", requireText(label, "label"));
        result.put("resultType", "number");
        result.put("valueExpression", requireText(valueExpression, "valueExpression"));
        result.put("evidenceRef", requireText(evidenceRef, "evidenceRef"));
        result.put("supportLevel", "EVIDENCE_LINKED");
        return Collections.unmodifiableMap(result);
    }

    /** Builds one evidence-linked gate in a domain outcome scorecard. */
    public static Map<String, Object> outcomeScoreGate(
            String gateId,
            String label,
            String expression,
            String evidenceRef) {
        // Every input is required and trimmed, with the missing field named in the exception.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gateId", requireText(gateId, "gateId"));
        result.put("label", requireText(label, "label"));
        result.put("expression", requireText(expression, "expression"));
        result.put("evidenceRef", requireText(evidenceRef, "evidenceRef"));
        result.put("supportLevel", "EVIDENCE_LINKED");
        return Collections.unmodifiableMap(result);
    }

    /** Builds one evidence-linked recommendation rule. */
    public static Map<String, Object> outcomeRecommendationRule(
            String recommendation,
            String expression,
            String evidenceRef,
            String reason) {
        Map<String, Object> result = new LinkedHashMap<>();
        // Trimmed, then upper-cased with Locale.ROOT so the result doesn't change with the default
        // locale: " proceed " becomes "PROCEED".
        result.put("recommendation",
                requireText(recommendation, "recommendation").toUpperCase(Locale.ROOT));
        result.put("expression", requireText(expression, "expression"));
        result.put("evidenceRef", requireText(evidenceRef, "evidenceRef"));
        result.put("supportLevel", "EVIDENCE_LINKED");
        // Optional: null becomes an empty string.
        result.put("reason", trim(reason));
        return Collections.unmodifiableMap(result);
    }

    /**
     * Shallow copy: nested maps and lists stay shared with the caller; null gives an immutable
     * empty map, otherwise a mutable LinkedHashMap.
     */
    private static Map<String, Object> copyMap(Map<String, Object> value) {
        return value == null ? Map.of() : new LinkedHashMap<>(value);
    }

    private static void putIfNotEmpty(
            Map<String, Object> result,
            String field,
            Map<String, Object> value) {
        // Copying first lets a null value count as empty.
        Map<String, Object> copy = copyMap(value);
        if (!copy.isEmpty()) {
            result.put(field, copy);
        }
    }

    private static String normalizeToken(String value, String fallback) {
        String trimmed = trim(value);
        // The fallback is returned as given, without trimming or lower-casing.
        return trimmed.isBlank() ? fallback : trimmed.replace('-', '_').toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the trimmed text so stored values never carry surrounding whitespace.
     */
    private static String requireText(String value, String fieldName) {
        String trimmed = trim(value);
        if (trimmed.isBlank()) {
            throw new IllegalArgumentException(fieldName + " is required");
        }
        return trimmed;
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Doesn't trim; callers trim separately after this check.
     */
    private static boolean hasText(String value) {
        return value != null && !value.isBlank();
    }
}
