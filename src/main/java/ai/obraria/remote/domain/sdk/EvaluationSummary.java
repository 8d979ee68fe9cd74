/*
 * Jackson-bound summary of an evaluation run: overall verdict and score, scenario counts, and
 * per-dimension results kept as loose maps. Nothing checks that the counts or the score agree with
 * each other.
 */
package ai.obraria.remote.domain.sdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * Summary of the evaluation run with overall verdict and dimension results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluationSummary {

    /**
     * Under Jackson's defaults the enum binds by constant name; each constant's value string
     * matches its name.
     */
    private OverallVerdictEnum overallVerdict;
    private Double overallScore;
    /**
     * The boxed types stay null when a field is absent from the JSON, which a zero default would
     * hide.
     */
    private Integer scenarioCount;
    private Integer passedScenarios;
    private Integer failedScenarios;
    private List<Map<String, Object>> dimensions;

    public EvaluationSummary() {
    }

    public OverallVerdictEnum getOverallVerdict() {
        return overallVerdict;
    }

    public void setOverallVerdict(OverallVerdictEnum overallVerdict) {
        this.overallVerdict = overallVerdict;
    }

    public Double getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(Double overallScore) {
        this.overallScore = overallScore;
    }

    public Integer getScenarioCount() {
        return scenarioCount;
    }

    public void setScenarioCount(Integer scenarioCount) {
        this.scenarioCount = scenarioCount;
    }

    public Integer getPassedScenarios() {
        return passedScenarios;
    }

    public void setPassedScenarios(Integer passedScenarios) {
        this.passedScenarios = passedScenarios;
    }

    public Integer getFailedScenarios() {
        return failedScenarios;
    }

    public void setFailedScenarios(Integer failedScenarios) {
        this.failedScenarios = failedScenarios;
    }

    public List<Map<String, Object>> getDimensions() {
        return dimensions;
    }

    public void setDimensions(List<Map<String, Object>> dimensions) {
        this.dimensions = dimensions;
    }

    /** Overall evaluation verdict. */
    public enum OverallVerdictEnum {
        PASS("PASS"), FAIL("FAIL"), WARN("WARN"), REVIEW("REVIEW");

        private final String value;

        OverallVerdictEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
