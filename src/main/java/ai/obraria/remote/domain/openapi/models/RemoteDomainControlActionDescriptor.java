/*
 * Carries one control action as a Jackson-bound data object, where every field has a getter and a
 * setter mapped to the same JSON name. NON_NULL drops null fields when it is written. Three nested
 * enums limit category, target scopes and side-effect level to fixed strings: each is written
 * through @JsonValue and read back through its fromValue creator, so an unknown string fails the
 * whole body. The other fields are plain strings, lists and untyped maps that Jackson accepts as
 * they come.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;
import java.util.Map;

/**
 * A domain-owned operator control action that the host may offer and execute through
 * control-actions:execute.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainControlActionDescriptor {

  public enum CategoryEnum {
    BROADCAST("BROADCAST"),
    CUSTOM("CUSTOM");

    private final String value;

    CategoryEnum(String value) {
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
     * The match is exact and case-sensitive: "custom" or a null value finds no constant and throws
     * IllegalArgumentException, which makes Jackson reject the body.
     */
    @JsonCreator
    public static CategoryEnum fromValue(String value) {
      for (CategoryEnum b : CategoryEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * Holds the same three strings as RemoteDomainControlActionTarget.ScopeEnum, but it is a
   * separate type, so moving a value between them goes through getValue and fromValue.
   */
  public enum TargetScopesEnum {
    BROADCAST("BROADCAST"),
    SEGMENT("SEGMENT"),
    AGENT("AGENT");

    private final String value;

    TargetScopesEnum(String value) {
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
     * Each list element is parsed on its own, so one unknown scope in targetScopes fails the whole
     * descriptor.
     */
    @JsonCreator
    public static TargetScopesEnum fromValue(String value) {
      for (TargetScopesEnum b : TargetScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * Has the single constant LOW, so an incoming descriptor with any other side-effect level cannot
   * be bound.
   */
  public enum SideEffectLevelEnum {
    LOW("LOW");

    private final String value;

    SideEffectLevelEnum(String value) {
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
    public static SideEffectLevelEnum fromValue(String value) {
      for (SideEffectLevelEnum b : SideEffectLevelEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private String actionId;

  private String label;

  private String description;

  private CategoryEnum category;

  /**
   * Plain strings rather than an enum, so any mode name is accepted here, unlike targetScopes.
   */
  private List<String> supportedModes;

  private List<TargetScopesEnum> targetScopes;

  /**
   * Kept as an untyped map, so Jackson fills nested objects as maps and arrays as lists without
   * checking them against any schema.
   */
  private Map<String, Object> inputSchema;

  private Map<String, Object> uiSchema;

  /**
   * Free-form capability names; this class does not compare them with anything.
   */
  private List<String> requiredCapabilities;

  private SideEffectLevelEnum sideEffectLevel;

  private List<String> evidenceRequirements;

  private List<String> limitations;

  /**
   * No-argument constructor used by Jackson, which then fills the fields through the setters.
   */
  public RemoteDomainControlActionDescriptor() {
  }

  /**
   * Sets only id, label, category and input schema. The other fields stay null and, through
   * NON_NULL, are left out of the JSON until a setter fills them.
   */
  public RemoteDomainControlActionDescriptor(String actionId, String label, CategoryEnum category, Map<String, Object> inputSchema) {
    this.actionId = actionId;
    this.label = label;
    this.category = category;
    this.inputSchema = inputSchema;
  }

  @JsonProperty("actionId")
  public String getActionId() {
    return actionId;
  }

  @JsonProperty("actionId")
  public void setActionId(String actionId) {
    this.actionId = actionId;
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

  @JsonProperty("category")
  public CategoryEnum getCategory() {
    return category;
  }

  @JsonProperty("category")
  public void setCategory(CategoryEnum category) {
    this.category = category;
  }

  @JsonProperty("supportedModes")
  public List<String> getSupportedModes() {
    return supportedModes;
  }

  @JsonProperty("supportedModes")
  public void setSupportedModes(List<String> supportedModes) {
    this.supportedModes = supportedModes;
  }

  @JsonProperty("targetScopes")
  public List<TargetScopesEnum> getTargetScopes() {
    return targetScopes;
  }

  @JsonProperty("targetScopes")
  public void setTargetScopes(List<TargetScopesEnum> targetScopes) {
    this.targetScopes = targetScopes;
  }

  @JsonProperty("inputSchema")
  public Map<String, Object> getInputSchema() {
    return inputSchema;
  }

  @JsonProperty("inputSchema")
  public void setInputSchema(Map<String, Object> inputSchema) {
    this.inputSchema = inputSchema;
  }

  @JsonProperty("uiSchema")
  public Map<String, Object> getUiSchema() {
    return uiSchema;
  }

  @JsonProperty("uiSchema")
  public void setUiSchema(Map<String, Object> uiSchema) {
    this.uiSchema = uiSchema;
  }

  @JsonProperty("requiredCapabilities")
  public List<String> getRequiredCapabilities() {
    return requiredCapabilities;
  }

  @JsonProperty("requiredCapabilities")
  public void setRequiredCapabilities(List<String> requiredCapabilities) {
    this.requiredCapabilities = requiredCapabilities;
  }

  @JsonProperty("sideEffectLevel")
  public SideEffectLevelEnum getSideEffectLevel() {
    return sideEffectLevel;
  }

  @JsonProperty("sideEffectLevel")
  public void setSideEffectLevel(SideEffectLevelEnum sideEffectLevel) {
    this.sideEffectLevel = sideEffectLevel;
  }

  @JsonProperty("evidenceRequirements")
  public List<String> getEvidenceRequirements() {
    return evidenceRequirements;
  }

  @JsonProperty("evidenceRequirements")
  public void setEvidenceRequirements(List<String> evidenceRequirements) {
    this.evidenceRequirements = evidenceRequirements;
  }

  @JsonProperty("limitations")
  public List<String> getLimitations() {
    return limitations;
  }

  @JsonProperty("limitations")
  public void setLimitations(List<String> limitations) {
    this.limitations = limitations;
  }
}
