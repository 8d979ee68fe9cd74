/*
 * Jackson-bound error envelope with a single-constant protocol version, a UUID requestId, an
 * operation and a nested error object. Unlike the success envelopes, operation is a plain String
 * rather than a nested enum, so one class can name the failing operation for all operations.
 * Besides the setters it has an all-fields constructor, and NON_NULL omits null fields, so an
 * error built without a requestId simply has no requestId key.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.UUID;

/**
 * Error response of every remote-domain operation.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainErrorEnvelope {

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
     * Exact, case-sensitive lookup; an unknown or null version string throws
     * IllegalArgumentException, so the envelope cannot be read.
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

  private ProtocolVersionEnum protocolVersion;

  /**
   * Typed as UUID, so the failing request's id can be copied over unchanged, and an error without
   * a known id leaves it null and omitted.
   */
  private UUID requestId;

  /**
   * Plain string, so values such as "control-action" fit without sharing an enum type with the
   * request classes.
   */
  private String operation;

  private RemoteDomainErrorEnvelopeError error;

  public RemoteDomainErrorEnvelope() {
  }

  /**
   * Fills all four fields in one call; a null argument is omitted on output rather than written as
   * null.
   */
  public RemoteDomainErrorEnvelope(ProtocolVersionEnum protocolVersion, UUID requestId, String operation, RemoteDomainErrorEnvelopeError error) {
    this.protocolVersion = protocolVersion;
    this.requestId = requestId;
    this.operation = operation;
    this.error = error;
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
  public String getOperation() {
    return operation;
  }

  @JsonProperty("operation")
  public void setOperation(String operation) {
    this.operation = operation;
  }

  @JsonProperty("error")
  public RemoteDomainErrorEnvelopeError getError() {
    return error;
  }

  @JsonProperty("error")
  public void setError(RemoteDomainErrorEnvelopeError error) {
    this.error = error;
  }
}
