/*
 * Jackson-bound UI profile for a domain, with a kind, a schema version, a title, a description and
 * a list of creator sections, each section a free-form JSON object. Each getter and setter pair
 * reads and writes the JSON property of the same name, and the NON_NULL rule drops unset fields
 * from the output.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Optional UI profile: the creator sections that a host UI shows for this domain.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainUiProfile {

  private String kind;

  private String schemaVersion;

  private String title;

  private String description;

  /**
   * Sections are untyped maps, so their keys and nesting are whatever the JSON carried; the list
   * reference is stored as given and nothing in it is checked.
   */
  private List<Map<String, Object>> creatorSections;

  /**
   * Leaves every field null, so an unfilled profile serializes as an empty JSON object.
   */
  public RemoteDomainUiProfile() {
  }

  @JsonProperty("kind")
  public String getKind() {
    return kind;
  }

  @JsonProperty("kind")
  public void setKind(String kind) {
    this.kind = kind;
  }

  @JsonProperty("schemaVersion")
  public String getSchemaVersion() {
    return schemaVersion;
  }

  @JsonProperty("schemaVersion")
  public void setSchemaVersion(String schemaVersion) {
    this.schemaVersion = schemaVersion;
  }

  @JsonProperty("title")
  public String getTitle() {
    return title;
  }

  @JsonProperty("title")
  public void setTitle(String title) {
    this.title = title;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("creatorSections")
  public List<Map<String, Object>> getCreatorSections() {
    return creatorSections;
  }

  @JsonProperty("creatorSections")
  public void setCreatorSections(List<Map<String, Object>> creatorSections) {
    this.creatorSections = creatorSections;
  }
}
