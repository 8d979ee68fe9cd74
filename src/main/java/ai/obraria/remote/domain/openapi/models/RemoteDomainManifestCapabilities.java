/*
 * Holds the capabilities section of a remote domain manifest as a mutable bean that Jackson reads
 * and writes and Bean Validation checks. Each of the fifteen fields has three ways to set it: a
 * fluent method that returns this for chaining, a plain setter that Jackson uses, and, for list
 * fields, an add method that creates the list if it is null. Five getters carry @NotNull, so a
 * validator rejects an instance when statusProjection, inspectionProjection, maxOpaqueStateBytes,
 * supportedAgentTypes or supportedInteractionModes is null. Because of NON_NULL inclusion, null
 * fields are left out of serialized JSON. equals, hashCode and toString all cover the same fifteen
 * fields.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Provider capability flags.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("RemoteDomainManifest_capabilities")
public class RemoteDomainManifestCapabilities {

  /**
   * Starts as true, so if the incoming JSON leaves out this key, Jackson's no-arg construction
   * keeps the value true. An explicit JSON null replaces it with null.
   */
  private Boolean statusProjection = true;

  /**
   * Defaults to true in the same way as statusProjection. It is required, but a missing key never
   * fails validation because the default is already non-null.
   */
  private Boolean inspectionProjection = true;

  /**
   * Defaults to true and is not required. An absent key therefore reads as supported. An explicit
   * null is dropped again on output because of NON_NULL.
   */
  private Boolean shutdownNotification = true;

  private Integer maxOpaqueStateBytes;

  private List<String> supportedAgentTypes = new ArrayList<>();

  /**
   * Follows the same rules as supportedAgentTypes: it defaults to empty, it is required to be
   * non-null, and emptiness is allowed.
   */
  private List<String> supportedInteractionModes = new ArrayList<>();

  /**
   * Null by default, so it is omitted from serialized JSON unless a provider sets it.
   */
  private @Nullable String remoteProviderLanguage;

  /**
   * Defaults to false, so a manifest that omits this key declares no support.
   */
  private Boolean supportsInitialAccounts = false;

  private Boolean supportsScheduledWork = false;

  private List<@Valid RemoteDomainScheduledWorkKind> scheduledWorkKinds = new ArrayList<>();

  /**
   * Defaults to false. This class does not tie the flag to whether domainSystemWorkKinds is empty,
   * and the same holds for the other flag and list pairs.
   */
  private Boolean supportsDomainSystemWorkWindow = false;

  /**
   * Uses the same element type as scheduledWorkKinds but is kept in a separate list. Entries here
   * are not merged with scheduledWorkKinds.
   */
  private List<@Valid RemoteDomainScheduledWorkKind> domainSystemWorkKinds = new ArrayList<>();

  /**
   * Defaults to false. Nothing here stops controlActions from holding entries while this flag is
   * false.
   */
  private Boolean supportsControlActions = false;

  private List<@Valid RemoteDomainControlActionDescriptor> controlActions = new ArrayList<>();

  private List<@Valid RemoteDomainToolDescriptor> tools = new ArrayList<>();

  /**
   * Leaves every field at its initializer value. Jackson relies on this constructor and then calls
   * the setters only for keys present in the input.
   */
  public RemoteDomainManifestCapabilities() {
  }

  /**
   * Sets only the five required fields, and the other ten keep their defaults. The lists are
   * stored by reference, so later changes to the caller's list show up here. Passing null stores
   * null, which fails validation until an add method or setter replaces it.
   */
  public RemoteDomainManifestCapabilities(Boolean statusProjection, Boolean inspectionProjection, Integer maxOpaqueStateBytes, List<String> supportedAgentTypes, List<String> supportedInteractionModes) {
    this.statusProjection = statusProjection;
    this.inspectionProjection = inspectionProjection;
    this.maxOpaqueStateBytes = maxOpaqueStateBytes;
    this.supportedAgentTypes = supportedAgentTypes;
    this.supportedInteractionModes = supportedInteractionModes;
  }

  /**
   * Chains with the other fluent methods, for example new
   * RemoteDomainManifestCapabilities().statusProjection(false).maxOpaqueStateBytes(1024). Each
   * call overwrites one field and returns the same instance.
   */
  public RemoteDomainManifestCapabilities statusProjection(Boolean statusProjection) {
    this.statusProjection = statusProjection;
    return this;
  }

  /**
   * Whether the remote provider supports status projection.
   * @return statusProjection
   */
  @NotNull 
  @Schema(name = "statusProjection", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("statusProjection")
  public Boolean getStatusProjection() {
    // Returns the stored value as it is, including null. @NotNull takes effect only when a
    // validator is run on the bean.
    return statusProjection;
  }

  /**
   * Jackson uses this setter. A JSON null arrives here as null and overwrites the default true.
   */
  @JsonProperty("statusProjection")
  public void setStatusProjection(Boolean statusProjection) {
    this.statusProjection = statusProjection;
  }

  public RemoteDomainManifestCapabilities inspectionProjection(Boolean inspectionProjection) {
    this.inspectionProjection = inspectionProjection;
    return this;
  }

  /**
   * Whether the remote provider supports inspection projection.
   * @return inspectionProjection
   */
  @NotNull 
  @Schema(name = "inspectionProjection", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("inspectionProjection")
  public Boolean getInspectionProjection() {
    // Returns null after an explicit null was set, and a validator then rejects it.
    return inspectionProjection;
  }

  @JsonProperty("inspectionProjection")
  public void setInspectionProjection(Boolean inspectionProjection) {
    this.inspectionProjection = inspectionProjection;
  }

  public RemoteDomainManifestCapabilities shutdownNotification(Boolean shutdownNotification) {
    this.shutdownNotification = shutdownNotification;
    return this;
  }

  /**
   * Whether the remote provider supports shutdown notifications.
   * @return shutdownNotification
   */
  
  @Schema(name = "shutdownNotification", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("shutdownNotification")
  public Boolean getShutdownNotification() {
    return shutdownNotification;
  }

  @JsonProperty("shutdownNotification")
  public void setShutdownNotification(Boolean shutdownNotification) {
    this.shutdownNotification = shutdownNotification;
  }

  /**
   * Accepts null, which removes a value set earlier and makes the instance fail validation again.
   */
  public RemoteDomainManifestCapabilities maxOpaqueStateBytes(Integer maxOpaqueStateBytes) {
    this.maxOpaqueStateBytes = maxOpaqueStateBytes;
    return this;
  }

  /**
   * Maximum opaque state size, in bytes.
   * @return maxOpaqueStateBytes
   */
  @NotNull 
  @Schema(name = "maxOpaqueStateBytes", example = "262144", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("maxOpaqueStateBytes")
  public Integer getMaxOpaqueStateBytes() {
    // The schema example is shown only in API docs. It is never used as a fallback value.
    return maxOpaqueStateBytes;
  }

  @JsonProperty("maxOpaqueStateBytes")
  public void setMaxOpaqueStateBytes(Integer maxOpaqueStateBytes) {
    this.maxOpaqueStateBytes = maxOpaqueStateBytes;
  }

  /**
   * Replaces the list reference and does not copy it. The previous list, including the default
   * empty one, is discarded.
   */
  public RemoteDomainManifestCapabilities supportedAgentTypes(List<String> supportedAgentTypes) {
    this.supportedAgentTypes = supportedAgentTypes;
    return this;
  }

  /**
   * Creates a list first if the field is null, for example after supportedAgentTypes(null), so the
   * add never fails on null. Duplicates are appended without a check. If the stored list is
   * unmodifiable, such as one from List.of, add throws UnsupportedOperationException.
   */
  public RemoteDomainManifestCapabilities addSupportedAgentTypesItem(String supportedAgentTypesItem) {
    if (this.supportedAgentTypes == null) {
      this.supportedAgentTypes = new ArrayList<>();
    }
    this.supportedAgentTypes.add(supportedAgentTypesItem);
    return this;
  }

  /**
   * Agent types supported by this remote domain.
   * @return supportedAgentTypes
   */
  @NotNull 
  @Schema(name = "supportedAgentTypes", example = "[\"Customer\",\"Policy\",\"Operator\"]", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("supportedAgentTypes")
  public List<String> getSupportedAgentTypes() {
    // Returns the live list, so a caller that changes it changes this object and its hashCode.
    return supportedAgentTypes;
  }

  @JsonProperty("supportedAgentTypes")
  public void setSupportedAgentTypes(List<String> supportedAgentTypes) {
    this.supportedAgentTypes = supportedAgentTypes;
  }

  public RemoteDomainManifestCapabilities supportedInteractionModes(List<String> supportedInteractionModes) {
    this.supportedInteractionModes = supportedInteractionModes;
    return this;
  }

  /**
   * Follows the same lazy-creation rule as addSupportedAgentTypesItem: a null list becomes a fresh
   * ArrayList before the item is appended, and duplicates are kept.
   */
  public RemoteDomainManifestCapabilities addSupportedInteractionModesItem(String supportedInteractionModesItem) {
    if (this.supportedInteractionModes == null) {
      this.supportedInteractionModes = new ArrayList<>();
    }
    this.supportedInteractionModes.add(supportedInteractionModesItem);
    return this;
  }

  /**
   * Interaction modes supported by this remote domain.
   * @return supportedInteractionModes
   */
  @NotNull 
  @Schema(name = "supportedInteractionModes", example = "[\"SIMULATION\",\"HYBRID\"]", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("supportedInteractionModes")
  public List<String> getSupportedInteractionModes() {
    return supportedInteractionModes;
  }

  @JsonProperty("supportedInteractionModes")
  public void setSupportedInteractionModes(List<String> supportedInteractionModes) {
    this.supportedInteractionModes = supportedInteractionModes;
  }

  public RemoteDomainManifestCapabilities remoteProviderLanguage(@Nullable String remoteProviderLanguage) {
    this.remoteProviderLanguage = remoteProviderLanguage;
    return this;
  }

  /**
   * Implementation language or runtime family published by the remote provider for diagnostics and cross-SDK parity checks. Examples: `java`, `python`, `typescript`. 
   * @return remoteProviderLanguage
   */
  
  @Schema(name = "remoteProviderLanguage", description = "Implementation language or runtime family published by the remote provider for diagnostics and cross-SDK parity checks. Examples: `java`, `python`, `typescript`. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("remoteProviderLanguage")
  public @Nullable String getRemoteProviderLanguage() {
    return remoteProviderLanguage;
  }

  @JsonProperty("remoteProviderLanguage")
  public void setRemoteProviderLanguage(@Nullable String remoteProviderLanguage) {
    this.remoteProviderLanguage = remoteProviderLanguage;
  }

  /**
   * An explicit false and the default false look the same in JSON, since both are written as
   * false.
   */
  public RemoteDomainManifestCapabilities supportsInitialAccounts(Boolean supportsInitialAccounts) {
    this.supportsInitialAccounts = supportsInitialAccounts;
    return this;
  }

  /**
   * Whether the host may pass shared `initialAccounts` persona input to this remote domain. Domains should set this only when they intentionally support the platform account-seeding shape. 
   * @return supportsInitialAccounts
   */
  
  @Schema(name = "supportsInitialAccounts", description = "Whether the host may pass shared `initialAccounts` persona input to this remote domain. Domains should set this only when they intentionally support the platform account-seeding shape. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("supportsInitialAccounts")
  public Boolean getSupportsInitialAccounts() {
    return supportsInitialAccounts;
  }

  @JsonProperty("supportsInitialAccounts")
  public void setSupportsInitialAccounts(Boolean supportsInitialAccounts) {
    this.supportsInitialAccounts = supportsInitialAccounts;
  }

  /**
   * Only sets the flag. Work kinds must be added separately through scheduledWorkKinds or
   * addScheduledWorkKindsItem.
   */
  public RemoteDomainManifestCapabilities supportsScheduledWork(Boolean supportsScheduledWork) {
    this.supportsScheduledWork = supportsScheduledWork;
    return this;
  }

  /**
   * Whether this remote domain declares generic scheduled-work kinds for the shared creator/runtime summary. 
   * @return supportsScheduledWork
   */
  
  @Schema(name = "supportsScheduledWork", description = "Whether this remote domain declares generic scheduled-work kinds for the shared creator/runtime summary. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("supportsScheduledWork")
  public Boolean getSupportsScheduledWork() {
    return supportsScheduledWork;
  }

  @JsonProperty("supportsScheduledWork")
  public void setSupportsScheduledWork(Boolean supportsScheduledWork) {
    this.supportsScheduledWork = supportsScheduledWork;
  }

  public RemoteDomainManifestCapabilities scheduledWorkKinds(List<@Valid RemoteDomainScheduledWorkKind> scheduledWorkKinds) {
    this.scheduledWorkKinds = scheduledWorkKinds;
    return this;
  }

  /**
   * Appends in call order, and the order is kept in both JSON output and equals comparisons.
   */
  public RemoteDomainManifestCapabilities addScheduledWorkKindsItem(RemoteDomainScheduledWorkKind scheduledWorkKindsItem) {
    if (this.scheduledWorkKinds == null) {
      this.scheduledWorkKinds = new ArrayList<>();
    }
    this.scheduledWorkKinds.add(scheduledWorkKindsItem);
    return this;
  }

  /**
   * Optional scheduled-work subtype metadata consumed by the shared creator. Field paths inside each work kind are relative to the work item's payload object. 
   * @return scheduledWorkKinds
   */
  @Valid 
  @Schema(name = "scheduledWorkKinds", description = "Optional scheduled-work subtype metadata consumed by the shared creator. Field paths inside each work kind are relative to the work item's payload object. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("scheduledWorkKinds")
  public List<@Valid RemoteDomainScheduledWorkKind> getScheduledWorkKinds() {
    // Returns the live list, which a validator walks element by element because of the cascading
    // @Valid.
    return scheduledWorkKinds;
  }

  @JsonProperty("scheduledWorkKinds")
  public void setScheduledWorkKinds(List<@Valid RemoteDomainScheduledWorkKind> scheduledWorkKinds) {
    this.scheduledWorkKinds = scheduledWorkKinds;
  }

  /**
   * Only sets the flag. The matching kinds go into domainSystemWorkKinds, not scheduledWorkKinds.
   */
  public RemoteDomainManifestCapabilities supportsDomainSystemWorkWindow(Boolean supportsDomainSystemWorkWindow) {
    this.supportsDomainSystemWorkWindow = supportsDomainSystemWorkWindow;
    return this;
  }

  /**
   * Whether this remote domain can evaluate and execute domain-owned business/system work over a bounded simulated time window. This is for institution-side rules such as interest accrual, statement close, fees, SLA expiry, or policy refresh. It is not a customer-agent scheduled-work queue. 
   * @return supportsDomainSystemWorkWindow
   */
  
  @Schema(name = "supportsDomainSystemWorkWindow", description = "Whether this remote domain can evaluate and execute domain-owned business/system work over a bounded simulated time window. This is for institution-side rules such as interest accrual, statement close, fees, SLA expiry, or policy refresh. It is not a customer-agent scheduled-work queue. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("supportsDomainSystemWorkWindow")
  public Boolean getSupportsDomainSystemWorkWindow() {
    return supportsDomainSystemWorkWindow;
  }

  @JsonProperty("supportsDomainSystemWorkWindow")
  public void setSupportsDomainSystemWorkWindow(Boolean supportsDomainSystemWorkWindow) {
    this.supportsDomainSystemWorkWindow = supportsDomainSystemWorkWindow;
  }

  public RemoteDomainManifestCapabilities domainSystemWorkKinds(List<@Valid RemoteDomainScheduledWorkKind> domainSystemWorkKinds) {
    this.domainSystemWorkKinds = domainSystemWorkKinds;
    return this;
  }

  /**
   * Uses the same lazy-creation and append rules as the other list adders, acting only on
   * domainSystemWorkKinds.
   */
  public RemoteDomainManifestCapabilities addDomainSystemWorkKindsItem(RemoteDomainScheduledWorkKind domainSystemWorkKindsItem) {
    if (this.domainSystemWorkKinds == null) {
      this.domainSystemWorkKinds = new ArrayList<>();
    }
    this.domainSystemWorkKinds.add(domainSystemWorkKindsItem);
    return this;
  }

  /**
   * Optional domain-owned business/system work metadata. These work kinds are evaluated by the remote domain from a simulated time window rather than precomputed by the host as customer/persona scheduled work. 
   * @return domainSystemWorkKinds
   */
  @Valid 
  @Schema(name = "domainSystemWorkKinds", description = "Optional domain-owned business/system work metadata. These work kinds are evaluated by the remote domain from a simulated time window rather than precomputed by the host as customer/persona scheduled work. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("domainSystemWorkKinds")
  public List<@Valid RemoteDomainScheduledWorkKind> getDomainSystemWorkKinds() {
    return domainSystemWorkKinds;
  }

  @JsonProperty("domainSystemWorkKinds")
  public void setDomainSystemWorkKinds(List<@Valid RemoteDomainScheduledWorkKind> domainSystemWorkKinds) {
    this.domainSystemWorkKinds = domainSystemWorkKinds;
  }

  /**
   * Only sets the flag. Descriptors are supplied through controlActions or addControlActionsItem.
   */
  public RemoteDomainManifestCapabilities supportsControlActions(Boolean supportsControlActions) {
    this.supportsControlActions = supportsControlActions;
    return this;
  }

  /**
   * Whether this remote domain exposes operator-triggered control actions for live simulation runs. The host must authorize and fan out these actions; the domain validates and applies the supplied action to domain state. 
   * @return supportsControlActions
   */
  
  @Schema(name = "supportsControlActions", description = "Whether this remote domain exposes operator-triggered control actions for live simulation runs. The host must authorize and fan out these actions; the domain validates and applies the supplied action to domain state. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("supportsControlActions")
  public Boolean getSupportsControlActions() {
    return supportsControlActions;
  }

  @JsonProperty("supportsControlActions")
  public void setSupportsControlActions(Boolean supportsControlActions) {
    this.supportsControlActions = supportsControlActions;
  }

  public RemoteDomainManifestCapabilities controlActions(List<@Valid RemoteDomainControlActionDescriptor> controlActions) {
    this.controlActions = controlActions;
    return this;
  }

  /**
   * A null item is appended as it is. Element validation skips it, and it is serialized as a JSON
   * null inside the array.
   */
  public RemoteDomainManifestCapabilities addControlActionsItem(RemoteDomainControlActionDescriptor controlActionsItem) {
    if (this.controlActions == null) {
      this.controlActions = new ArrayList<>();
    }
    this.controlActions.add(controlActionsItem);
    return this;
  }

  /**
   * Optional domain-owned control action descriptors. The dashboard renders these with platform-owned schema-form controls and never loads domain-supplied JavaScript. 
   * @return controlActions
   */
  @Valid 
  @Schema(name = "controlActions", description = "Optional domain-owned control action descriptors. The dashboard renders these with platform-owned schema-form controls and never loads domain-supplied JavaScript. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("controlActions")
  public List<@Valid RemoteDomainControlActionDescriptor> getControlActions() {
    return controlActions;
  }

  @JsonProperty("controlActions")
  public void setControlActions(List<@Valid RemoteDomainControlActionDescriptor> controlActions) {
    this.controlActions = controlActions;
  }

  public RemoteDomainManifestCapabilities tools(List<@Valid RemoteDomainToolDescriptor> tools) {
    this.tools = tools;
    return this;
  }

  /**
   * Creates the list if it is null, then appends. Calling it twice with equal descriptors stores
   * two entries.
   */
  public RemoteDomainManifestCapabilities addToolsItem(RemoteDomainToolDescriptor toolsItem) {
    if (this.tools == null) {
      this.tools = new ArrayList<>();
    }
    this.tools.add(toolsItem);
    return this;
  }

  /**
   * Optional persona-mountable tool declarations implemented by this remote domain. The host exposes these as local callbacks and routes calls over execute-work. 
   * @return tools
   */
  @Valid 
  @Schema(name = "tools", description = "Optional persona-mountable tool declarations implemented by this remote domain. The host exposes these as local callbacks and routes calls over execute-work. ", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("tools")
  public List<@Valid RemoteDomainToolDescriptor> getTools() {
    // Returns the live list, which is compared in order by equals and hashCode.
    return tools;
  }

  @JsonProperty("tools")
  public void setTools(List<@Valid RemoteDomainToolDescriptor> tools) {
    this.tools = tools;
  }

  /**
   * Two instances are equal only when every one of the fifteen fields is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain instance, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainManifestCapabilities remoteDomainManifestCapabilities = (RemoteDomainManifestCapabilities) o;
    // Lists are compared with List.equals, so ["A","B"] and ["B","A"] are not equal. A null list
    // also differs from an empty one.
    return Objects.equals(this.statusProjection, remoteDomainManifestCapabilities.statusProjection) &&
        Objects.equals(this.inspectionProjection, remoteDomainManifestCapabilities.inspectionProjection) &&
        Objects.equals(this.shutdownNotification, remoteDomainManifestCapabilities.shutdownNotification) &&
        Objects.equals(this.maxOpaqueStateBytes, remoteDomainManifestCapabilities.maxOpaqueStateBytes) &&
        Objects.equals(this.supportedAgentTypes, remoteDomainManifestCapabilities.supportedAgentTypes) &&
        Objects.equals(this.supportedInteractionModes, remoteDomainManifestCapabilities.supportedInteractionModes) &&
        Objects.equals(this.remoteProviderLanguage, remoteDomainManifestCapabilities.remoteProviderLanguage) &&
        Objects.equals(this.supportsInitialAccounts, remoteDomainManifestCapabilities.supportsInitialAccounts) &&
        Objects.equals(this.supportsScheduledWork, remoteDomainManifestCapabilities.supportsScheduledWork) &&
        Objects.equals(this.scheduledWorkKinds, remoteDomainManifestCapabilities.scheduledWorkKinds) &&
        Objects.equals(this.supportsDomainSystemWorkWindow, remoteDomainManifestCapabilities.supportsDomainSystemWorkWindow) &&
        Objects.equals(this.domainSystemWorkKinds, remoteDomainManifestCapabilities.domainSystemWorkKinds) &&
        Objects.equals(this.supportsControlActions, remoteDomainManifestCapabilities.supportsControlActions) &&
        Objects.equals(this.controlActions, remoteDomainManifestCapabilities.controlActions) &&
        Objects.equals(this.tools, remoteDomainManifestCapabilities.tools);
  }

  /**
   * Hashes the same fifteen fields as equals, so equal instances hash alike. Changing a field or a
   * returned list after placing the instance in a hash-based collection makes it unreachable
   * there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(statusProjection, inspectionProjection, shutdownNotification, maxOpaqueStateBytes, supportedAgentTypes, supportedInteractionModes, remoteProviderLanguage, supportsInitialAccounts, supportsScheduledWork, scheduledWorkKinds, supportsDomainSystemWorkWindow, domainSystemWorkKinds, supportsControlActions, controlActions, tools);
  }

  @Override
  public String toString() {
    // Builds one line per field inside a block headed by the class name. The text is meant for
    // logs and debugging, not for parsing.
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainManifestCapabilities {\n");
    sb.append("    statusProjection: ").append(toIndentedString(statusProjection)).append("\n");
    sb.append("    inspectionProjection: ").append(toIndentedString(inspectionProjection)).append("\n");
    sb.append("    shutdownNotification: ").append(toIndentedString(shutdownNotification)).append("\n");
    sb.append("    maxOpaqueStateBytes: ").append(toIndentedString(maxOpaqueStateBytes)).append("\n");
    sb.append("    supportedAgentTypes: ").append(toIndentedString(supportedAgentTypes)).append("\n");
    sb.append("    supportedInteractionModes: ").append(toIndentedString(supportedInteractionModes)).append("\n");
    sb.append("    remoteProviderLanguage: ").append(toIndentedString(remoteProviderLanguage)).append("\n");
    sb.append("    supportsInitialAccounts: ").append(toIndentedString(supportsInitialAccounts)).append("\n");
    sb.append("    supportsScheduledWork: ").append(toIndentedString(supportsScheduledWork)).append("\n");
    // Nested descriptor objects may print over several lines. toIndentedString shifts their
    // continuation lines so they stay inside this block.
    sb.append("    scheduledWorkKinds: ").append(toIndentedString(scheduledWorkKinds)).append("\n");
    sb.append("    supportsDomainSystemWorkWindow: ").append(toIndentedString(supportsDomainSystemWorkWindow)).append("\n");
    sb.append("    domainSystemWorkKinds: ").append(toIndentedString(domainSystemWorkKinds)).append("\n");
    sb.append("    supportsControlActions: ").append(toIndentedString(supportsControlActions)).append("\n");
    sb.append("    controlActions: ").append(toIndentedString(controlActions)).append("\n");
    sb.append("    tools: ").append(toIndentedString(tools)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // A null value prints as "null". Otherwise each newline gains four spaces, so "a\nb" becomes
    // "a\n    b" and the first line stays unindented because it follows the field label.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
