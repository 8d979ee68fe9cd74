/*
 * Jackson-bound data object for one trigger, with a getter and a setter per field and no
 * all-fields constructor. Most fields are free strings, and schedulingPriority is the only enum.
 * Its single constant NORMAL makes any other priority value fail binding, while the separate
 * priority field accepts any string. The payload is an untyped map, evidence references are a list
 * of strings, and NON_NULL drops null fields on output.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;
import java.util.Map;

/**
 * A customer decision that domain-system work asks the host to schedule.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainCustomerDecisionTrigger {

  /**
   * Has only NORMAL, so a trigger carrying any other schedulingPriority string cannot be bound.
   */
  public enum SchedulingPriorityEnum {
    NORMAL("NORMAL");

    private final String value;

    SchedulingPriorityEnum(String value) {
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
     * Exact, case-sensitive lookup; "normal" or null throws IllegalArgumentException.
     */
    @JsonCreator
    public static SchedulingPriorityEnum fromValue(String value) {
      for (SchedulingPriorityEnum b : SchedulingPriorityEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * A free string; this class does not check it against any known version.
   */
  private String schemaVersion;

  private String triggerId;

  private String triggerType;

  private String triggerRef;

  /**
   * Boxed Long, so an unscheduled trigger keeps null instead of 0.
   */
  private Long scheduledForEpochMs;

  /**
   * Free-form string kept beside schedulingPriority; the two are not kept in step by this class.
   */
  private String priority;

  private SchedulingPriorityEnum schedulingPriority;

  private String reason;

  /**
   * Untyped map that Jackson fills with nested maps, lists and scalars as they arrive.
   */
  private Map<String, Object> payload;

  private String agentId;

  /**
   * Plain list of reference strings; null leaves the field out of the JSON.
   */
  private List<String> evidenceRefs;

  public RemoteDomainCustomerDecisionTrigger() {
  }

  @JsonProperty("schemaVersion")
  public String getSchemaVersion() {
    return schemaVersion;
  }

  @JsonProperty("schemaVersion")
  public void setSchemaVersion(String schemaVersion) {
    this.schemaVersion = schemaVersion;
  }

  @JsonProperty("triggerId")
  public String getTriggerId() {
    return triggerId;
  }

  @JsonProperty("triggerId")
  public void setTriggerId(String triggerId) {
    this.triggerId = triggerId;
  }

  @JsonProperty("triggerType")
  public String getTriggerType() {
    return triggerType;
  }

  @JsonProperty("triggerType")
  public void setTriggerType(String triggerType) {
    this.triggerType = triggerType;
  }

  @JsonProperty("triggerRef")
  public String getTriggerRef() {
    return triggerRef;
  }

  @JsonProperty("triggerRef")
  public void setTriggerRef(String triggerRef) {
    this.triggerRef = triggerRef;
  }

  @JsonProperty("scheduledForEpochMs")
  public Long getScheduledForEpochMs() {
    return scheduledForEpochMs;
  }

  @JsonProperty("scheduledForEpochMs")
  public void setScheduledForEpochMs(Long scheduledForEpochMs) {
    this.scheduledForEpochMs = scheduledForEpochMs;
  }

  @JsonProperty("priority")
  public String getPriority() {
    return priority;
  }

  @JsonProperty("priority")
  public void setPriority(String priority) {
    this.priority = priority;
  }

  @JsonProperty("schedulingPriority")
  public SchedulingPriorityEnum getSchedulingPriority() {
    return schedulingPriority;
  }

  @JsonProperty("schedulingPriority")
  public void setSchedulingPriority(SchedulingPriorityEnum schedulingPriority) {
    this.schedulingPriority = schedulingPriority;
  }

  @JsonProperty("reason")
  public String getReason() {
    return reason;
  }

  @JsonProperty("reason")
  public void setReason(String reason) {
    this.reason = reason;
  }

  @JsonProperty("payload")
  public Map<String, Object> getPayload() {
    return payload;
  }

  @JsonProperty("payload")
  public void setPayload(Map<String, Object> payload) {
    this.payload = payload;
  }

  @JsonProperty("agentId")
  public String getAgentId() {
    return agentId;
  }

  @JsonProperty("agentId")
  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  @JsonProperty("evidenceRefs")
  public List<String> getEvidenceRefs() {
    return evidenceRefs;
  }

  @JsonProperty("evidenceRefs")
  public void setEvidenceRefs(List<String> evidenceRefs) {
    this.evidenceRefs = evidenceRefs;
  }
}
