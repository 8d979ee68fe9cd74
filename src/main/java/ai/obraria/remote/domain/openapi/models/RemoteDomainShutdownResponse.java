/*
 * Answers a shutdown notice with protocol and operation tags, a request identifier, an
 * acknowledged flag and optional warnings. Jackson builds it with the empty constructor and fills
 * it through setters. The four-argument constructor suits code that writes a response. Null
 * members, including warnings when they were never set, are left out of the JSON.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acknowledgement of a shutdown notification.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainShutdownResponse {

  /**
   * Uses the same wire string "remote-domain.v1" as the request's tag but is a separate enum type.
   * A request constant can reach this field only by way of its string value.
   */
  public enum ProtocolVersionEnum {
    REMOTE_DOMAIN_V1("remote-domain.v1");

    private final String value;

    ProtocolVersionEnum(String value) {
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
     * Exact, case-sensitive match over the single constant; any other string, or null, throws
     * IllegalArgumentException.
     */
    @JsonCreator
    public static ProtocolVersionEnum fromValue(String value) {
      for (ProtocolVersionEnum b : ProtocolVersionEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public enum OperationEnum {
    SHUTDOWN("shutdown");

    private final String value;

    OperationEnum(String value) {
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

    @JsonCreator
    public static OperationEnum fromValue(String value) {
      for (OperationEnum b : OperationEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private ProtocolVersionEnum protocolVersion;

  private UUID requestId;

  private OperationEnum operation;

  /**
   * Boxed Boolean, so there are three states: true, false, and null. Null is omitted from the JSON
   * rather than written as false.
   */
  private Boolean acknowledged;

  /**
   * Each warning is an untyped map. An empty list is still written as [], and only a null list is
   * dropped.
   */
  private List<Map<String, Object>> warnings;

  public RemoteDomainShutdownResponse() {
  }

  /**
   * Sets every member except warnings, which stays null and so is absent from the serialized
   * output unless setWarnings is called afterwards.
   */
  public RemoteDomainShutdownResponse(ProtocolVersionEnum protocolVersion, UUID requestId, OperationEnum operation, Boolean acknowledged) {
    this.protocolVersion = protocolVersion;
    this.requestId = requestId;
    this.operation = operation;
    this.acknowledged = acknowledged;
  }

  @JsonProperty("protocolVersion")
  public ProtocolVersionEnum getProtocolVersion() {
    return protocolVersion;
  }

  @JsonProperty("protocolVersion")
  public void setProtocolVersion(ProtocolVersionEnum protocolVersion) {
    this.protocolVersion = protocolVersion;
  }

  @JsonProperty("requestId")
  public UUID getRequestId() {
    return requestId;
  }

  @JsonProperty("requestId")
  public void setRequestId(UUID requestId) {
    this.requestId = requestId;
  }

  @JsonProperty("operation")
  public OperationEnum getOperation() {
    return operation;
  }

  @JsonProperty("operation")
  public void setOperation(OperationEnum operation) {
    this.operation = operation;
  }

  @JsonProperty("acknowledged")
  public Boolean getAcknowledged() {
    return acknowledged;
  }

  @JsonProperty("acknowledged")
  public void setAcknowledged(Boolean acknowledged) {
    this.acknowledged = acknowledged;
  }

  @JsonProperty("warnings")
  public List<Map<String, Object>> getWarnings() {
    return warnings;
  }

  @JsonProperty("warnings")
  public void setWarnings(List<Map<String, Object>> warnings) {
    this.warnings = warnings;
  }
}
