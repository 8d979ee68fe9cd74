package ai.obraria.remote.domain.sdk;

import java.util.List;
import java.util.Map;

public interface PolicyWindTunnelPackManifest {
    PolicyWindTunnelPackDescriptor descriptor();

    Map<String, Object> presetCatalog();

    /**
     * The empty defaults let a pack override only the blocks it actually provides.
     */
    default Map<String, Object> capabilities() {
        return Map.of();
    }

    default Map<String, Object> controlSchema() {
        return Map.of();
    }

    default Map<String, Object> uiSchema() {
        return Map.of();
    }

    default Map<String, Object> outcomeSchema() {
        return Map.of();
    }

    /**
     * Returns one outcome scorecard block
     * ({@code domain_outcome_scorecard.v1}), typically built with
     * {@link PolicyWindTunnelMetadataBuilder#domainOutcomeScorecard}. Empty by
     * default.
     */
    default Map<String, Object> outcomeScorecard() {
        return Map.of();
    }

    /**
     * Returns all outcome scorecards exposed by the pack; by default the
     * single {@link #outcomeScorecard()} block when it is not empty.
     */
    default List<Map<String, Object>> outcomeScorecards() {
        // Overriding outcomeScorecard() alone is enough for a single scorecard. Override this
        // method to expose several.
        Map<String, Object> scorecard = outcomeScorecard();
        return scorecard.isEmpty() ? List.of() : List.of(scorecard);
    }

    default List<PolicyExpressionDefinition> policyExpressions() {
        return List.of();
    }

    /**
     * Must agree with the version the pack's summaries are built for.
     */
    default String summarySchemaVersion() {
        return PolicyWindTunnelMetadataBuilder.DEFAULT_SUMMARY_SCHEMA_VERSION;
    }
}
