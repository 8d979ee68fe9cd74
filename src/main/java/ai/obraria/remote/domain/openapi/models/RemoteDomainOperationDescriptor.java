/*
 * Describes one operation's HTTP method, path and optional timeout as a Jackson bean, with nulls
 * omitted.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * HTTP method, path and timeout of one protocol operation.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainOperationDescriptor {

  /**
   * Values are the upper-case method names and matching is case-sensitive: fromValue("POST")
   * returns POST, while "post" or "PUT" throws IllegalArgumentException.
   */
  public enum MethodEnum {
    GET("GET"),
    POST("POST");

    private final String value;

    MethodEnum(String value) {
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
    public static MethodEnum fromValue(String value) {
      for (MethodEnum b : MethodEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private MethodEnum method;

  private String path;

  /**
   * Boxed Integer: null leaves the property out. No range is enforced here, so zero or negative
   * values are kept as given.
   */
  private Integer timeoutMs;

  public RemoteDomainOperationDescriptor() {
  }

  /**
   * Leaves timeoutMs null, so the written descriptor has no timeoutMs until setTimeoutMs is
   * called.
   */
  public RemoteDomainOperationDescriptor(MethodEnum method, String path) {
    this.method = method;
    this.path = path;
  }

  @JsonProperty("method")
  public MethodEnum getMethod() {
    return method;
  }

  @JsonProperty("method")
  public void setMethod(MethodEnum method) {
    this.method = method;
  }

  @JsonProperty("path")
  public String getPath() {
    return path;
  }

  @JsonProperty("path")
  public void setPath(String path) {
    this.path = path;
  }

  @JsonProperty("timeoutMs")
  public Integer getTimeoutMs() {
    return timeoutMs;
  }

  @JsonProperty("timeoutMs")
  public void setTimeoutMs(Integer timeoutMs) {
    this.timeoutMs = timeoutMs;
  }
}
