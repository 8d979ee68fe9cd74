/*
 * Wraps a mutating request in one envelope that Jackson reads and writes. It carries a protocol
 * version, request identity, operation name, idempotency key, two epoch-millisecond timestamps and
 * host, domain and agent context, plus optional replay context and opaque state. The nine required
 * fields are marked @NotNull on their getters, and the context objects are cascaded into by
 * @Valid. An envelope is therefore checked only when Bean Validation runs, not when it is built.
 * The nested enum pins the protocol string: Jackson writes it through getValue and reads it
 * through fromValue, which rejects any other string.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;
import java.util.UUID;

import org.springframework.lang.Nullable;

/**
 * Common envelope for mutating host-to-domain operations.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)


public class RemoteDomainMutatingEnvelope {

  /**
   * Closed major protocol version.
   */
  public enum ProtocolVersionEnum {
    /**
     * There is only one constant, so any other version string fails to deserialize. fromValue
     * accepts exactly the wire strings listed here.
     */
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
     * Returns the wire string as well, so concatenation and logging show remote-domain.v1, not the
     * constant name.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this creator with the JSON string. It scans every constant and compares
     * exactly, so case matters: "remote-domain.v1" returns REMOTE_DOMAIN_V1, while
     * "remote-domain.V1" or "remote-domain.v2" reaches the throw. A null argument also throws,
     * because equals(null) is false for each constant.
     */
    @JsonCreator
    public static ProtocolVersionEnum fromValue(String value) {
      for (ProtocolVersionEnum b : ProtocolVersionEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // The message embeds the rejected input, so a bad version string shows up in the resulting
      // error.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * The required fields have no defaults: after the no-argument constructor they stay null until
   * set.
   */
  private ProtocolVersionEnum protocolVersion;

  private UUID requestId;

  private String operation;

  private String idempotencyKey;

  private Long sentAtEpochMs;

  private Long deadlineEpochMs;

  private RemoteDomainHostContext host;

  private RemoteDomainContext domain;

  private RemoteDomainAgentContext agent;

  @Nullable
  private RemoteDomainReplayContext replay;

  @Nullable
  private RemoteDomainOpaqueState state;

  /**
   * Jackson creates the instance through this constructor before applying the setters.
   */
  public RemoteDomainMutatingEnvelope() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public RemoteDomainMutatingEnvelope(ProtocolVersionEnum protocolVersion, UUID requestId, String operation, String idempotencyKey, Long sentAtEpochMs, Long deadlineEpochMs, RemoteDomainHostContext host, RemoteDomainContext domain, RemoteDomainAgentContext agent) {
    // Takes the nine required fields in declaration order. replay and state stay null, so an
    // envelope built this way serializes without them.
    this.protocolVersion = protocolVersion;
    this.requestId = requestId;
    this.operation = operation;
    this.idempotencyKey = idempotencyKey;
    this.sentAtEpochMs = sentAtEpochMs;
    this.deadlineEpochMs = deadlineEpochMs;
    this.host = host;
    this.domain = domain;
    this.agent = agent;
  }

  /**
   * Each fluent method assigns its value and returns this, so an envelope can be built in one
   * chain. None of them validates its argument.
   */
  public RemoteDomainMutatingEnvelope protocolVersion(ProtocolVersionEnum protocolVersion) {
    this.protocolVersion = protocolVersion;
    return this;
  }

  /**
   * Closed major protocol version.
   * @return protocolVersion
  */
  @NotNull 
  @Schema(name = "protocolVersion", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("protocolVersion")
  public ProtocolVersionEnum getProtocolVersion() {
    return protocolVersion;
  }

  @JsonProperty("protocolVersion")
  public void setProtocolVersion(ProtocolVersionEnum protocolVersion) {
    this.protocolVersion = protocolVersion;
  }

  public RemoteDomainMutatingEnvelope requestId(UUID requestId) {
    this.requestId = requestId;
    return this;
  }

  /**
   * Get requestId
   * @return requestId
  */
  @NotNull @Valid 
  @Schema(name = "requestId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("requestId")
  public UUID getRequestId() {
    return requestId;
  }

  @JsonProperty("requestId")
  public void setRequestId(UUID requestId) {
    this.requestId = requestId;
  }

  public RemoteDomainMutatingEnvelope operation(String operation) {
    this.operation = operation;
    return this;
  }

  /**
   * Get operation
   * @return operation
  */
  @NotNull 
  @Schema(name = "operation", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("operation")
  public String getOperation() {
    return operation;
  }

  @JsonProperty("operation")
  public void setOperation(String operation) {
    this.operation = operation;
  }

  public RemoteDomainMutatingEnvelope idempotencyKey(String idempotencyKey) {
    this.idempotencyKey = idempotencyKey;
    return this;
  }

  /**
   * Transport identity for one immutable mutating request. Exact HTTP retries reuse this key and the identical body. A worker retry that changes requestId, attempt metadata, timestamps, state, or any other body field must use a new key; stable business-effect replay is fenced separately by dueWork.workId. 
   * @return idempotencyKey
  */
  @NotNull 
  @Schema(name = "idempotencyKey", description = "Transport identity for one immutable mutating request. Exact HTTP retries reuse this key and the identical body. A worker retry that changes requestId, attempt metadata, timestamps, state, or any other body field must use a new key; stable business-effect replay is fenced separately by dueWork.workId. ", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("idempotencyKey")
  public String getIdempotencyKey() {
    return idempotencyKey;
  }

  @JsonProperty("idempotencyKey")
  public void setIdempotencyKey(String idempotencyKey) {
    this.idempotencyKey = idempotencyKey;
  }

  public RemoteDomainMutatingEnvelope sentAtEpochMs(Long sentAtEpochMs) {
    this.sentAtEpochMs = sentAtEpochMs;
    return this;
  }

  /**
   * Get sentAtEpochMs
   * @return sentAtEpochMs
  */
  @NotNull 
  @Schema(name = "sentAtEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("sentAtEpochMs")
  public Long getSentAtEpochMs() {
    return sentAtEpochMs;
  }

  @JsonProperty("sentAtEpochMs")
  public void setSentAtEpochMs(Long sentAtEpochMs) {
    this.sentAtEpochMs = sentAtEpochMs;
  }

  public RemoteDomainMutatingEnvelope deadlineEpochMs(Long deadlineEpochMs) {
    this.deadlineEpochMs = deadlineEpochMs;
    return this;
  }

  /**
   * Get deadlineEpochMs
   * @return deadlineEpochMs
  */
  @NotNull 
  @Schema(name = "deadlineEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("deadlineEpochMs")
  public Long getDeadlineEpochMs() {
    return deadlineEpochMs;
  }

  @JsonProperty("deadlineEpochMs")
  public void setDeadlineEpochMs(Long deadlineEpochMs) {
    this.deadlineEpochMs = deadlineEpochMs;
  }

  /**
   * Context objects are stored by reference, not copied, so a change made to a context after
   * attaching it is visible through this envelope too.
   */
  public RemoteDomainMutatingEnvelope host(RemoteDomainHostContext host) {
    this.host = host;
    return this;
  }

  /**
   * Get host
   * @return host
  */
  @NotNull @Valid 
  @Schema(name = "host", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("host")
  public RemoteDomainHostContext getHost() {
    return host;
  }

  @JsonProperty("host")
  public void setHost(RemoteDomainHostContext host) {
    this.host = host;
  }

  public RemoteDomainMutatingEnvelope domain(RemoteDomainContext domain) {
    this.domain = domain;
    return this;
  }

  /**
   * Get domain
   * @return domain
  */
  @NotNull @Valid 
  @Schema(name = "domain", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("domain")
  public RemoteDomainContext getDomain() {
    return domain;
  }

  @JsonProperty("domain")
  public void setDomain(RemoteDomainContext domain) {
    this.domain = domain;
  }

  public RemoteDomainMutatingEnvelope agent(RemoteDomainAgentContext agent) {
    this.agent = agent;
    return this;
  }

  /**
   * Get agent
   * @return agent
  */
  @NotNull @Valid 
  @Schema(name = "agent", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("agent")
  public RemoteDomainAgentContext getAgent() {
    return agent;
  }

  @JsonProperty("agent")
  public void setAgent(RemoteDomainAgentContext agent) {
    this.agent = agent;
  }

  /**
   * Passing null removes the replay context from serialized output.
   */
  public RemoteDomainMutatingEnvelope replay(@Nullable RemoteDomainReplayContext replay) {
    this.replay = replay;
    return this;
  }

  /**
   * Get replay
   * @return replay
  */
  @Valid 
  @Schema(name = "replay", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replay")
  @Nullable
  public RemoteDomainReplayContext getReplay() {
    return replay;
  }

  @JsonProperty("replay")
  public void setReplay(@Nullable RemoteDomainReplayContext replay) {
    this.replay = replay;
  }

  public RemoteDomainMutatingEnvelope state(@Nullable RemoteDomainOpaqueState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
  */
  @Valid 
  @Schema(name = "state", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("state")
  @Nullable
  public RemoteDomainOpaqueState getState() {
    return state;
  }

  @JsonProperty("state")
  public void setState(@Nullable RemoteDomainOpaqueState state) {
    this.state = state;
  }

  /**
   * Instances are equal only when they are of exactly the same class and all eleven fields match.
   * Two envelopes that differ only in requestId or sentAtEpochMs are therefore unequal, even when
   * they share an idempotency key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainMutatingEnvelope remoteDomainMutatingEnvelope = (RemoteDomainMutatingEnvelope) o;
    return Objects.equals(this.protocolVersion, remoteDomainMutatingEnvelope.protocolVersion) &&
        Objects.equals(this.requestId, remoteDomainMutatingEnvelope.requestId) &&
        Objects.equals(this.operation, remoteDomainMutatingEnvelope.operation) &&
        Objects.equals(this.idempotencyKey, remoteDomainMutatingEnvelope.idempotencyKey) &&
        Objects.equals(this.sentAtEpochMs, remoteDomainMutatingEnvelope.sentAtEpochMs) &&
        Objects.equals(this.deadlineEpochMs, remoteDomainMutatingEnvelope.deadlineEpochMs) &&
        Objects.equals(this.host, remoteDomainMutatingEnvelope.host) &&
        Objects.equals(this.domain, remoteDomainMutatingEnvelope.domain) &&
        Objects.equals(this.agent, remoteDomainMutatingEnvelope.agent) &&
        Objects.equals(this.replay, remoteDomainMutatingEnvelope.replay) &&
        Objects.equals(this.state, remoteDomainMutatingEnvelope.state);
  }

  /**
   * Hashes the same eleven fields that equals compares, so equal envelopes hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(protocolVersion, requestId, operation, idempotencyKey, sentAtEpochMs, deadlineEpochMs, host, domain, agent, replay, state);
  }

  /**
   * Prints every field on its own line, including idempotencyKey and state, with nested context
   * objects indented by toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainMutatingEnvelope {\n");
    sb.append("    protocolVersion: ").append(toIndentedString(protocolVersion)).append("\n");
    sb.append("    requestId: ").append(toIndentedString(requestId)).append("\n");
    sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
    sb.append("    idempotencyKey: ").append(toIndentedString(idempotencyKey)).append("\n");
    sb.append("    sentAtEpochMs: ").append(toIndentedString(sentAtEpochMs)).append("\n");
    sb.append("    deadlineEpochMs: ").append(toIndentedString(deadlineEpochMs)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("    domain: ").append(toIndentedString(domain)).append("\n");
    sb.append("    agent: ").append(toIndentedString(agent)).append("\n");
    sb.append("    replay: ").append(toIndentedString(replay)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Null becomes the text null. Otherwise each newline in the child's text gains four spaces, so
    // a two-line value "a\nb" nests as "a\n    b" under its label.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
