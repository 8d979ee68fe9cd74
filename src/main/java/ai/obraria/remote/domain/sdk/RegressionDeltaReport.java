/*
 * Mutable data holder for a regression comparison between a baseline run and a candidate run,
 * filled and read through plain getters and setters, for example by Jackson data binding.
 * Per-dimension and per-scenario deltas stay as untyped maps, while threshold breaches bind to
 * RegressionThresholdBreach. Setters store the lists they are given without copying, so the caller
 * and this object share them.
 */
package ai.obraria.remote.domain.sdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * JSON properties with no matching field are skipped instead of failing, so payloads that carry
 * extra fields still deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegressionDeltaReport {
  private String baselineRunId;
  private String candidateRunId;
  /**
   * Boxed, so a missing value stays null instead of defaulting to 0.0.
   */
  private Double overallDelta;
  private List<Map<String, Object>> dimensionDeltas;
  private List<Map<String, Object>> scenarioDeltas;
  private List<RegressionThresholdBreach> thresholdBreaches;

  public String getBaselineRunId() {
    return baselineRunId;
  }

  public void setBaselineRunId(String baselineRunId) {
    this.baselineRunId = baselineRunId;
  }

  public String getCandidateRunId() {
    return candidateRunId;
  }

  public void setCandidateRunId(String candidateRunId) {
    this.candidateRunId = candidateRunId;
  }

  public Double getOverallDelta() {
    return overallDelta;
  }

  public void setOverallDelta(Double overallDelta) {
    this.overallDelta = overallDelta;
  }

  public List<Map<String, Object>> getDimensionDeltas() {
    return dimensionDeltas;
  }

  public void setDimensionDeltas(List<Map<String, Object>> dimensionDeltas) {
    this.dimensionDeltas = dimensionDeltas;
  }

  public List<Map<String, Object>> getScenarioDeltas() {
    return scenarioDeltas;
  }

  public void setScenarioDeltas(List<Map<String, Object>> scenarioDeltas) {
    this.scenarioDeltas = scenarioDeltas;
  }

  public List<RegressionThresholdBreach> getThresholdBreaches() {
    return thresholdBreaches;
  }

  public void setThresholdBreaches(List<RegressionThresholdBreach> thresholdBreaches) {
    this.thresholdBreaches = thresholdBreaches;
  }
}
