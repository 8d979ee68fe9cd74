/*
 * Records what happened to one work item as a Jackson bean. It holds the work identifier and kind,
 * an occurrence key, an outcome, a scheduled time, an evidence reference and free-form details.
 * The outcome enum has a single constant, so APPLIED is the only outcome this type can represent.
 * Null members are dropped from the JSON it writes.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Map;

/**
 * Outcome of one domain-system work item in a work window.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainSystemWorkResult {

  /**
   * Its wire value is upper case, unlike the lower-case protocol and operation tags in the sibling
   * classes.
   */
  public enum OutcomeEnum {
    APPLIED("APPLIED");

    private final String value;

    OutcomeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * The match is exact and case-sensitive, so "applied" in lower case fails and throws
     * IllegalArgumentException.
     */
    @JsonCreator
    public static OutcomeEnum fromValue(String value) {
      for (OutcomeEnum b : OutcomeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private String workId;

  private String kind;

  /**
   * Plain string with no format check here. It is stored and written back exactly as given.
   */
  private String occurrenceKey;

  private OutcomeEnum outcome;

  /**
   * Boxed Long, so an unknown scheduled time stays null and is omitted rather than appearing as 0.
   */
  private Long scheduledForEpochMs;

  private String evidenceRef;

  /**
   * Free-form map held by reference. An empty map is written as {}, and only null is left out.
   */
  private Map<String, Object> details;

  public RemoteDomainSystemWorkResult() {
  }

  @JsonProperty("workId")
  public String getWorkId() {
    return workId;
  }

  @JsonProperty("workId")
  public void setWorkId(String workId) {
    this.workId = workId;
  }

  @JsonProperty("kind")
  public String getKind() {
    return kind;
  }

  @JsonProperty("kind")
  public void setKind(String kind) {
    this.kind = kind;
  }

  @JsonProperty("occurrenceKey")
  public String getOccurrenceKey() {
    return occurrenceKey;
  }

  @JsonProperty("occurrenceKey")
  public void setOccurrenceKey(String occurrenceKey) {
    this.occurrenceKey = occurrenceKey;
  }

  @JsonProperty("outcome")
  public OutcomeEnum getOutcome() {
    return outcome;
  }

  @JsonProperty("outcome")
  public void setOutcome(OutcomeEnum outcome) {
    this.outcome = outcome;
  }

  @JsonProperty("scheduledForEpochMs")
  public Long getScheduledForEpochMs() {
    return scheduledForEpochMs;
  }

  @JsonProperty("scheduledForEpochMs")
  public void setScheduledForEpochMs(Long scheduledForEpochMs) {
    this.scheduledForEpochMs = scheduledForEpochMs;
  }

  @JsonProperty("evidenceRef")
  public String getEvidenceRef() {
    return evidenceRef;
  }

  @JsonProperty("evidenceRef")
  public void setEvidenceRef(String evidenceRef) {
    this.evidenceRef = evidenceRef;
  }

  @JsonProperty("details")
  public Map<String, Object> getDetails() {
    return details;
  }

  @JsonProperty("details")
  public void setDetails(Map<String, Object> details) {
    this.details = details;
  }
}
