/*
 * Carries the payload of a prepare request as two string-keyed maps of arbitrary JSON values: a
 * required personaConfiguration and an optional initialProjectionHints. Both start as empty
 * HashMaps, so a no-argument instance has neither map null. The put methods add single entries,
 * recreating a map if a setter or the constructor left it null. Jackson binds both maps through
 * the annotated setters.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * NON_NULL omits only null maps. The default empty initialProjectionHints is non-null, so it is
 * written as {} unless it is set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("RemoteDomainPrepareRequest_allOf_payload")
public class RemoteDomainPrepareRequestAllOfPayload {

  private Map<String, Object> personaConfiguration = new HashMap<>();

  private Map<String, Object> initialProjectionHints = new HashMap<>();

  public RemoteDomainPrepareRequestAllOfPayload() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public RemoteDomainPrepareRequestAllOfPayload(Map<String, Object> personaConfiguration) {
    // Stores the caller's map itself rather than a copy, so later changes made through either
    // reference are shared. initialProjectionHints keeps its empty default.
    this.personaConfiguration = personaConfiguration;
  }

  public RemoteDomainPrepareRequestAllOfPayload personaConfiguration(Map<String, Object> personaConfiguration) {
    this.personaConfiguration = personaConfiguration;
    return this;
  }

  /**
   * Recreates the map when null was stored there, then adds or replaces the entry. A repeated key
   * overwrites the earlier value: putting "tone" twice leaves only the second value.
   */
  public RemoteDomainPrepareRequestAllOfPayload putPersonaConfigurationItem(String key, Object personaConfigurationItem) {
    if (this.personaConfiguration == null) {
      this.personaConfiguration = new HashMap<>();
    }

    this.personaConfiguration.put(key, personaConfigurationItem);
    return this;
  }

  /**
   * Get personaConfiguration
   * @return personaConfiguration
  */
  @NotNull 
  @Schema(name = "personaConfiguration", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("personaConfiguration")
  public Map<String, Object> getPersonaConfiguration() {
    return personaConfiguration;
  }

  @JsonProperty("personaConfiguration")
  public void setPersonaConfiguration(Map<String, Object> personaConfiguration) {
    this.personaConfiguration = personaConfiguration;
  }

  public RemoteDomainPrepareRequestAllOfPayload initialProjectionHints(Map<String, Object> initialProjectionHints) {
    this.initialProjectionHints = initialProjectionHints;
    return this;
  }

  /**
   * Works like putPersonaConfigurationItem on the optional map. Adding any entry here makes that
   * map non-empty in the serialized output.
   */
  public RemoteDomainPrepareRequestAllOfPayload putInitialProjectionHintsItem(String key, Object initialProjectionHintsItem) {
    if (this.initialProjectionHints == null) {
      this.initialProjectionHints = new HashMap<>();
    }

    this.initialProjectionHints.put(key, initialProjectionHintsItem);
    return this;
  }

  /**
   * Get initialProjectionHints
   * @return initialProjectionHints
  */
  
  @Schema(name = "initialProjectionHints", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("initialProjectionHints")
  public Map<String, Object> getInitialProjectionHints() {
    return initialProjectionHints;
  }

  @JsonProperty("initialProjectionHints")
  public void setInitialProjectionHints(Map<String, Object> initialProjectionHints) {
    this.initialProjectionHints = initialProjectionHints;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainPrepareRequestAllOfPayload remoteDomainPrepareRequestAllOfPayload = (RemoteDomainPrepareRequestAllOfPayload) o;
    // Map equality compares contents, so two payloads with equal entries are equal even when their
    // maps are different instances.
    return Objects.equals(this.personaConfiguration, remoteDomainPrepareRequestAllOfPayload.personaConfiguration) &&
        Objects.equals(this.initialProjectionHints, remoteDomainPrepareRequestAllOfPayload.initialProjectionHints);
  }

  @Override
  public int hashCode() {
    return Objects.hash(personaConfiguration, initialProjectionHints);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainPrepareRequestAllOfPayload {\n");
    sb.append("    personaConfiguration: ").append(toIndentedString(personaConfiguration)).append("\n");
    sb.append("    initialProjectionHints: ").append(toIndentedString(initialProjectionHints)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
