/*
 * Bundles one turn's time window with the list of work due in it, as a Jackson-mapped bean. Both
 * properties are required by the @NotNull getters, and validation cascades through @Valid into the
 * window and into each due item. The field-level empty list lets callers append items at once. The
 * two-argument constructor and the setters instead replace that list wholesale.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainTurnContext {

	private RemoteDomainTurnContextTimeWindow timeWindow;

	private List<@Valid RemoteDomainDueWorkItem> dueWork = new ArrayList<>();

	public RemoteDomainTurnContext() {
		super();
	}

	/**
	 * Constructor with only required parameters
	 */
	public RemoteDomainTurnContext(RemoteDomainTurnContextTimeWindow timeWindow, List<@Valid RemoteDomainDueWorkItem> dueWork) {
		this.timeWindow = timeWindow;
		// Assigns the given list directly, replacing the empty default; passing null leaves
		// dueWork null until addDueWorkItem recreates it.
		this.dueWork = dueWork;
	}

	public RemoteDomainTurnContext timeWindow(RemoteDomainTurnContextTimeWindow timeWindow) {
		this.timeWindow = timeWindow;
		return this;
	}

	/**
	 * Get timeWindow
	 * @return timeWindow
	*/
	@NotNull @Valid 
	@Schema(name = "timeWindow", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("timeWindow")
	public RemoteDomainTurnContextTimeWindow getTimeWindow() {
		return timeWindow;
	}

	@JsonProperty("timeWindow")
	public void setTimeWindow(RemoteDomainTurnContextTimeWindow timeWindow) {
		this.timeWindow = timeWindow;
	}

	public RemoteDomainTurnContext dueWork(List<@Valid RemoteDomainDueWorkItem> dueWork) {
		this.dueWork = dueWork;
		return this;
	}

	public RemoteDomainTurnContext addDueWorkItem(RemoteDomainDueWorkItem dueWorkItem) {
		// Recreates the list when it was set to null, so adding after setDueWork(null) gives a
		// one-element list rather than a NullPointerException.
		if (this.dueWork == null) {
			this.dueWork = new ArrayList<>();
		}
		this.dueWork.add(dueWorkItem);
		return this;
	}

	/**
	 * Work due in the current window.
	 * @return dueWork
	*/
	@NotNull @Valid 
	@Schema(name = "dueWork", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("dueWork")
	public List<@Valid RemoteDomainDueWorkItem> getDueWork() {
		// Returns the live list, so additions by the caller change this object, its equality and
		// its hash.
		return dueWork;
	}

	@JsonProperty("dueWork")
	public void setDueWork(List<@Valid RemoteDomainDueWorkItem> dueWork) {
		this.dueWork = dueWork;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RemoteDomainTurnContext remoteDomainTurnContext = (RemoteDomainTurnContext) o;
		// Compares both fields with Objects.equals; dueWork compares item by item in order, and
		// timeWindow relies on RemoteDomainTurnContextTimeWindow.equals.
		return Objects.equals(this.timeWindow, remoteDomainTurnContext.timeWindow) &&
			Objects.equals(this.dueWork, remoteDomainTurnContext.dueWork);
	}

	@Override
	public int hashCode() {
		return Objects.hash(timeWindow, dueWork);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class RemoteDomainTurnContext {\n");
		sb.append("    timeWindow: ").append(toIndentedString(timeWindow)).append("\n");
		sb.append("    dueWork: ").append(toIndentedString(dueWork)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(@Nullable Object o) {
		return o == null ? "null" : o.toString().replace("\n", "\n    ");
	}
}
