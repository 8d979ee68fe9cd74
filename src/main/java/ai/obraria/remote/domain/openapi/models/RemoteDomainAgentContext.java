/*
 * Holds the agent context sent with an invocation as a mutable bean that Jackson reads and writes
 * through the annotated getters and setters. Fields can be filled through the constructors, the
 * chainable methods that return this, or the plain setters. All three write the same fields, and
 * none of them checks values. Only agentId and personaName are marked required, and that is
 * checked only when Bean Validation runs on the object. Because of NON_NULL, null fields are left
 * out of the JSON, while traits starts as an empty list and so is written as [] unless it is set
 * to null.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Resolved agent context for the current invocation.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

public class RemoteDomainAgentContext   {

  /**
   * Required by the schema, but nothing here rejects null; it stays null until a constructor,
   * setter or chain method sets it.
   */
  private String agentId;

  @Nullable
  private String conversationId;

  @Nullable
  private String runtimeIdentity;

  private String personaName;

  @Nullable
  private String agentType;

  @Nullable
  private String personaDescription;

  /**
   * Starts as an empty list rather than null, so addTraitsItem can append at once and the JSON
   * carries an empty array instead of omitting the field.
   */
  private List<String> traits = new ArrayList<>();

  @Nullable
  private String interactionMode;

  /**
   * Lets Jackson create the object empty before filling it through the setters; the required
   * fields stay null here.
   */
  public RemoteDomainAgentContext() {
  }

  /**
   * Sets just the two required fields; the optional ones stay null and traits stays empty.
   */
  public RemoteDomainAgentContext(String agentId, String personaName) {
    this.agentId = agentId;
    this.personaName = personaName;
  }

  /**
   * Returns this so calls can be chained, e.g. new
   * RemoteDomainAgentContext().agentId(a).personaName(p).conversationId(c).
   */
  public RemoteDomainAgentContext agentId(String agentId) {
    this.agentId = agentId;
    return this;
  }

  /**
   * Get agentId
   * @return agentId
  */
  @NotNull 
  @Schema(name = "agentId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("agentId")
  public String getAgentId() {
    return agentId;
  }

  /**
   * Using the same JSON name on setter and getter binds reading and writing to one property.
   */
  @JsonProperty("agentId")
  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public RemoteDomainAgentContext conversationId(@Nullable String conversationId) {
    this.conversationId = conversationId;
    return this;
  }

  /**
   * Conversation identifier for the current exchange, when resolved.
   * @return conversationId
  */
  
  @Schema(name = "conversationId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("conversationId")
  public @Nullable String getConversationId() {
    return conversationId;
  }

  @JsonProperty("conversationId")
  public void setConversationId(@Nullable String conversationId) {
    this.conversationId = conversationId;
  }

  public RemoteDomainAgentContext runtimeIdentity(@Nullable String runtimeIdentity) {
    this.runtimeIdentity = runtimeIdentity;
    return this;
  }

  /**
   * Stable runtime identity for user@device@agent when applicable.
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

  public RemoteDomainAgentContext personaName(String personaName) {
    this.personaName = personaName;
    return this;
  }

  /**
   * Human-facing persona name for the invoking agent.
   * @return personaName
  */
  @NotNull 
  @Schema(name = "personaName", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("personaName")
  public String getPersonaName() {
    return personaName;
  }

  @JsonProperty("personaName")
  public void setPersonaName(String personaName) {
    this.personaName = personaName;
  }

  public RemoteDomainAgentContext agentType(@Nullable String agentType) {
    this.agentType = agentType;
    return this;
  }

  /**
   * Optional logical role or agent classification.
   * @return agentType
  */
  
  @Schema(name = "agentType", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("agentType")
  public @Nullable String getAgentType() {
    return agentType;
  }

  @JsonProperty("agentType")
  public void setAgentType(@Nullable String agentType) {
    this.agentType = agentType;
  }

  public RemoteDomainAgentContext personaDescription(@Nullable String personaDescription) {
    this.personaDescription = personaDescription;
    return this;
  }

  /**
   * Optional short description of the agent behavior or specialization.
   * @return personaDescription
  */
  
  @Schema(name = "personaDescription", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("personaDescription")
  public @Nullable String getPersonaDescription() {
    return personaDescription;
  }

  @JsonProperty("personaDescription")
  public void setPersonaDescription(@Nullable String personaDescription) {
    this.personaDescription = personaDescription;
  }

  /**
   * Keeps the caller's list object itself, so later changes to that list show here; passing null
   * makes getTraits return null and drops traits from the JSON.
   */
  public RemoteDomainAgentContext traits(List<String> traits) {
    this.traits = traits;
    return this;
  }

  /**
   * Recreates the list when traits was set to null, so appending still works after traits(null) or
   * setTraits(null); duplicates are kept and order follows the calls.
   */
  public RemoteDomainAgentContext addTraitsItem(String traitsItem) {
    if (this.traits == null) {
      this.traits = new ArrayList<>();
    }
    this.traits.add(traitsItem);
    return this;
  }

  /**
   * Optional persona traits used by the host or sub-agent.
   * @return traits
  */
  
  @Schema(name = "traits", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("traits")
  public List<String> getTraits() {
    // Returns the stored list itself, so adding to it changes this object and therefore its equals
    // and hashCode results.
    return traits;
  }

  @JsonProperty("traits")
  public void setTraits(List<String> traits) {
    this.traits = traits;
  }

  public RemoteDomainAgentContext interactionMode(@Nullable String interactionMode) {
    this.interactionMode = interactionMode;
    return this;
  }

  /**
   * Optional logical interaction mode.
   * @return interactionMode
  */
  
  @Schema(name = "interactionMode", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("interactionMode")
  public @Nullable String getInteractionMode() {
    return interactionMode;
  }

  @JsonProperty("interactionMode")
  public void setInteractionMode(@Nullable String interactionMode) {
    this.interactionMode = interactionMode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of a subclass is never equal to an instance of
    // this class, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteDomainAgentContext remoteDomainAgentContext = (RemoteDomainAgentContext) o;
    // Compares all eight fields null-safely; traits compares by list contents and order, so
    // ["a","b"] and ["b","a"] differ.
    return Objects.equals(this.agentId, remoteDomainAgentContext.agentId) &&
        Objects.equals(this.conversationId, remoteDomainAgentContext.conversationId) &&
        Objects.equals(this.runtimeIdentity, remoteDomainAgentContext.runtimeIdentity) &&
        Objects.equals(this.personaName, remoteDomainAgentContext.personaName) &&
        Objects.equals(this.agentType, remoteDomainAgentContext.agentType) &&
        Objects.equals(this.personaDescription, remoteDomainAgentContext.personaDescription) &&
        Objects.equals(this.traits, remoteDomainAgentContext.traits) &&
        Objects.equals(this.interactionMode, remoteDomainAgentContext.interactionMode);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects give equal hash codes.
    return Objects.hash(agentId, conversationId, runtimeIdentity, personaName, agentType, personaDescription, traits, interactionMode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoteDomainAgentContext {\n");
    sb.append("    agentId: ").append(toIndentedString(agentId)).append("\n");
    sb.append("    conversationId: ").append(toIndentedString(conversationId)).append("\n");
    sb.append("    runtimeIdentity: ").append(toIndentedString(runtimeIdentity)).append("\n");
    sb.append("    personaName: ").append(toIndentedString(personaName)).append("\n");
    sb.append("    agentType: ").append(toIndentedString(agentType)).append("\n");
    sb.append("    personaDescription: ").append(toIndentedString(personaDescription)).append("\n");
    sb.append("    traits: ").append(toIndentedString(traits)).append("\n");
    sb.append("    interactionMode: ").append(toIndentedString(interactionMode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Null prints as the text null; otherwise a space-padded indent is added after every newline,
    // so multi-line values line up under their field label.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }
}
