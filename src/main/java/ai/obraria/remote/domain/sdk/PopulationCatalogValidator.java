/*
 * Checks a population catalog held as nested maps and lists, returning normally or throwing
 * IllegalArgumentException prefixed "Invalid population catalog: " at the first problem found.
 * assertValid checks the top-level fields, then the archetype catalog, whose collected archetype
 * ids go to recipe validation so each segment's archetype references can be checked, then run path
 * eligibility. Each error names a dotted path with list indexes, such as
 * populationRecipes.recipes[2].segmentMix[0].weight. The private helpers each read one field from
 * a map and throw when it is missing or of the wrong type or range.
 */
package ai.obraria.remote.domain.sdk;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Structural validator for the raw {@code domain_population_catalog.v1} document,
 * working on nested maps and lists.
 */
public final class PopulationCatalogValidator {
    /**
     * A lower-case letter or digit, then any of those or '.', '_', '-'; matches() needs the whole
     * string, so "retail.v2" passes while "Retail", "-x" and " abc" fail.
     */
    private static final Pattern TOKEN_ID_PATTERN =
            Pattern.compile("[a-z0-9][a-z0-9._-]*");

    private PopulationCatalogValidator() {}

    public static void assertValid(Map<String, Object> catalog) {
        if (catalog == null) {
            throw invalid("population catalog is required");
        }
        // Compared exactly with no trimming; a missing field also fails, because
        // expected.equals(null) is false.
        requireEquals(catalog, "schemaVersion", RemoteDomainProtocol.POPULATION_CATALOG_SCHEMA_VERSION, "catalog");
        // Kept so both nested sections can be required to carry the same domainId.
        String domainId = requireTokenId(catalog, "domainId", "catalog");
        requireText(catalog, "domainFamily", "catalog");
        requireText(catalog, "label", "catalog");
        requireText(catalog, "description", "catalog");
        requireText(catalog, "catalogVersion", "catalog");

        Map<String, Object> archetypeCatalog = requireObject(catalog, "archetypeCatalog", "catalog");
        // The archetype catalog must be checked first, because its ids are what recipe segments
        // are checked against.
        Set<String> archetypeIds = validateArchetypeCatalog(archetypeCatalog, domainId);

        Map<String, Object> populationRecipes = requireObject(catalog, "populationRecipes", "catalog");
        validatePopulationRecipes(populationRecipes, domainId, archetypeIds);

        Map<String, Object> eligibility = requireObject(catalog, "runPathEligibility", "catalog");
        validateRunPathEligibility(eligibility);
    }

    private static Set<String> validateArchetypeCatalog(Map<String, Object> catalog, String domainId) {
        requireEquals(catalog, "schemaVersion", RemoteDomainProtocol.ARCHETYPE_CATALOG_SCHEMA_VERSION, "archetypeCatalog");
        String catalogDomainId = requireTokenId(catalog, "domainId", "archetypeCatalog");
        if (!domainId.equals(catalogDomainId)) {
            throw invalid("archetypeCatalog.domainId must match the catalog domainId");
        }
        List<Object> archetypes = requireList(catalog, "archetypes", "archetypeCatalog");
        // HashSet.add returns false for an id already seen, which marks a duplicate.
        Set<String> ids = new HashSet<>();
        for (int index = 0; index < archetypes.size(); index++) {
            Map<String, Object> archetype = requireObject(
                    archetypes.get(index),
                    "archetypeCatalog.archetypes[" + index + "]");
            String archetypeId = requireTokenId(archetype, "archetypeId", "archetypeCatalog.archetypes[" + index + "]");
            if (!ids.add(archetypeId)) {
                throw invalid("archetypeCatalog.archetypes[" + index + "].archetypeId duplicates " + archetypeId);
            }
            requireText(archetype, "title", "archetypeCatalog.archetypes[" + index + "]");
            requireText(archetype, "narrative", "archetypeCatalog.archetypes[" + index + "]");
            // traits must be a non-empty list of token ids.
            requireTokenIdList(archetype, "traits", "archetypeCatalog.archetypes[" + index + "]");
        }
        return ids;
    }

