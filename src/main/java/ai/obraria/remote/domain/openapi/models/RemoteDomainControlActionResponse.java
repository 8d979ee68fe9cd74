/*
 * Jackson-bound success envelope of the control-action operation, with a single-constant protocol
 * version and a single-constant operation so it always writes "remote-domain.v1" and
 * "control-action" when those are set. Besides the setters it has an all-fields constructor for
 * building it in one call. The result object, the next state and the warnings are written as
 * given. NON_NULL leaves out any field that is null.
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
 * Successful control-action response: the result and the state the host keeps for the next call.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainControlActionResponse {

  /**
   * A separate type from the request's enum of the same name, although both write the same string.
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
     * Exact, case-sensitive lookup; an unknown or null value throws IllegalArgumentException, so a
     * response with another version cannot be read back.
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

  /**
   * Single constant, so this envelope can only describe the control-action operation.
   */
  public enum OperationEnum {
    CONTROL_ACTION("control-action");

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

  /**
   * Typed as UUID like the request's id, so the request's value can be passed over unchanged.
   */
  private UUID requestId;

  private OperationEnum operation;

  private RemoteDomainResult result;

  private RemoteDomainOpaqueState nextState;

  /**
   * Each warning is a free-form map. A null list is left out of the JSON, while an empty list is
   * written as [].
   */
  private List<Map<String, Object>> warnings;

  public RemoteDomainControlActionResponse() {
  }

  /**
   * Fills all six fields at once. Any argument passed as null is left out of the JSON through
   * NON_NULL rather than written as null.
   */
  public RemoteDomainControlActionResponse(ProtocolVersionEnum protocolVersion, UUID requestId, OperationEnum operation, RemoteDomainResult result, RemoteDomainOpaqueState nextState, List<Map<String, Object>> warnings) {
    this.protocolVersion = protocolVersion;
    this.requestId = requestId;
    this.operation = operation;
    this.result = result;
    this.nextState = nextState;
    this.warnings = warnings;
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

  @JsonProperty("result")
  public RemoteDomainResult getResult() {
    return result;
  }

  @JsonProperty("result")
  public void setResult(RemoteDomainResult result) {
    this.result = result;
  }

  @JsonProperty("nextState")
  public RemoteDomainOpaqueState getNextState() {
    return nextState;
  }

  @JsonProperty("nextState")
  public void setNextState(RemoteDomainOpaqueState nextState) {
    this.nextState = nextState;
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
