/*
 * Describes what a remote domain host offers callers: a fixed protocol version, nested domain,
 * transport, operations and capabilities objects, and an optional UI profile. The five required
 * parts can be passed together to the full constructor or set one by one. Nothing here checks them
 * until Bean Validation runs, which then cascades through @Valid into each nested object. The
 * protocol version travels in JSON as its string value and is turned back into the enum by
 * fromValue, which accepts only the listed values.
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

import org.springframework.lang.Nullable;

/**
 * Static invocation contract for a remote domain host.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

public class RemoteDomainManifest   {

  /**
   * Gets or Sets protocolVersion
   */
  public enum ProtocolVersionEnum {
    /**
     * The only allowed version; its string, not the constant name, is what appears in the JSON.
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
      // Matches the JSON form, so logs and toString output of the manifest show remote-domain.v1
      // rather than the constant name.
      return String.valueOf(value);
    }

    @JsonCreator
    public static ProtocolVersionEnum fromValue(String value) {
      // Linear scan with exact, case-sensitive matching: remote-domain.v1 maps to
      // REMOTE_DOMAIN_V1, while REMOTE-DOMAIN.V1 or remote-domain.v2 falls through to the
      // exception.
      for (ProtocolVersionEnum b : ProtocolVersionEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Also reached for null input, since equals(null) is false for every constant, giving the
      // message Unexpected value 'null'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * This and the next four fields are required, yet they are null until set; validation, not
   * construction, enforces their presence.
   */
  private ProtocolVersionEnum protocolVersion;

  private RemoteDomainManifestDomain domain;

  private RemoteDomainManifestTransport transport;

  private RemoteDomainManifestOperations operations;

  private RemoteDomainManifestCapabilities capabilities;

  /**
   * The only optional part; when it is null, NON_NULL leaves it out of the JSON.
   */
  @Nullable
  private RemoteDomainUiProfile uiProfile;

  /**
   * Lets Jackson create the manifest empty; all fields start null, including the required ones.
   */
  public RemoteDomainManifest() {
  }

  /**
   * Fills the five required parts in one call and leaves uiProfile null; arguments are stored as
   * given, without null checks.
   */
  public RemoteDomainManifest(ProtocolVersionEnum protocolVersion, RemoteDomainManifestDomain domain, RemoteDomainManifestTransport transport, RemoteDomainManifestOperations operations, RemoteDomainManifestCapabilities capabilities) {
    this.protocolVersion = protocolVersion;
    this.domain = domain;
    this.transport = transport;
    this.operations = operations;
    this.capabilities = capabilities;
  }

  /**
   * Chainable form of the setter, returning this so a manifest can be built in one expression.
   */
  public RemoteDomainManifest protocolVersion(ProtocolVersionEnum protocolVersion) {
    this.protocolVersion = protocolVersion;
    return this;
  }

  /**
   * Get protocolVersion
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

  public RemoteDomainManifest domain(RemoteDomainManifestDomain domain) {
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
  public RemoteDomainManifestDomain getDomain() {
    return domain;
  }

  @JsonProperty("domain")
  public void setDomain(RemoteDomainManifestDomain domain) {
    this.domain = domain;
  }

  public RemoteDomainManifest transport(RemoteDomainManifestTransport transport) {
    this.transport = transport;
    return this;
  }

  /**
   * Get transport
   * @return transport
  */
  @NotNull @Valid 
  @Schema(name = "transport", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("transport")
  public RemoteDomainManifestTransport getTransport() {
    return transport;
  }

  @JsonProperty("transport")
  public void setTransport(RemoteDomainManifestTransport transport) {
    this.transport = transport;
  }

  public RemoteDomainManifest operations(RemoteDomainManifestOperations operations) {
    this.operations = operations;
    return this;
  }

  /**
   * Get operations
   * @return operations
  */
  @NotNull @Valid 
  @Schema(name = "operations", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("operations")
  public RemoteDomainManifestOperations getOperations() {
    return operations;
  }

  @JsonProperty("operations")
  public void setOperations(RemoteDomainManifestOperations operations) {
    this.operations = operations;
  }

  public RemoteDomainManifest capabilities(RemoteDomainManifestCapabilities capabilities) {
    this.capabilities = capabilities;
    return this;
  }

  /**
   * Get capabilities
   * @return capabilities
  */
  @NotNull @Valid 
  @Schema(name = "capabilities", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("capabilities")
  public RemoteDomainManifestCapabilities getCapabilities() {
    return capabilities;
  }

  @JsonProperty("capabilities")
  public void setCapabilities(RemoteDomainManifestCapabilities capabilities) {
    this.capabilities = capabilities;
  }

  public RemoteDomainManifest uiProfile(@Nullable RemoteDomainUiProfile uiProfile) {
    this.uiProfile = uiProfile;
    return this;
  }

  /**
   * Get uiProfile
   * @return uiProfile
  */
  @Valid 
  @Schema(name = "uiProfile", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("uiProfile")
  public @Nullable RemoteDomainUiProfile getUiProfile() {
    // @Valid without @NotNull: a null profile passes validation, but a present one has its own
    // constraints checked.
    return uiProfile;
  }

  @JsonProperty("uiProfile")
  public void setUiProfile(@Nullable RemoteDomainUiProfile uiProfile) {
    this.uiProfile = uiProfile;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so a subclass instance never equals a plain manifest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainManifest remoteDomainManifest = (RemoteDomainManifest) o;
    // Nested parts compare through their own equals, so two manifests are equal only if every
    // nested object is.
    return Objects.equals(this.protocolVersion, remoteDomainManifest.protocolVersion) &&
        Objects.equals(this.domain, remoteDomainManifest.domain) &&
        Objects.equals(this.transport, remoteDomainManifest.transport) &&
        Objects.equals(this.operations, remoteDomainManifest.operations) &&
        Objects.equals(this.capabilities, remoteDomainManifest.capabilities) &&
        Objects.equals(this.uiProfile, remoteDomainManifest.uiProfile);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, keeping the hash codes of equal manifests equal.
    return Objects.hash(protocolVersion, domain, transport, operations, capabilities, uiProfile);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainManifest {\n");
    sb.append("    protocolVersion: ").append(toIndentedString(protocolVersion)).append("\n");
    sb.append("    domain: ").append(toIndentedString(domain)).append("\n");
    sb.append("    transport: ").append(toIndentedString(transport)).append("\n");
    sb.append("    operations: ").append(toIndentedString(operations)).append("\n");
    sb.append("    capabilities: ").append(toIndentedString(capabilities)).append("\n");
    sb.append("    uiProfile: ").append(toIndentedString(uiProfile)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Each nested part's multi-line toString gets four more spaces after every newline so it nests
    // under its label; null prints as null.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
