/*
 * Holds the variables a policy expression can read: the owning domain and pack ids, the evaluation
 * stage, an optional branch type, and five maps of metadata, parameters, inputs, metrics and
 * signals. The compact constructor trims and checks the text fields and replaces each map with a
 * read-only top-level copy. resolvePath and asRootMap both expose the same ten root names that
 * rootValue switches on, with stage given by its enum name.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Shared, immutable variable context exposed to policy expressions.
 *
 * @param schemaVersion context schema version; defaults to {@code policy-expression-context.v1}
 * @param domainId domain pack id that owns the policy
 * @param packId policy pack id
 * @param stage evaluation stage
 * @param branchType branch type, or an empty string when not branch-scoped
 * @param metadata domain/pack metadata
 * @param parameters pack parameters
 * @param inputs runtime inputs
 * @param metrics metrics
 * @param signals signals
 */
public record PolicyExpressionContext(
        String schemaVersion,
        String domainId,
        String packId,
        PolicyExpressionStage stage,
        String branchType,
        Map<String, Object> metadata,
        Map<String, Object> parameters,
        Map<String, Object> inputs,
        Map<String, Object> metrics,
        Map<String, Object> signals) {

    /**
     * Used when the caller passes a null or blank schema version, and always by create.
     */
    public static final String DEFAULT_SCHEMA_VERSION = "policy-expression-context.v1";

    /**
     * A blank or null branchType becomes an empty string, so "not branch-scoped" is tested with
     * isEmpty rather than a null check.
     */
    public PolicyExpressionContext {
        schemaVersion = hasText(schemaVersion) ? schemaVersion.trim() : DEFAULT_SCHEMA_VERSION;
        domainId = requireText(domainId, "domainId");
        packId = requireText(packId, "packId");
        if (stage == null) {
            throw new IllegalArgumentException("stage is required");
        }
        branchType = hasText(branchType) ? branchType.trim() : "";
        // Copies are shallow: maps nested inside these values are still shared with the caller. A
        // null or empty input becomes Map.of().
        metadata = snapshot(metadata);
        parameters = snapshot(parameters);
        inputs = snapshot(inputs);
        metrics = snapshot(metrics);
        signals = snapshot(signals);
    }

    /**
     * Fixes schemaVersion to the default and leaves every other check to the compact constructor.
     */
    public static PolicyExpressionContext create(
            String domainId,
            String packId,
            PolicyExpressionStage stage,
            String branchType,
            Map<String, Object> metadata,
            Map<String, Object> parameters,
            Map<String, Object> inputs,
            Map<String, Object> metrics,
            Map<String, Object> signals) {
        return new PolicyExpressionContext(
                DEFAULT_SCHEMA_VERSION,
                domainId,
                packId,
                stage,
                branchType,
                metadata,
                parameters,
                inputs,
                metrics,
                signals);
    }

    /**
     * Resolves a dot-separated path such as {@code metrics.simulation.vol_target_error_bps}.
     */
    public Optional<Object> resolvePath(String path) {
        if (!hasText(path)) {
            return Optional.empty();
        }
        // The first segment picks a root through rootValue, and each later segment is a key in the
        // map reached so far; for metrics.simulation.vol_target_error_bps, rootValue("metrics")
        // gives the metrics map, its "simulation" entry must itself be a Map, and that map's
        // "vol_target_error_bps" entry is returned.
        String[] parts = path.trim().split("\\.");
        Object current = rootValue(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // Stepping into a non-map value, as in domainId.x, ends with empty rather than an
            // exception, and a key mapped to null counts as missing.
            if (!(current instanceof Map<?, ?> mapValue)) {
                return Optional.empty();
            }
            current = mapValue.get(parts[i]);
            if (current == null) {
                return Optional.empty();
            }
        }
        // A one-segment path naming an unknown root arrives here as null and so also yields empty.
        return Optional.ofNullable(current);
    }

    /**
     * Uses the same keys and value forms as rootValue, so adding a component means updating both.
     */
    public Map<String, Object> asRootMap() {
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("schemaVersion", schemaVersion);
        root.put("domainId", domainId);
        root.put("packId", packId);
        root.put("stage", stage.name());
        root.put("branchType", branchType);
        root.put("metadata", metadata);
        root.put("parameters", parameters);
        root.put("inputs", inputs);
        root.put("metrics", metrics);
        root.put("signals", signals);
        return Collections.unmodifiableMap(root);
    }

    private Object rootValue(String name) {
        return switch (name) {
            case "schemaVersion" -> schemaVersion;
            case "domainId" -> domainId;
            case "packId" -> packId;
            case "stage" -> stage.name();
            case "branchType" -> branchType;
            case "metadata" -> metadata;
            case "parameters" -> parameters;
            case "inputs" -> inputs;
            case "metrics" -> metrics;
            case "signals" -> signals;
            default -> null;
        };
    }

    private static Map<String, Object> snapshot(Map<String, Object> value) {
        if (value == null || value.isEmpty()) {
            return Map.of();
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(value));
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
