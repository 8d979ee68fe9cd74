/*
 * Represents one scheduled entry as a plain Jackson bean with a no-argument constructor and paired
 * getters and setters. The class-level NON_NULL rule drops any field left null from the JSON it
 * writes, so a reader sees only the fields that were set.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.time.OffsetDateTime;

/**
 * One upcoming scheduled item in a projection.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainScheduleItem {

  private String description;

  /**
   * Type and frequency are free strings rather than enums, so any value is accepted on read and
   * written back unchanged.
   */
  private String type;

  private String frequency;

  private OffsetDateTime nextExecution;

  /**
   * BigDecimal keeps the decimal digits and scale exactly as read, so 10.10 stays 10.10 instead of
   * passing through a double.
   */
  private BigDecimal amount;

  public RemoteDomainScheduleItem() {
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  @JsonProperty("type")
  public void setType(String type) {
    this.type = type;
  }

  @JsonProperty("frequency")
  public String getFrequency() {
    return frequency;
  }

  @JsonProperty("frequency")
  public void setFrequency(String frequency) {
    this.frequency = frequency;
  }

  @JsonProperty("nextExecution")
  public OffsetDateTime getNextExecution() {
    return nextExecution;
  }

  @JsonProperty("nextExecution")
  public void setNextExecution(OffsetDateTime nextExecution) {
    this.nextExecution = nextExecution;
  }

  @JsonProperty("amount")
  public BigDecimal getAmount() {
    return amount;
  }

  @JsonProperty("amount")
  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }
}
