/*
 * Describes one kind of work as a Jackson bean: an identifier, a display label, a description and
 * a list of form-field descriptors. Members left null are omitted from the JSON it writes.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * A kind of scheduled or domain-system work, with the form fields that describe its payload.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainScheduledWorkKind {

  private String kind;

  private String label;

  private String description;

  /**
   * Each form field is an untyped map, so its keys are not checked here and pass through as read.
   * A null list is omitted from output, while an empty list is still written as [].
   */
  private List<Map<String, Object>> fields;

  public RemoteDomainScheduledWorkKind() {
  }

  @JsonProperty("kind")
  public String getKind() {
    return kind;
  }

  @JsonProperty("kind")
  public void setKind(String kind) {
    this.kind = kind;
  }

  @JsonProperty("label")
  public String getLabel() {
    return label;
  }

  @JsonProperty("label")
  public void setLabel(String label) {
    this.label = label;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("fields")
  public List<Map<String, Object>> getFields() {
    return fields;
  }

  @JsonProperty("fields")
  public void setFields(List<Map<String, Object>> fields) {
    this.fields = fields;
  }
}
