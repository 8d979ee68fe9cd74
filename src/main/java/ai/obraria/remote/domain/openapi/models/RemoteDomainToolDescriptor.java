/*
 * Jackson-bound description of one tool, with a name, a description and an input schema kept as a
 * nested JSON map. Each getter and setter pair maps to the JSON property of the same name, and
 * null fields are left out of the output.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A tool that the remote domain exposes to agents, with its JSON input schema.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainToolDescriptor {

  private String name;

  private String description;

  /**
   * Neither setter nor getter copies or checks this map, so callers share the same reference and
   * any JSON shape is accepted.
   */
  private Map<String, Object> inputSchema;

  public RemoteDomainToolDescriptor() {
  }

  /**
   * Leaves description and inputSchema null, so both are omitted when the descriptor is
   * serialized.
   */
  public RemoteDomainToolDescriptor(String name) {
    this.name = name;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("inputSchema")
  public Map<String, Object> getInputSchema() {
    return inputSchema;
  }

  @JsonProperty("inputSchema")
  public void setInputSchema(Map<String, Object> inputSchema) {
    this.inputSchema = inputSchema;
  }
}
