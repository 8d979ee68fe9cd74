/*
 * Jackson-bound work item whose five fields are all nullable and omitted from JSON when null. The
 * counter example only counts these items in a turn's due-work list and reads none of their
 * fields. The payload is an untyped map, so its contents are not checked here.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A work item due in this turn. Work-kind field paths are relative to its payload, and workId
 * fences business-effect replay.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainDueWorkItem {

  private String workId;

  private String kind;

  /**
   * A free string; this class does not check it for uniqueness.
   */
  private String occurrenceKey;

  /**
   * Boxed Long, so a missing schedule time stays null rather than 0.
   */
  private Long scheduledForEpochMs;

  private Map<String, Object> payload;

  public RemoteDomainDueWorkItem() {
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

  @JsonProperty("scheduledForEpochMs")
  public Long getScheduledForEpochMs() {
    return scheduledForEpochMs;
  }

  @JsonProperty("scheduledForEpochMs")
  public void setScheduledForEpochMs(Long scheduledForEpochMs) {
    this.scheduledForEpochMs = scheduledForEpochMs;
  }

  @JsonProperty("payload")
  public Map<String, Object> getPayload() {
    return payload;
  }

  @JsonProperty("payload")
  public void setPayload(Map<String, Object> payload) {
    this.payload = payload;
  }
}
