/*
 * Holds the error object of an error envelope as a mutable Jackson bean, read and written through
 * paired @JsonProperty getters and setters, with null properties left out on output. The nested
 * category enum maps each constant to a lowercase wire string in both directions, and any string
 * outside that set makes parsing fail.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Map;

/**
 * What went wrong: a machine-readable code, its category, a message, whether a retry may succeed,
 * and details.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainErrorEnvelopeError {

  /**
   * Wire values are snake_case: DOMAIN_REJECTED is written as "domain_rejected". Reading
   * "Domain_Rejected" throws, because fromValue compares with exact, case-sensitive equals.
   */
  public enum CategoryEnum {
    INVALID_REQUEST("invalid_request"),
    UNSUPPORTED_PROTOCOL_VERSION("unsupported_protocol_version"),
    DOMAIN_REJECTED("domain_rejected"),
    INTERNAL_ERROR("internal_error");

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
     * Jackson calls this to turn a JSON string into a constant by scanning values() in order. A
     * string that matches no constant ends in the IllegalArgumentException, so the enclosing
     * object cannot be read. A direct call with null also throws, since equals(null) is false for
     * every constant.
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

  private String code;

  private CategoryEnum category;

  private String message;

  /**
   * Boxed so it can be absent: when null the property is dropped from the JSON rather than written
   * as false.
   */
  private Boolean retryable;

  private Map<String, Object> details;

  public RemoteDomainErrorEnvelopeError() {
  }

  /**
   * Leaves details null, so the written JSON has no details property unless setDetails is called.
   */
  public RemoteDomainErrorEnvelopeError(String code, CategoryEnum category, String message, Boolean retryable) {
    this.code = code;
    this.category = category;
    this.message = message;
    this.retryable = retryable;
  }

  @JsonProperty("code")
  public String getCode() {
    return code;
  }

  @JsonProperty("code")
  public void setCode(String code) {
    this.code = code;
  }

  @JsonProperty("category")
  public CategoryEnum getCategory() {
    return category;
  }

  @JsonProperty("category")
  public void setCategory(CategoryEnum category) {
    this.category = category;
  }

  @JsonProperty("message")
  public String getMessage() {
    return message;
  }

  @JsonProperty("message")
  public void setMessage(String message) {
    this.message = message;
  }

  @JsonProperty("retryable")
  public Boolean getRetryable() {
    return retryable;
  }

  @JsonProperty("retryable")
  public void setRetryable(Boolean retryable) {
    this.retryable = retryable;
  }

  @JsonProperty("details")
  public Map<String, Object> getDetails() {
    return details;
  }

  @JsonProperty("details")
  public void setDetails(Map<String, Object> details) {
    this.details = details;
  }
}
