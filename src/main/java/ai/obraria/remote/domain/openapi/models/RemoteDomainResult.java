/*
 * Carries the outcome of a remote domain call as a Jackson-mapped bean with an OpenAPI schema: a
 * required projection plus an optional runtime identity, tool result map, evidence event list,
 * domain system work result and control action map. Callers build it with the fluent methods, each
 * of which returns the same instance so calls can be chained, or through plain setters, which
 * Jackson also uses on input. The collection fields start empty and the put and add helpers
 * recreate them if a caller has set them to null. Because of NON_NULL, null fields are left out of
 * the JSON, but empty collections are still written.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * RemoteDomainResult
 */

@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class RemoteDomainResult {

  /**
   * Null by default, so it is omitted from the JSON until a value is set.
   */
  @Nullable
  private String runtimeIdentity;

  /**
   * Starts as an empty map, so the output carries "toolResult": {} rather than omitting the key;
   * only an explicit null removes it.
   */
  private Map<String, Object> toolResult = new HashMap<>();

  private List<Map<String, Object>> evidenceEvents = new ArrayList<>();

  /**
   * Only field besides runtimeIdentity with no default, so it is left out of the JSON unless a
   * caller supplies it.
   */
  private @Nullable RemoteDomainSystemWorkWindowResult domainSystemWork;

  private Map<String, Object> controlAction = new HashMap<>();

  private RemoteDomainProjection projection;

  /**
   * No-arg constructor used by Jackson on input; every field except projection keeps its declared
   * default.
   */
  public RemoteDomainResult() {
    super();
  }

  /**
   * Constructor with required parameters
   */
  public RemoteDomainResult(RemoteDomainProjection projection) {
    this.projection = projection;
  }

  /**
   * Fluent variant of the setter: it assigns the field and returns this for chaining.
   */
  public RemoteDomainResult runtimeIdentity(@Nullable String runtimeIdentity) {
    this.runtimeIdentity = runtimeIdentity;
    return this;
  }

  /**
   * Get runtimeIdentity
   * @return runtimeIdentity
  */
  
  @Schema(name = "runtimeIdentity", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("runtimeIdentity")
  public @Nullable String getRuntimeIdentity() {
    return runtimeIdentity;
  }

  @JsonProperty("runtimeIdentity")
  public void setRuntimeIdentity(@Nullable String runtimeIdentity) {
    this.runtimeIdentity = runtimeIdentity;
  }

  /**
   * Stores the caller's map itself, so later changes to that map show through this object.
   */
  public RemoteDomainResult toolResult(Map<String, Object> toolResult) {
    this.toolResult = toolResult;
    return this;
  }

  /**
   * Rebuilds the map if it was set to null, then puts the entry; a repeated key replaces the
   * earlier value.
   */
  public RemoteDomainResult putToolResultItem(String key, Object toolResultItem) {
    if (this.toolResult == null) {
      this.toolResult = new HashMap<>();
    }
    this.toolResult.put(key, toolResultItem);
    return this;
  }

  /**
   * Get toolResult
   * @return toolResult
  */
  
  @Schema(name = "toolResult", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("toolResult")
  public Map<String, Object> getToolResult() {
    return toolResult;
  }

  @JsonProperty("toolResult")
  public void setToolResult(Map<String, Object> toolResult) {
    this.toolResult = toolResult;
  }

  public RemoteDomainResult evidenceEvents(List<Map<String, Object>> evidenceEvents) {
    this.evidenceEvents = evidenceEvents;
    return this;
  }

  /**
   * Rebuilds the list if it was set to null, then appends; duplicates are kept in insertion order.
   */
  public RemoteDomainResult addEvidenceEventsItem(Map<String, Object> evidenceEventsItem) {
    if (this.evidenceEvents == null) {
      this.evidenceEvents = new ArrayList<>();
    }
    this.evidenceEvents.add(evidenceEventsItem);
    return this;
  }

  /**
   * Optional domain-owned evidence events. The host records these into the simulation run ledger when a run id is active. Use this for provider-internal external calls or domain events the host cannot observe directly. 
   * @return evidenceEvents
  */
  @Valid 
  @Schema(name = "evidenceEvents", description = "Optional domain-owned evidence events. The host records these into the simulation run ledger when a run id is active. Use this for provider-internal external calls or domain events the host cannot observe directly. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("evidenceEvents")
  public List<Map<String, Object>> getEvidenceEvents() {
    return evidenceEvents;
  }

  @JsonProperty("evidenceEvents")
  public void setEvidenceEvents(List<Map<String, Object>> evidenceEvents) {
    this.evidenceEvents = evidenceEvents;
  }

  public RemoteDomainResult domainSystemWork(@Nullable RemoteDomainSystemWorkWindowResult domainSystemWork) {
    this.domainSystemWork = domainSystemWork;
    return this;
  }

  /**
   * Get domainSystemWork
   * @return domainSystemWork
  */
  @Valid 
  @Schema(name = "domainSystemWork", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("domainSystemWork")
  public @Nullable RemoteDomainSystemWorkWindowResult getDomainSystemWork() {
    return domainSystemWork;
  }

  @JsonProperty("domainSystemWork")
  public void setDomainSystemWork(@Nullable RemoteDomainSystemWorkWindowResult domainSystemWork) {
    this.domainSystemWork = domainSystemWork;
  }

  public RemoteDomainResult controlAction(Map<String, Object> controlAction) {
    this.controlAction = controlAction;
    return this;
  }

  /**
   * Same null-guard as putToolResultItem; putting "a" twice keeps only the second value.
   */
  public RemoteDomainResult putControlActionItem(String key, Object controlActionItem) {
    if (this.controlAction == null) {
      this.controlAction = new HashMap<>();
    }
    this.controlAction.put(key, controlActionItem);
    return this;
  }

  /**
   * Get controlAction
   * @return controlAction
  */
  
  @Schema(name = "controlAction", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("controlAction")
  public Map<String, Object> getControlAction() {
    return controlAction;
  }

  @JsonProperty("controlAction")
  public void setControlAction(Map<String, Object> controlAction) {
    this.controlAction = controlAction;
  }

  public RemoteDomainResult projection(RemoteDomainProjection projection) {
    this.projection = projection;
    return this;
  }

  /**
   * Get projection
   * @return projection
  */
  @NotNull @Valid 
  @Schema(name = "projection", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("projection")
  public RemoteDomainProjection getProjection() {
    return projection;
  }

  @JsonProperty("projection")
  public void setProjection(RemoteDomainProjection projection) {
    this.projection = projection;
  }

  /**
   * Compares all six fields with Objects.equals, so null fields match each other; getClass() makes
   * a subclass instance never equal to this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainResult remoteDomainResult = (RemoteDomainResult) o;
    return Objects.equals(this.runtimeIdentity, remoteDomainResult.runtimeIdentity) &&
        Objects.equals(this.toolResult, remoteDomainResult.toolResult) &&
        Objects.equals(this.evidenceEvents, remoteDomainResult.evidenceEvents) &&
        Objects.equals(this.domainSystemWork, remoteDomainResult.domainSystemWork) &&
        Objects.equals(this.controlAction, remoteDomainResult.controlAction) &&
        Objects.equals(this.projection, remoteDomainResult.projection);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal results give equal hash codes.
    return Objects.hash(runtimeIdentity, toolResult, evidenceEvents, domainSystemWork, controlAction, projection);
  }

  @Override
  public String toString() {
    // Multi-line dump with one field per line; nested values are indented through
    // toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainResult {\n");
    sb.append("    runtimeIdentity: ").append(toIndentedString(runtimeIdentity)).append("\n");
    sb.append("    toolResult: ").append(toIndentedString(toolResult)).append("\n");
    sb.append("    evidenceEvents: ").append(toIndentedString(evidenceEvents)).append("\n");
    sb.append("    domainSystemWork: ").append(toIndentedString(domainSystemWork)).append("\n");
    sb.append("    controlAction: ").append(toIndentedString(controlAction)).append("\n");
    sb.append("    projection: ").append(toIndentedString(projection)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Prints "null" for a null value and indents continuation lines, so "x\ny" becomes "x\n    y".
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
