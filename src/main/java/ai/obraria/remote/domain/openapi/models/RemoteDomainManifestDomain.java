/*
 * Holds the domain's identity block for a manifest as a Jackson bean with four string properties.
 * Any that are null are left out of the written JSON.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Identity of the remote domain in its manifest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainManifestDomain {

  private String domainId;

  private String displayName;

  private String description;

  /**
   * Free-form string; nothing here checks its format.
   */
  private String schemaVersion;

  public RemoteDomainManifestDomain() {
  }

  /**
   * Sets only domainId and displayName; description and schemaVersion stay null, so they are
   * omitted from the JSON until their setters are called.
   */
  public RemoteDomainManifestDomain(String domainId, String displayName) {
    this.domainId = domainId;
    this.displayName = displayName;
  }

  @JsonProperty("domainId")
  public String getDomainId() {
    return domainId;
  }

  @JsonProperty("domainId")
  public void setDomainId(String domainId) {
    this.domainId = domainId;
  }

  @JsonProperty("displayName")
  public String getDisplayName() {
    return displayName;
  }

  @JsonProperty("displayName")
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("schemaVersion")
  public String getSchemaVersion() {
    return schemaVersion;
  }

  @JsonProperty("schemaVersion")
  public void setSchemaVersion(String schemaVersion) {
    this.schemaVersion = schemaVersion;
  }
}
