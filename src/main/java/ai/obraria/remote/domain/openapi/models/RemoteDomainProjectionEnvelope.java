/*
 * Carries one remote-domain protocol message: a protocol version tag, a correlation id, an
 * operation name, send and deadline times in epoch milliseconds, host, domain and agent contexts,
 * an optional replay context and an opaque state. Callers either use the nine-argument
 * constructor, which fills every required field, or start from the empty constructor and then
 * chain fluent methods or setters, as Jackson does through the setters. The NotNull and Valid
 * marks on the getters only act when a Bean Validation run checks the object; the class itself
 * rejects no null. Equality, hashing and the text form cover all ten fields.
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
 * NON_NULL drops null fields from the JSON, so a null replay context disappears from output. A
 * required field left null is also dropped rather than written as null, so only validation reports
 * it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainProjectionEnvelope {

    /**
     * remote-domain protocol version.
     */
    public enum ProtocolVersionEnum {
        /**
         * The single constant. Its wire text is the string passed here, not the constant's name.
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

        @Override
        public String toString() {
            // Returns the same wire text, so logging and string concatenation also show
            // "remote-domain.v1".
            return String.valueOf(value);
        }

        /**
         * Jackson calls this when it reads the property. The loop compares exact, case-sensitive
         * text: "remote-domain.v1" returns REMOTE_DOMAIN_V1, while "REMOTE-DOMAIN.V1" or
         * "remote-domain.v2" falls through to the throw.
         */
        @JsonCreator
        public static ProtocolVersionEnum fromValue(String value) {
            for (ProtocolVersionEnum b : ProtocolVersionEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // A null argument also ends here, because equals(null) is false for every constant.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }
    private ProtocolVersionEnum protocolVersion;

    private UUID requestId;

    private String operation;

    /**
     * These are boxed Long values, so an unset time stays null and is omitted from the JSON rather
     * than reading as 0, which is the epoch itself.
     */
    private Long sentAtEpochMs;

    private Long deadlineEpochMs;

    private RemoteDomainHostContext host;

    private RemoteDomainContext domain;

    private RemoteDomainAgentContext agent;

    /**
     * replay is the only field marked Nullable and the only one left out of the full constructor,
     * which matches its NOT_REQUIRED schema.
     */
    @Nullable
    private RemoteDomainReplayContext replay;

    private RemoteDomainOpaqueState state;

    /**
     * Leaves every field null; Jackson uses this constructor before calling the setters. A caller
     * who starts here must set all nine required fields before validation passes.
     */
    public RemoteDomainProjectionEnvelope() {
    }

    /**
     * Sets every field except replay, which stays null until replay or setReplay is called.
     * Arguments are stored as given, with no null, range or ordering checks between the two
     * timestamps.
     */
    public RemoteDomainProjectionEnvelope(ProtocolVersionEnum protocolVersion, UUID requestId, String operation, Long sentAtEpochMs, Long deadlineEpochMs, RemoteDomainHostContext host, RemoteDomainContext domain, RemoteDomainAgentContext agent, RemoteDomainOpaqueState state) {
        this.protocolVersion = protocolVersion;
        this.requestId = requestId;
        this.operation = operation;
        this.sentAtEpochMs = sentAtEpochMs;
        this.deadlineEpochMs = deadlineEpochMs;
        this.host = host;
        this.domain = domain;
        this.agent = agent;
        this.state = state;
    }

    /**
     * Each fluent method returns this so calls chain, e.g. new
     * RemoteDomainProjectionEnvelope().protocolVersion(REMOTE_DOMAIN_V1).requestId(id).
     */
    public RemoteDomainProjectionEnvelope protocolVersion(ProtocolVersionEnum protocolVersion) {
        this.protocolVersion = protocolVersion;
        return this;
    }

      /**
      * remote-domain protocol version.
      * @return protocolVersion
      */
      @NotNull 
    @Schema(name = "protocolVersion", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("protocolVersion")
    public ProtocolVersionEnum getProtocolVersion() {
        // The enum has one constant, so an envelope that passes the NotNull check carries
        // REMOTE_DOMAIN_V1.
        return protocolVersion;
    }

    @JsonProperty("protocolVersion")
    public void setProtocolVersion(ProtocolVersionEnum protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public RemoteDomainProjectionEnvelope requestId(UUID requestId) {
        this.requestId = requestId;
        return this;
    }

      /**
      * Correlation identifier for this request.
      * @return requestId
      */
      @NotNull @Valid 
    @Schema(name = "requestId", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("requestId")
    public UUID getRequestId() {
        // Jackson writes and reads the UUID as its standard hyphenated text.
        return requestId;
    }

    @JsonProperty("requestId")
    public void setRequestId(UUID requestId) {
        this.requestId = requestId;
    }

    public RemoteDomainProjectionEnvelope operation(String operation) {
        this.operation = operation;
        return this;
    }

      /**
      * Operation identifier.
      * @return operation
      */
      @NotNull 
    @Schema(name = "operation", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("operation")
    public String getOperation() {
        // operation is free text. NotNull rejects only null, so an empty string passes validation.
        return operation;
    }

    @JsonProperty("operation")
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public RemoteDomainProjectionEnvelope sentAtEpochMs(Long sentAtEpochMs) {
        this.sentAtEpochMs = sentAtEpochMs;
        return this;
    }

      /**
      * Epoch milliseconds when the request envelope was sent.
      * @return sentAtEpochMs
      */
      @NotNull 
    @Schema(name = "sentAtEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("sentAtEpochMs")
    public Long getSentAtEpochMs() {
        // Written as a JSON number of milliseconds since the Unix epoch. The Long type accepts any
        // signed value.
        return sentAtEpochMs;
    }

    @JsonProperty("sentAtEpochMs")
    public void setSentAtEpochMs(Long sentAtEpochMs) {
        this.sentAtEpochMs = sentAtEpochMs;
    }

    public RemoteDomainProjectionEnvelope deadlineEpochMs(Long deadlineEpochMs) {
        this.deadlineEpochMs = deadlineEpochMs;
        return this;
    }

      /**
      * Epoch milliseconds deadline for the request.
      * @return deadlineEpochMs
      */
      @NotNull 
    @Schema(name = "deadlineEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("deadlineEpochMs")
    public Long getDeadlineEpochMs() {
        // Stored independently of sentAtEpochMs; the difference between the two, such as 5000 for
        // a five-second window, is left to whatever reads the envelope.
        return deadlineEpochMs;
    }

    @JsonProperty("deadlineEpochMs")
    public void setDeadlineEpochMs(Long deadlineEpochMs) {
        this.deadlineEpochMs = deadlineEpochMs;
    }

    public RemoteDomainProjectionEnvelope host(RemoteDomainHostContext host) {
        this.host = host;
        return this;
    }

      /**
      * Host context for this request.
      * @return host
      */
      @NotNull @Valid 
    @Schema(name = "host", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("host")
    public RemoteDomainHostContext getHost() {
        // The Valid mark makes a validator also check the constraints declared on the nested host
        // context, as part of this envelope.
        return host;
    }

    @JsonProperty("host")
    public void setHost(RemoteDomainHostContext host) {
        this.host = host;
    }

    public RemoteDomainProjectionEnvelope domain(RemoteDomainContext domain) {
        this.domain = domain;
        return this;
    }

      /**
      * Domain context.
      * @return domain
      */
      @NotNull @Valid 
    @Schema(name = "domain", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("domain")
    public RemoteDomainContext getDomain() {
        // The domain context is validated in the same cascading way as host.
        return domain;
    }

    @JsonProperty("domain")
    public void setDomain(RemoteDomainContext domain) {
        this.domain = domain;
    }

    public RemoteDomainProjectionEnvelope agent(RemoteDomainAgentContext agent) {
        this.agent = agent;
        return this;
    }

      /**
      * Agent context.
      * @return agent
      */
      @NotNull @Valid 
    @Schema(name = "agent", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("agent")
    public RemoteDomainAgentContext getAgent() {
        // The agent context is validated in the same cascading way as host.
        return agent;
    }

    @JsonProperty("agent")
    public void setAgent(RemoteDomainAgentContext agent) {
        this.agent = agent;
    }

    public RemoteDomainProjectionEnvelope replay(@Nullable RemoteDomainReplayContext replay) {
        this.replay = replay;
        return this;
    }

      /**
      * Replay and deterministic settings.
      * @return replay
      */
      @Valid 
    @Schema(name = "replay", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("replay")
    @Nullable
    public RemoteDomainReplayContext getReplay() {
        // May be null. The "replay" key is then absent from the JSON, and Valid only descends into
        // replay when it is present.
        return replay;
    }

    @JsonProperty("replay")
    public void setReplay(@Nullable RemoteDomainReplayContext replay) {
        this.replay = replay;
    }

    public RemoteDomainProjectionEnvelope state(RemoteDomainOpaqueState state) {
        this.state = state;
        return this;
    }

      /**
      * Opaque domain state.
      * @return state
      */
      @NotNull @Valid 
    @Schema(name = "state", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("state")
    public RemoteDomainOpaqueState getState() {
        // State is required, unlike replay. Its nested constraints are checked through Valid.
        return state;
    }

    @JsonProperty("state")
    public void setState(RemoteDomainOpaqueState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance is never equal to a plain envelope.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteDomainProjectionEnvelope remoteDomainProjectionEnvelope = (RemoteDomainProjectionEnvelope) o;
        // Compares all ten fields, and nested contexts through their own equals. Two envelopes
        // match only when every nested object also reports equal.
        return Objects.equals(this.protocolVersion, remoteDomainProjectionEnvelope.protocolVersion) &&
        Objects.equals(this.requestId, remoteDomainProjectionEnvelope.requestId) &&
        Objects.equals(this.operation, remoteDomainProjectionEnvelope.operation) &&
        Objects.equals(this.sentAtEpochMs, remoteDomainProjectionEnvelope.sentAtEpochMs) &&
        Objects.equals(this.deadlineEpochMs, remoteDomainProjectionEnvelope.deadlineEpochMs) &&
        Objects.equals(this.host, remoteDomainProjectionEnvelope.host) &&
        Objects.equals(this.domain, remoteDomainProjectionEnvelope.domain) &&
        Objects.equals(this.agent, remoteDomainProjectionEnvelope.agent) &&
        Objects.equals(this.replay, remoteDomainProjectionEnvelope.replay) &&
        Objects.equals(this.state, remoteDomainProjectionEnvelope.state);
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, with the nested contexts' hashCode results feeding
        // into the total.
        return Objects.hash(protocolVersion, requestId, operation, sentAtEpochMs, deadlineEpochMs, host, domain, agent, replay, state);
    }

    @Override
    public String toString() {
        // Lists each field on its own line. Nested contexts print their own text, indented beneath
        // the label.
        StringBuilder sb = new StringBuilder();
        sb.append("class RemoteDomainProjectionEnvelope {\n");
        sb.append("    protocolVersion: ").append(toIndentedString(protocolVersion)).append("\n");
        sb.append("    requestId: ").append(toIndentedString(requestId)).append("\n");
        sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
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
        // Null prints as null. Otherwise each newline in a nested object's text gains four spaces,
        // so a two-line context prints with its second line pushed one level in.
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
