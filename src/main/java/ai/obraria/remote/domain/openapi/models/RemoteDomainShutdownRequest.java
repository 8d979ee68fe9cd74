/*
 * Carries a shutdown notice as a Jackson bean. It holds protocol and operation tags, a request
 * identifier, send and deadline times, the host, domain, agent and replay contexts, and the
 * agent's opaque state. Each tag is an enum with one constant, so JSON with any other tag string
 * fails to bind through that enum's fromValue creator. Every member is nullable and set only
 * through a setter, so a field missing from the input reads as null, and null fields are left out
 * when the object is written.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.UUID;

/**
 * Request to tell the domain that an agent shuts down. RemoteDomainRequestValidator checks its
 * fields, so none carries a bean-validation constraint.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainShutdownRequest {

  /**
   * Serialized and parsed by its string value rather than its constant name, so the JSON carries
   * "remote-domain.v1" and not REMOTE_DOMAIN_V1.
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

    /**
     * Returns the wire string, so logging or string concatenation shows the same text the JSON
     * carries.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants for an exact, case-sensitive match. With one constant, only that exact
     * string succeeds; any other value, null included, falls through to the exception below.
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
   * A second single-constant tag, so "shutdown" is the only operation value this type can hold.
   */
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
   * Boxed Long so that an absent timestamp stays null instead of becoming 0. The numbers are
   * stored as sent, with no range or ordering check between send time and deadline in this class.
   */
  private Long sentAtEpochMs;

  private Long deadlineEpochMs;

  private RemoteDomainHostContext host;

  private RemoteDomainContext domain;

  private RemoteDomainAgentContext agent;

  /**
   * The replay context is held by reference like the other context members, and the setter does no
   * validation.
   */
  private RemoteDomainReplayContext replay;

  /**
   * The setter stores the given reference, so later changes to that state object are visible
   * through this request.
   */
  private RemoteDomainOpaqueState state;

  public RemoteDomainShutdownRequest() {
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

  @JsonProperty("sentAtEpochMs")
  public Long getSentAtEpochMs() {
    return sentAtEpochMs;
  }

  @JsonProperty("sentAtEpochMs")
  public void setSentAtEpochMs(Long sentAtEpochMs) {
    this.sentAtEpochMs = sentAtEpochMs;
  }

  @JsonProperty("deadlineEpochMs")
  public Long getDeadlineEpochMs() {
    return deadlineEpochMs;
  }

  @JsonProperty("deadlineEpochMs")
  public void setDeadlineEpochMs(Long deadlineEpochMs) {
    this.deadlineEpochMs = deadlineEpochMs;
  }

  @JsonProperty("host")
  public RemoteDomainHostContext getHost() {
    return host;
  }

  @JsonProperty("host")
  public void setHost(RemoteDomainHostContext host) {
    this.host = host;
  }

  @JsonProperty("domain")
  public RemoteDomainContext getDomain() {
    return domain;
  }

  @JsonProperty("domain")
  public void setDomain(RemoteDomainContext domain) {
    this.domain = domain;
  }

  @JsonProperty("agent")
  public RemoteDomainAgentContext getAgent() {
    return agent;
  }

  @JsonProperty("agent")
  public void setAgent(RemoteDomainAgentContext agent) {
    this.agent = agent;
  }

  @JsonProperty("replay")
  public RemoteDomainReplayContext getReplay() {
    return replay;
  }

  @JsonProperty("replay")
  public void setReplay(RemoteDomainReplayContext replay) {
    this.replay = replay;
  }

  @JsonProperty("state")
  public RemoteDomainOpaqueState getState() {
    return state;
  }

  @JsonProperty("state")
  public void setState(RemoteDomainOpaqueState state) {
    this.state = state;
  }
}
