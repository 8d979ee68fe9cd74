/*
 * Tests DomainOutcomeScorecardEvaluator on a scorecard built with PolicyWindTunnelMetadataBuilder
 * helpers: one metric, two gates and a list of recommendation rules, all evaluated against a fixed
 * KPI_EVALUATION context. It checks the fields of the scored output map, the UNSCORED status for
 * an empty scorecard, and the errors raised when no rule matches and when the schema version is
 * unsupported.
 */
package ai.obraria.remote.domain.sdk;

import static ai.obraria.remote.domain.sdk.PolicyWindTunnelMetadataBuilder.domainOutcomeScorecard;
import static ai.obraria.remote.domain.sdk.PolicyWindTunnelMetadataBuilder.outcomeRecommendationRule;
import static ai.obraria.remote.domain.sdk.PolicyWindTunnelMetadataBuilder.outcomeScoreGate;
import static ai.obraria.remote.domain.sdk.PolicyWindTunnelMetadataBuilder.outcomeScoreMetric;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DomainOutcomeScorecardEvaluatorTest {

    /**
     * Here metrics.errors is 2, parameters.limit is 3 and signals.ready is false; the outcomes
     * asserted below follow from these values.
     */
    private static final PolicyExpressionContext CONTEXT = PolicyExpressionContext.create(
            "counter", "counter-pack", PolicyExpressionStage.KPI_EVALUATION, "",
            Map.of(), Map.of("limit", 3), Map.of(), Map.of("errors", 2), Map.of("ready", false));

    private final DomainOutcomeScorecardEvaluator evaluator = new DomainOutcomeScorecardEvaluator();

    @Test
    void scoresMetricsGatesAndTheFirstMatchingRule() {
        // Rules are tried in order. 'block' fails because 2 > 3 is false, and 'launch' matches
        // because 2 < 3, so the 'watch' fallback is never reached and the recommendation is the
        // rule id in upper case.
        Map<String, Object> score = evaluator.evaluate(scorecard(List.of(
                outcomeRecommendationRule("block", "metrics.errors > parameters.limit", "evidence/block.json", "Too many errors"),
                outcomeRecommendationRule("launch", "metrics.errors < parameters.limit", "evidence/launch.json", "Within the limit"),
                outcomeRecommendationRule("watch", "true", "evidence/watch.json", "Fallback"))), CONTEXT);

        assertEquals("domain_outcome_score.v1", score.get("schemaVersion"));
        assertEquals("SCORED", score.get("status"));
        assertEquals("LAUNCH", score.get("recommendation"));
        assertEquals("counter-outcomes", score.get("scorecardId"));
        assertEquals(List.of(2), values(score, "metrics", "value"));
        // The below-limit gate passes because 2 < 3, and the ready gate fails because
        // signals.ready is false.
        assertEquals(List.of("PASS", "FAIL"), values(score, "gates", "status"));
        assertEquals("Within the limit", ((Map<?, ?>) score.get("selectedRule")).get("reason"));
        // Refs come from the metric, the gates and the selected rule in that order. gate.json
        // appears once although two gates name it, and block.json and watch.json are absent
        // because their rules were not selected.
        assertEquals(List.of("evidence/errors.json", "evidence/gate.json", "evidence/launch.json"), score.get("evidenceRefs"));
    }

    @Test
    void emptyScorecardIsUnscored() {
        // An empty map has no version and no rules, yet it yields UNSCORED instead of an error.
        assertEquals("UNSCORED", evaluator.evaluate(Map.of(), CONTEXT).get("status"));
    }

    @Test
    void noMatchingRuleAndAWrongSchemaVersionAreErrors() {
        // The only rule is false for errors 2 and limit 3, so no rule can match.
        Map<String, Object> unmatched = scorecard(List.of(
                outcomeRecommendationRule("block", "metrics.errors > parameters.limit", "evidence/block.json", "")));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate(unmatched, CONTEXT));
        assertEquals("No scorecard recommendation rule matched the evidence context", error.getMessage());

        // The mutable copy keeps every other field of the unmatched scorecard. The version error
        // is reported even though no rule matches either, so the version is checked before the
        // rules are.
        Map<String, Object> oldVersion = new LinkedHashMap<>(unmatched);
        oldVersion.put("schemaVersion", "domain_outcome_scorecard.v0");
        error = assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate(oldVersion, CONTEXT));
        assertEquals("Unsupported scorecard schemaVersion: domain_outcome_scorecard.v0", error.getMessage());
    }

    private static Map<String, Object> scorecard(List<Map<String, Object>> rules) {
        return domainOutcomeScorecard(
                "counter-outcomes",
                "Counter outcomes",
                "1.0.0",
                List.of(outcomeScoreMetric("errors", "Errors", "metrics.errors", "evidence/errors.json")),
                List.of(
                        outcomeScoreGate("below-limit", "Below the limit", "metrics.errors < parameters.limit", "evidence/gate.json"),
                        outcomeScoreGate("ready", "Ready", "signals.ready", "evidence/gate.json")),
                rules);
    }

    private static List<Object> values(Map<String, Object> score, String list, String key) {
        // Reads one key from each map in the named list and keeps the list order.
        return ((List<?>) score.get(list)).stream().map(item -> ((Map<?, ?>) item).get(key)).map(Object.class::cast).toList();
    }
}
