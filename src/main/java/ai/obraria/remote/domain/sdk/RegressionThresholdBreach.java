/*
 * Jackson-bound record of one breach, holding the dimension name, its threshold and the observed
 * delta; unknown JSON properties are skipped on read.
 */
package ai.obraria.remote.domain.sdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One dimension whose delta crossed its regression threshold. Unknown JSON properties are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegressionThresholdBreach {
  private String dimension;
  /**
   * Boxed Double, so a number missing from the JSON stays null instead of becoming 0.
   */
  private Double threshold;
  private Double delta;

  public String getDimension() {
    return dimension;
  }

  public void setDimension(String dimension) {
    this.dimension = dimension;
  }

  public Double getThreshold() {
    return threshold;
  }

  public void setThreshold(Double threshold) {
    this.threshold = threshold;
  }

  public Double getDelta() {
    return delta;
  }

  public void setDelta(Double delta) {
    this.delta = delta;
  }
}
