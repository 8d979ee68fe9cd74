/*
 * Jackson-bound carrier of four nullable fields that are dropped from output when null. target
 * binds to a nested RemoteDomainControlActionTarget object, so its scope string must match one of
 * that enum's values. input is an untyped map that Jackson fills with nested maps, lists and
 * scalar values.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The control action to execute: its id, the host's operation id, the target and the input that
 * the action's inputSchema describes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainControlActionPayload {

  private String actionId;

  private String operationId;

  private RemoteDomainControlActionTarget target;

  /**
   * Not checked against any inputSchema here, so any JSON object binds.
   */
  private Map<String, Object> input;

  public RemoteDomainControlActionPayload() {
  }

  @JsonProperty("actionId")
  public String getActionId() {
    return actionId;
  }

  @JsonProperty("actionId")
  public void setActionId(String actionId) {
    this.actionId = actionId;
  }

  @JsonProperty("operationId")
  public String getOperationId() {
    return operationId;
  }

  @JsonProperty("operationId")
  public void setOperationId(String operationId) {
    this.operationId = operationId;
  }

  @JsonProperty("target")
  public RemoteDomainControlActionTarget getTarget() {
    return target;
  }

  @JsonProperty("target")
  public void setTarget(RemoteDomainControlActionTarget target) {
    this.target = target;
  }

  @JsonProperty("input")
  public Map<String, Object> getInput() {
    return input;
  }

  @JsonProperty("input")
  public void setInput(Map<String, Object> input) {
    this.input = input;
  }
}
