/*
 * Carries a pair of epoch-millisecond instants, a previous and a current time, as a Jackson-mapped
 * bean with validation and schema annotations on its getters. Both values can be set by the
 * two-argument constructor, the Jackson setters or chained fluent methods, and equals, hashCode
 * and toString all use exactly these two fields.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

import org.springframework.lang.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainTimeWindow {

	private Long previousTimeEpochMs;

	private Long currentTimeEpochMs;

	public RemoteDomainTimeWindow() {
		super();
	}

	/**
	 * Constructor with only required parameters
	 */
	public RemoteDomainTimeWindow(Long previousTimeEpochMs, Long currentTimeEpochMs) {
		// Arguments are taken positionally as previous then current, so swapping them compiles
		// silently since both are Long.
		this.previousTimeEpochMs = previousTimeEpochMs;
		this.currentTimeEpochMs = currentTimeEpochMs;
	}

	public RemoteDomainTimeWindow previousTimeEpochMs(Long previousTimeEpochMs) {
		this.previousTimeEpochMs = previousTimeEpochMs;
		return this;
	}

	/**
	 * Previous time value in epoch milliseconds.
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

	public RemoteDomainTimeWindow currentTimeEpochMs(Long currentTimeEpochMs) {
		this.currentTimeEpochMs = currentTimeEpochMs;
		return this;
	}

	/**
	 * Current time value in epoch milliseconds.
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
		// Because of the getClass check, this never equals a RemoteDomainTurnContextTimeWindow,
		// even one holding the same two values.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RemoteDomainTimeWindow remoteDomainTimeWindow = (RemoteDomainTimeWindow) o;
		return Objects.equals(this.previousTimeEpochMs, remoteDomainTimeWindow.previousTimeEpochMs) &&
			Objects.equals(this.currentTimeEpochMs, remoteDomainTimeWindow.currentTimeEpochMs);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, e.g. two instances holding 1000 and 2000
		// compare equal and hash alike.
		return Objects.hash(previousTimeEpochMs, currentTimeEpochMs);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class RemoteDomainTimeWindow {\n");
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
