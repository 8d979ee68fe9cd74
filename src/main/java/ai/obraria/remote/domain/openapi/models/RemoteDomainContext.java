/*
 * Jackson-bound holder for one domainId string, which NON_NULL leaves out of the JSON when it is
 * null.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The domain that a request is addressed to.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainContext {

  private String domainId;

  public RemoteDomainContext() {
  }

  @JsonProperty("domainId")
  public String getDomainId() {
    return domainId;
  }

  @JsonProperty("domainId")
  public void setDomainId(String domainId) {
    this.domainId = domainId;
  }
}
