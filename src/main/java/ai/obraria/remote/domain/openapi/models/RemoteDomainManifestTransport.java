/*
 * Describes the transport block of a manifest: a mode enum and a content-type string, read and
 * written by Jackson, with nulls omitted.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How the host reaches the remote domain: synchronous HTTP with JSON bodies of the given content
 * type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainManifestTransport {

  /**
   * The wire value matches the constant's name, so the JSON carries "SYNCHRONOUS_HTTP_JSON".
   * Matching is exact, so "synchronous_http_json" throws in fromValue.
   */
  public enum ModeEnum {
    SYNCHRONOUS_HTTP_JSON("SYNCHRONOUS_HTTP_JSON");

    private final String value;

    ModeEnum(String value) {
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
    public static ModeEnum fromValue(String value) {
      for (ModeEnum b : ModeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private ModeEnum mode;

  /**
   * Plain string; this class does not check it against the JSON mode or any media-type syntax.
   */
  private String contentType;

  public RemoteDomainManifestTransport() {
  }

  /**
   * Sets both fields as given; passing null for either drops that property from the output.
   */
  public RemoteDomainManifestTransport(ModeEnum mode, String contentType) {
    this.mode = mode;
    this.contentType = contentType;
  }

  @JsonProperty("mode")
  public ModeEnum getMode() {
    return mode;
  }

  @JsonProperty("mode")
  public void setMode(ModeEnum mode) {
    this.mode = mode;
  }

  @JsonProperty("contentType")
  public String getContentType() {
    return contentType;
  }

  @JsonProperty("contentType")
  public void setContentType(String contentType) {
    this.contentType = contentType;
  }
}
