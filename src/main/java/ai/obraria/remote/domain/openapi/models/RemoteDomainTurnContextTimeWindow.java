/*
 * Holds the start and end of a turn's window as two epoch-millisecond values, and is the type of
 * RemoteDomainTurnContext's timeWindow. It mirrors RemoteDomainTimeWindow field for field but is a
 * separate class, so instances of the two never compare equal. Construction, fluent setters,
 * Jackson accessors, equals, hashCode and toString all work on just these two fields.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Gives Jackson a logical type name for this class, used only where type ids are written; ordinary
 * serialization still emits just the two properties, with nulls dropped by NON_NULL.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("RemoteDomainTurnContext_timeWindow")
public class RemoteDomainTurnContextTimeWindow {

	private Long previousTimeEpochMs;

	private Long currentTimeEpochMs;

	public RemoteDomainTurnContextTimeWindow() {
		super();
	}

	/**
	 * Constructor with only required parameters
	 */
	public RemoteDomainTurnContextTimeWindow(Long previousTimeEpochMs, Long currentTimeEpochMs) {
		// Arguments are positional, start then end; both are Long, so swapping them is not caught
		// at compile time.
		this.previousTimeEpochMs = previousTimeEpochMs;
		this.currentTimeEpochMs = currentTimeEpochMs;
	}

	public RemoteDomainTurnContextTimeWindow previousTimeEpochMs(Long previousTimeEpochMs) {
		this.previousTimeEpochMs = previousTimeEpochMs;
		return this;
	}

	/**
	 * Time window start instant epoch milliseconds.
	 * @return previousTimeEpochMs
	*/
	@NotNull 
	@Schema(name = "previousTimeEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("previousTimeEpochMs")
	public Long getPreviousTimeEpochMs() {
		return previousTimeEpochMs;
	}

	@JsonProperty("previousTimeEpochMs")
	public void setPreviousTimeEpochMs(Long previousTimeEpochMs) {
		this.previousTimeEpochMs = previousTimeEpochMs;
	}

	public RemoteDomainTurnContextTimeWindow currentTimeEpochMs(Long currentTimeEpochMs) {
		this.currentTimeEpochMs = currentTimeEpochMs;
		return this;
	}

	/**
	 * Time window end instant epoch milliseconds.
	 * @return currentTimeEpochMs
	*/
	@NotNull 
	@Schema(name = "currentTimeEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("currentTimeEpochMs")
	public Long getCurrentTimeEpochMs() {
		return currentTimeEpochMs;
	}

	@JsonProperty("currentTimeEpochMs")
	public void setCurrentTimeEpochMs(Long currentTimeEpochMs) {
		this.currentTimeEpochMs = currentTimeEpochMs;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass check keeps instances of RemoteDomainTimeWindow unequal to this one even
		// when both epoch values match.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RemoteDomainTurnContextTimeWindow remoteDomainTurnContextTimeWindow = (RemoteDomainTurnContextTimeWindow) o;
		return Objects.equals(this.previousTimeEpochMs, remoteDomainTurnContextTimeWindow.previousTimeEpochMs) &&
			Objects.equals(this.currentTimeEpochMs, remoteDomainTurnContextTimeWindow.currentTimeEpochMs);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, e.g. two windows holding 1000 and 2000
		// compare equal and hash alike.
		return Objects.hash(previousTimeEpochMs, currentTimeEpochMs);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class RemoteDomainTurnContextTimeWindow {\n");
		sb.append("    previousTimeEpochMs: ").append(toIndentedString(previousTimeEpochMs)).append("\n");
		sb.append("    currentTimeEpochMs: ").append(toIndentedString(currentTimeEpochMs)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(@Nullable Object o) {
		// Indents any newline by four spaces; a Long contains none, so it prints unchanged, and
		// null prints as the word null.
		return o == null ? "null" : o.toString().replace("\n", "\n    ");
	}
}
