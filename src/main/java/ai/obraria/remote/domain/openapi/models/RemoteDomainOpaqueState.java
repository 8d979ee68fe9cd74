/*
 * Carries a schemaVersion string and a free-form map as one Jackson bean, with null properties
 * omitted when written.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Domain-owned state that the host stores and hands back unread on the next call.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainOpaqueState {

  private String schemaVersion;

  /**
   * Kept by reference through the constructor and the setter, so later changes to the passed map
   * show up in this object.
   */
  private Map<String, Object> data;

  public RemoteDomainOpaqueState() {
  }

  /**
   * Either argument may be null; that property is then left out of the JSON.
   */
  public RemoteDomainOpaqueState(String schemaVersion, Map<String, Object> data) {
    this.schemaVersion = schemaVersion;
    this.data = data;
  }

  @JsonProperty("schemaVersion")
  public String getSchemaVersion() {
    return schemaVersion;
  }

  @JsonProperty("schemaVersion")
  public void setSchemaVersion(String schemaVersion) {
    this.schemaVersion = schemaVersion;
  }

  @JsonProperty("data")
  public Map<String, Object> getData() {
    return data;
  }

  @JsonProperty("data")
  public void setData(Map<String, Object> data) {
    this.data = data;
  }
}
