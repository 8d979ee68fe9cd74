/*
 * Holds the set of operation descriptors a remote domain manifest advertises, as a bean that
 * Jackson reads and writes. Four slots (prepare, executeWork, status and inspection) are marked
 * required by @NotNull and the schema. The other three (shutdown, domainSystemWorkWindow and
 * controlAction) are optional and nullable. Callers fill it either through the four-argument
 * constructor and chained fluent methods, or Jackson fills it through the @JsonProperty setters.
 * Bean Validation then reads the constraints on the getters and cascades into each descriptor
 * through @Valid.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * NON_NULL drops any slot that is null when JSON is written, so an unset optional operation is
 * omitted rather than written as null. The type name gives this nested schema object its own
 * logical name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("RemoteDomainManifest_operations")
public class RemoteDomainManifestOperations {

  private RemoteDomainOperationDescriptor prepare;

  private RemoteDomainOperationDescriptor executeWork;

  private RemoteDomainOperationDescriptor status;

  private RemoteDomainOperationDescriptor inspection;

  @Nullable
  private RemoteDomainOperationDescriptor shutdown;

  @Nullable
  private RemoteDomainOperationDescriptor domainSystemWorkWindow;

  @Nullable
  private RemoteDomainOperationDescriptor controlAction;

  /**
   * Leaves every slot null. Jackson uses this constructor before calling the setters, and code
   * that builds an instance by hand must set the four required slots itself or validation fails.
   */
  public RemoteDomainManifestOperations() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public RemoteDomainManifestOperations(RemoteDomainOperationDescriptor prepare, RemoteDomainOperationDescriptor executeWork, RemoteDomainOperationDescriptor status, RemoteDomainOperationDescriptor inspection) {
    // Sets only the required slots. The three optional ones stay null and are therefore left out
    // of serialized JSON.
    this.prepare = prepare;
    this.executeWork = executeWork;
    this.status = status;
    this.inspection = inspection;
  }

  /**
   * Fluent setter: it assigns the value and returns the same instance, so calls chain, e.g. new
   * RemoteDomainManifestOperations().prepare(a).executeWork(b). It does no null check, so passing
   * null here only surfaces later at validation.
   */
  public RemoteDomainManifestOperations prepare(RemoteDomainOperationDescriptor prepare) {
    this.prepare = prepare;
    return this;
  }

  /**
   * Get prepare
   * @return prepare
  */
  @NotNull @Valid 
  @Schema(name = "prepare", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("prepare")
  public RemoteDomainOperationDescriptor getPrepare() {
    return prepare;
  }

  /**
   * Annotated so that Jackson binds the JSON property of the same name through this setter when
   * reading.
   */
  @JsonProperty("prepare")
  public void setPrepare(RemoteDomainOperationDescriptor prepare) {
    this.prepare = prepare;
  }

  public RemoteDomainManifestOperations executeWork(RemoteDomainOperationDescriptor executeWork) {
    this.executeWork = executeWork;
    return this;
  }

  /**
   * Get executeWork
   * @return executeWork
  */
  @NotNull @Valid 
  @Schema(name = "executeWork", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("executeWork")
  public RemoteDomainOperationDescriptor getExecuteWork() {
    return executeWork;
  }

  @JsonProperty("executeWork")
  public void setExecuteWork(RemoteDomainOperationDescriptor executeWork) {
    this.executeWork = executeWork;
  }

  public RemoteDomainManifestOperations status(RemoteDomainOperationDescriptor status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  */
  @NotNull @Valid 
  @Schema(name = "status", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("status")
  public RemoteDomainOperationDescriptor getStatus() {
    return status;
  }

  @JsonProperty("status")
  public void setStatus(RemoteDomainOperationDescriptor status) {
    this.status = status;
  }

  public RemoteDomainManifestOperations inspection(RemoteDomainOperationDescriptor inspection) {
    this.inspection = inspection;
    return this;
  }

  /**
   * Get inspection
   * @return inspection
  */
  @NotNull @Valid 
  @Schema(name = "inspection", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("inspection")
  public RemoteDomainOperationDescriptor getInspection() {
    return inspection;
  }

  @JsonProperty("inspection")
  public void setInspection(RemoteDomainOperationDescriptor inspection) {
    this.inspection = inspection;
  }

  /**
   * Passing null clears the optional slot, which then disappears from serialized output.
   */
  public RemoteDomainManifestOperations shutdown(@Nullable RemoteDomainOperationDescriptor shutdown) {
    this.shutdown = shutdown;
    return this;
  }

  /**
   * Get shutdown
   * @return shutdown
  */
  @Valid 
  @Schema(name = "shutdown", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("shutdown")
  @Nullable
  public RemoteDomainOperationDescriptor getShutdown() {
    return shutdown;
  }

  @JsonProperty("shutdown")
  public void setShutdown(@Nullable RemoteDomainOperationDescriptor shutdown) {
    this.shutdown = shutdown;
  }

  public RemoteDomainManifestOperations domainSystemWorkWindow(@Nullable RemoteDomainOperationDescriptor domainSystemWorkWindow) {
    this.domainSystemWorkWindow = domainSystemWorkWindow;
    return this;
  }

  /**
   * Get domainSystemWorkWindow
   * @return domainSystemWorkWindow
  */
  @Valid 
  @Schema(name = "domainSystemWorkWindow", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("domainSystemWorkWindow")
  @Nullable
  public RemoteDomainOperationDescriptor getDomainSystemWorkWindow() {
    return domainSystemWorkWindow;
  }

  @JsonProperty("domainSystemWorkWindow")
  public void setDomainSystemWorkWindow(@Nullable RemoteDomainOperationDescriptor domainSystemWorkWindow) {
    this.domainSystemWorkWindow = domainSystemWorkWindow;
  }

  public RemoteDomainManifestOperations controlAction(@Nullable RemoteDomainOperationDescriptor controlAction) {
    this.controlAction = controlAction;
    return this;
  }

  /**
   * Get controlAction
   * @return controlAction
  */
  @Valid 
  @Schema(name = "controlAction", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("controlAction")
  @Nullable
  public RemoteDomainOperationDescriptor getControlAction() {
    return controlAction;
  }

  @JsonProperty("controlAction")
  public void setControlAction(@Nullable RemoteDomainOperationDescriptor controlAction) {
    this.controlAction = controlAction;
  }

  /**
   * Instances are equal only when they are of exactly the same class and all seven slots match by
   * Objects.equals, which treats two nulls as equal. The check uses getClass rather than
   * instanceof, so a subclass instance never equals an instance of this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainManifestOperations remoteDomainManifestOperations = (RemoteDomainManifestOperations) o;
    return Objects.equals(this.prepare, remoteDomainManifestOperations.prepare) &&
        Objects.equals(this.executeWork, remoteDomainManifestOperations.executeWork) &&
        Objects.equals(this.status, remoteDomainManifestOperations.status) &&
        Objects.equals(this.inspection, remoteDomainManifestOperations.inspection) &&
        Objects.equals(this.shutdown, remoteDomainManifestOperations.shutdown) &&
        Objects.equals(this.domainSystemWorkWindow, remoteDomainManifestOperations.domainSystemWorkWindow) &&
        Objects.equals(this.controlAction, remoteDomainManifestOperations.controlAction);
  }

  /**
   * Hashes the same seven slots that equals compares, so equal objects always have equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(prepare, executeWork, status, inspection, shutdown, domainSystemWorkWindow, controlAction);
  }

  /**
   * Builds a multi-line dump with one line per slot. Null slots print as the text null, and nested
   * descriptors are indented through toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainManifestOperations {\n");
    sb.append("    prepare: ").append(toIndentedString(prepare)).append("\n");
    sb.append("    executeWork: ").append(toIndentedString(executeWork)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    inspection: ").append(toIndentedString(inspection)).append("\n");
    sb.append("    shutdown: ").append(toIndentedString(shutdown)).append("\n");
    sb.append("    domainSystemWorkWindow: ").append(toIndentedString(domainSystemWorkWindow)).append("\n");
    sb.append("    controlAction: ").append(toIndentedString(controlAction)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Adding four spaces after each newline indents every line of a nested value except the first,
    // e.g. "a\nb" becomes "a\n    b". This lines the child's inner lines up beneath the parent's
    // field label.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