    private static void validatePopulationRecipes(
            Map<String, Object> catalog,
            String domainId,
            Set<String> archetypeIds) {
        requireEquals(catalog, "schemaVersion", RemoteDomainProtocol.POPULATION_RECIPE_SCHEMA_VERSION, "populationRecipes");
        String catalogDomainId = requireTokenId(catalog, "domainId", "populationRecipes");
        if (!domainId.equals(catalogDomainId)) {
            throw invalid("populationRecipes.domainId must match the catalog domainId");
        }
        List<Object> recipes = requireList(catalog, "recipes", "populationRecipes");
        Set<String> recipeIds = new HashSet<>();
        for (int index = 0; index < recipes.size(); index++) {
            String path = "populationRecipes.recipes[" + index + "]";
            Map<String, Object> recipe = requireObject(recipes.get(index), path);
            String recipeId = requireTokenId(recipe, "recipeId", path);
            if (!recipeIds.add(recipeId)) {
                throw invalid(path + ".recipeId duplicates " + recipeId);
            }
            requireText(recipe, "title", path);
            requireText(recipe, "description", path);
            // Inclusive range: 1 and 1000 pass, while 0 and 1001 fail; a Double such as 12.0 is
            // accepted by exactInt, but 12.5 is not.
            requireInt(recipe, "defaultTargetSize", path, 1, 1_000);
            // Must be a non-empty map; its contents are not inspected.
            requireNonEmptyObject(recipe, "memberValidation", path);
            validateSegments(recipe, path, archetypeIds);
        }
    }

    private static void validateSegments(
            Map<String, Object> recipe,
            String recipePath,
            Set<String> archetypeIds) {
        List<Object> segments = requireList(recipe, "segmentMix", recipePath);
        // A new set for each recipe, so the same segmentId may appear in different recipes.
        Set<String> segmentIds = new HashSet<>();
        for (int index = 0; index < segments.size(); index++) {
            String path = recipePath + ".segmentMix[" + index + "]";
            Map<String, Object> segment = requireObject(segments.get(index), path);
            String segmentId = requireTokenId(segment, "segmentId", path);
            if (!segmentIds.add(segmentId)) {
                throw invalid(path + ".segmentId duplicates " + segmentId);
            }
            requireText(segment, "label", path);
            requireInt(segment, "weight", path, 1, 10_000);
            requireNonEmptyObject(segment, "memberTemplate", path);
            // Each reference must name an archetype from archetypeCatalog, or the error names the
            // unknown id.
            for (String archetypeId : requireTokenIdList(segment, "archetypeIds", path)) {
                if (!archetypeIds.contains(archetypeId)) {
                    throw invalid(path + ".archetypeIds references unknown archetype " + archetypeId);
                }
            }
        }
    }

    private static void validateRunPathEligibility(Map<String, Object> eligibility) {
        requireEquals(eligibility, "schemaVersion", RemoteDomainProtocol.RUN_PATH_ELIGIBILITY_SCHEMA_VERSION, "runPathEligibility");
        Object rawStatus = eligibility.get("status");
        // Case-sensitive; a missing or non-string status fails the same way.
        if (!(rawStatus instanceof String status)
                || (!"SCENARIO_READY".equals(status) && !"EXPORT_ONLY".equals(status))) {
            throw invalid("runPathEligibility.status must be SCENARIO_READY or EXPORT_ONLY");
        }
        requireBoolean(eligibility, "prepareValid", "runPathEligibility");
        requireBoolean(eligibility, "windTunnelReady", "runPathEligibility");
        requireBoolean(eligibility, "packDebugReady", "runPathEligibility");
        requireBoolean(eligibility, "windTunnelConsumesPopulation", "runPathEligibility");
        // The range only rules out negatives; the three sizes are not compared with one another.
        requireInt(eligibility, "windTunnelReadyMaxTargetSize", "runPathEligibility", 0, Integer.MAX_VALUE);
        requireInt(eligibility, "packDebugReadyMaxTargetSize", "runPathEligibility", 0, Integer.MAX_VALUE);
        requireInt(eligibility, "exportOnlyAboveTargetSize", "runPathEligibility", 0, Integer.MAX_VALUE);
        requireText(eligibility, "message", "runPathEligibility");
    }

    private static void requireEquals(
            Map<String, Object> object,
            String field,
            String expected,
            String path) {
        // Calling equals on the expected value means a null or non-string field fails without a
        // NullPointerException.
        if (!expected.equals(object.get(field))) {
            throw invalid(path + "." + field + " must be " + expected);
        }
    }

