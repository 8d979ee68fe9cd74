/*
 * Wraps a single RemoteDomainTurnContext in a bean that Jackson reads and writes under the
 * turnContext property. Its equals, hashCode and toString all defer to that one nested object.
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
 * NON_NULL drops turnContext from the JSON when it is null; the type name is the logical name
 * Jackson uses where type ids are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("RemoteDomainExecuteWorkRequest_allOf_payload")

public class RemoteDomainExecuteWorkRequestAllOfPayload   {

  private RemoteDomainTurnContext turnContext;

  /**
   * Needed so Jackson can build the object empty before calling setTurnContext.
   */
  public RemoteDomainExecuteWorkRequestAllOfPayload() {
  }

  public RemoteDomainExecuteWorkRequestAllOfPayload(RemoteDomainTurnContext turnContext) {
    this.turnContext = turnContext;
  }

  public RemoteDomainExecuteWorkRequestAllOfPayload turnContext(RemoteDomainTurnContext turnContext) {
    this.turnContext = turnContext;
    return this;
  }

  /**
   * Get turnContext
   * @return turnContext
  */
  @NotNull @Valid 
  @Schema(name = "turnContext", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("turnContext")
  public RemoteDomainTurnContext getTurnContext() {
    // @NotNull with @Valid means validation fails when turnContext is null and, when it is
    // present, also checks the constraints declared inside it.
    return turnContext;
  }

  @JsonProperty("turnContext")
  public void setTurnContext(RemoteDomainTurnContext turnContext) {
    this.turnContext = turnContext;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainExecuteWorkRequestAllOfPayload remoteDomainExecuteWorkRequestAllOfPayload = (RemoteDomainExecuteWorkRequestAllOfPayload) o;
    return Objects.equals(this.turnContext, remoteDomainExecuteWorkRequestAllOfPayload.turnContext);
  }

  @Override
  public int hashCode() {
    return Objects.hash(turnContext);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainExecuteWorkRequestAllOfPayload {\n");
    // The nested object's own multi-line text is re-indented by toIndentedString so it nests under
    // this label.
    sb.append("    turnContext: ").append(toIndentedString(turnContext)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
