/*
 * Jackson-bound holder of the single scope of a control-action target. The scope is written as its
 * string and read back through an exact, case-sensitive match, so only "BROADCAST", "SEGMENT" or
 * "AGENT" binds, and null is omitted on output.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Whom a control action is aimed at.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainControlActionTarget {

  public enum ScopeEnum {
    BROADCAST("BROADCAST"),
    SEGMENT("SEGMENT"),
    AGENT("AGENT");

    private final String value;

    ScopeEnum(String value) {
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
     * An unknown or null scope string throws IllegalArgumentException, which fails the enclosing
     * payload's binding.
     */
    @JsonCreator
    public static ScopeEnum fromValue(String value) {
      for (ScopeEnum b : ScopeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private ScopeEnum scope;

  public RemoteDomainControlActionTarget() {
  }

  @JsonProperty("scope")
  public ScopeEnum getScope() {
    return scope;
  }

  @JsonProperty("scope")
  public void setScope(ScopeEnum scope) {
    this.scope = scope;
  }
}
