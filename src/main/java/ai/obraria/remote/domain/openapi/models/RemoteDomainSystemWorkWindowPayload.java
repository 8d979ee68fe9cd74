/*
 * Describes a request asking a domain provider to work through a time window, as a Jackson-mapped
 * bean with an OpenAPI schema. The time window is required and has no default. Work kinds, the
 * item cap, the execution mode and a free-form context all start with defaults: an empty list,
 * 100, EVALUATE_AND_EXECUTE and an empty map. The nested enum fixes the wire strings for the
 * execution mode, and the fluent, setter and put/add methods fill the fields in any order. Null
 * fields are left out of the JSON, but empty collections are still written.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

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
 * RemoteDomainSystemWorkWindowPayload
 */

@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class RemoteDomainSystemWorkWindowPayload {

  private RemoteDomainTimeWindow timeWindow;

  /**
   * Starts empty; per the schema description, an empty list asks the provider for its default
   * kinds.
   */
  private List<String> workKinds = new ArrayList<>();

  /**
   * Defaults to 100. As an Integer it can be set to null, and it is then dropped from the JSON; no
   * range is enforced here.
   */
  private Integer maxWorkItems = 100;

  /**
   * Gets or Sets executionMode
   */
  public enum ExecutionModeEnum {
    /**
     * Each constant's wire string is spelled exactly like its name.
     */
    EVALUATE_AND_EXECUTE("EVALUATE_AND_EXECUTE"),
    
    EVALUATE_ONLY("EVALUATE_ONLY");

    private final String value;

    ExecutionModeEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the enum as this string rather than through any other mapping.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants for an exact, case-sensitive match, so "evaluate_only" is not accepted.
     * A null or unknown value makes no match and throws IllegalArgumentException, which fails
     * deserialization.
     */
    @JsonCreator
    public static ExecutionModeEnum fromValue(String value) {
      for (ExecutionModeEnum b : ExecutionModeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * With no executionMode in the input, the mode stays EVALUATE_AND_EXECUTE.
   */
  private ExecutionModeEnum executionMode = ExecutionModeEnum.EVALUATE_AND_EXECUTE;

  /**
   * Free-form map, empty by default and written as {} unless it is set to null.
   */
  private Map<String, Object> context = new HashMap<>();

  public RemoteDomainSystemWorkWindowPayload() {
    super();
  }

  /**
   * Constructor with required parameters
   */
  public RemoteDomainSystemWorkWindowPayload(RemoteDomainTimeWindow timeWindow) {
    // Sets only the required time window; the other fields keep their declared defaults.
    this.timeWindow = timeWindow;
  }

  public RemoteDomainSystemWorkWindowPayload timeWindow(RemoteDomainTimeWindow timeWindow) {
    this.timeWindow = timeWindow;
    return this;
  }

  /**
   * Get timeWindow
   * @return timeWindow
  */
  @NotNull @Valid 
  @Schema(name = "timeWindow", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("timeWindow")
  public RemoteDomainTimeWindow getTimeWindow() {
    return timeWindow;
  }

  @JsonProperty("timeWindow")
  public void setTimeWindow(RemoteDomainTimeWindow timeWindow) {
    this.timeWindow = timeWindow;
  }

  public RemoteDomainSystemWorkWindowPayload workKinds(List<String> workKinds) {
    this.workKinds = workKinds;
    return this;
  }

  /**
   * Rebuilds the list if a caller set it to null, then appends; duplicate kinds are kept.
   */
  public RemoteDomainSystemWorkWindowPayload addWorkKindsItem(String workKindsItem) {
    if (this.workKinds == null) {
      this.workKinds = new ArrayList<>();
    }
    this.workKinds.add(workKindsItem);
    return this;
  }

  /**
   * Optional domain-system work kinds to evaluate. Empty means provider default.
   * @return workKinds
  */
  
  @Schema(name = "workKinds", description = "Optional domain-system work kinds to evaluate. Empty means provider default.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("workKinds")
  public List<String> getWorkKinds() {
    return workKinds;
  }

  @JsonProperty("workKinds")
  public void setWorkKinds(List<String> workKinds) {
    this.workKinds = workKinds;
  }

  public RemoteDomainSystemWorkWindowPayload maxWorkItems(Integer maxWorkItems) {
    this.maxWorkItems = maxWorkItems;
    return this;
  }

  /**
   * Maximum number of domain-owned work items the provider should execute in this call.
   * @return maxWorkItems
  */
  
  @Schema(name = "maxWorkItems", description = "Maximum number of domain-owned work items the provider should execute in this call.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("maxWorkItems")
  public Integer getMaxWorkItems() {
    return maxWorkItems;
  }

  @JsonProperty("maxWorkItems")
  public void setMaxWorkItems(Integer maxWorkItems) {
    this.maxWorkItems = maxWorkItems;
  }

  public RemoteDomainSystemWorkWindowPayload executionMode(ExecutionModeEnum executionMode) {
    this.executionMode = executionMode;
    return this;
  }

  /**
   * Get executionMode
   * @return executionMode
  */
  
  @Schema(name = "executionMode", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("executionMode")
  public ExecutionModeEnum getExecutionMode() {
    return executionMode;
  }

  @JsonProperty("executionMode")
  public void setExecutionMode(ExecutionModeEnum executionMode) {
    this.executionMode = executionMode;
  }

  public RemoteDomainSystemWorkWindowPayload context(Map<String, Object> context) {
    this.context = context;
    return this;
  }

  /**
   * Rebuilds the map if it was null, then puts the entry; an existing key is overwritten.
   */
  public RemoteDomainSystemWorkWindowPayload putContextItem(String key, Object contextItem) {
    if (this.context == null) {
      this.context = new HashMap<>();
    }
    this.context.put(key, contextItem);
    return this;
  }

  /**
   * Get context
   * @return context
  */
  
  @Schema(name = "context", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("context")
  public Map<String, Object> getContext() {
    return context;
  }

  @JsonProperty("context")
  public void setContext(Map<String, Object> context) {
    this.context = context;
  }

  /**
   * Compares all five fields with Objects.equals, so a null on both sides counts as equal; a
   * subclass instance is never equal because of getClass().
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainSystemWorkWindowPayload remoteDomainSystemWorkWindowPayload = (RemoteDomainSystemWorkWindowPayload) o;
    return Objects.equals(this.timeWindow, remoteDomainSystemWorkWindowPayload.timeWindow) &&
        Objects.equals(this.workKinds, remoteDomainSystemWorkWindowPayload.workKinds) &&
        Objects.equals(this.maxWorkItems, remoteDomainSystemWorkWindowPayload.maxWorkItems) &&
        Objects.equals(this.executionMode, remoteDomainSystemWorkWindowPayload.executionMode) &&
        Objects.equals(this.context, remoteDomainSystemWorkWindowPayload.context);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, which keeps the hash code consistent with it.
    return Objects.hash(timeWindow, workKinds, maxWorkItems, executionMode, context);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainSystemWorkWindowPayload {\n");
    sb.append("    timeWindow: ").append(toIndentedString(timeWindow)).append("\n");
    sb.append("    workKinds: ").append(toIndentedString(workKinds)).append("\n");
    sb.append("    maxWorkItems: ").append(toIndentedString(maxWorkItems)).append("\n");
    sb.append("    executionMode: ").append(toIndentedString(executionMode)).append("\n");
    sb.append("    context: ").append(toIndentedString(context)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Prints "null" for a null value and indents each embedded line break by four spaces, so
    // nested objects line up under their field name.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