    private static String requireText(Map<String, Object> object, String field, String path) {
        Object value = object.get(field);
        // Blank strings fail; the trimmed text is returned, but the catalog value is left
        // unchanged.
        if (!(value instanceof String text) || text.isBlank()) {
            throw invalid(path + "." + field + " is required");
        }
        return text.trim();
    }

    /**
     * Not trimmed, so surrounding spaces fail the pattern.
     */
    private static String requireTokenId(Map<String, Object> object, String field, String path) {
        Object raw = object.get(field);
        if (!(raw instanceof String value)
                || !TOKEN_ID_PATTERN.matcher(value).matches()) {
            throw invalid(path + "." + field + " must match [a-z0-9][a-z0-9._-]*");
        }
        return value;
    }

    private static boolean requireBoolean(Map<String, Object> object, String field, String path) {
        Object value = object.get(field);
        if (!(value instanceof Boolean bool)) {
            throw invalid(path + "." + field + " must be boolean");
        }
        return bool;
    }

    private static int requireInt(
            Map<String, Object> object,
            String field,
            String path,
            int min,
            int max) {
        // exactInt rejects non-integral or non-numeric values before the range is checked.
        int parsed = exactInt(object.get(field), path + "." + field);
        if (parsed < min || parsed > max) {
            throw invalid(path + "." + field + " must be between " + min + " and " + max);
        }
        return parsed;
    }

    private static Map<String, Object> requireObject(
            Map<String, Object> object,
            String field,
            String path) {
        return requireObject(object.get(field), path + "." + field);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> requireObject(Object value, String path) {
        // An empty map fails like a non-map; key types are not checked, and the cast only
        // satisfies the compiler.
        if (value instanceof Map<?, ?> map && !map.isEmpty()) {
            return (Map<String, Object>) map;
        }
        throw invalid(path + " must be a non-empty object");
    }

    private static void requireNonEmptyObject(Map<String, Object> object, String field, String path) {
        // Same check as requireObject, with the returned map discarded.
        requireObject(object, field, path);
    }

    private static List<Object> requireList(Map<String, Object> object, String field, String path) {
        Object value = object.get(field);
        if (value instanceof List<?> list && !list.isEmpty()) {
            // Copies into an unmodifiable List<Object>; the cast cannot fail because every element
            // is an Object.
            return list.stream().map(Object.class::cast).toList();
        }
        throw invalid(path + "." + field + " must be a non-empty array");
    }

    private static List<String> requireTokenIdList(
            Map<String, Object> object,
            String field,
            String path) {
        // One bad element fails the whole list; the message names the field but not the element's
        // index.
        return requireList(object, field, path).stream()
                .map(value -> {
                    if (value instanceof String text && TOKEN_ID_PATTERN.matcher(text).matches()) {
                        return text;
                    }
                    throw invalid(path + "." + field + " must contain only [a-z0-9][a-z0-9._-]* tokens");
                })
                .toList();
    }

    /**
     * Integer is used as is; BigInteger and BigDecimal use intValueExact, which throws
     * ArithmeticException for out-of-range or fractional values. Any other Number goes through its
     * string form, so Long 3000000000 fails, Double 12.0 gives 12 and NaN fails with
     * NumberFormatException. Null, strings such as "5" and other non-numbers reach the final
     * throw.
     */
    private static int exactInt(Object value, String path) {
        try {
            if (value instanceof Integer integer) {
                return integer;
            }
            if (value instanceof BigInteger bigInteger) {
                return bigInteger.intValueExact();
            }
            if (value instanceof BigDecimal bigDecimal) {
                return bigDecimal.intValueExact();
            }
            if (value instanceof Number number) {
                BigDecimal decimal = new BigDecimal(number.toString());
                return decimal.intValueExact();
            }
        } catch (ArithmeticException | NumberFormatException error) {
            throw invalid(path + " must be an exact 32-bit integer");
        }
        throw invalid(path + " must be an exact 32-bit integer");
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw invalid(...) and the
     * compiler sees that branch end.
     */
    private static IllegalArgumentException invalid(String message) {
        return new IllegalArgumentException("Invalid population catalog: " + message);
    }
}
