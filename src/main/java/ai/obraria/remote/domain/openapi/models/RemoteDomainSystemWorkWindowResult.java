/*
 * Holds the outcome of one domain-system work window as a Jackson-mapped bean. It has four
 * required scalars: the window bounds in epoch milliseconds, plus evaluated and executed counts.
 * It also has five optional lists. Values come in through the Jackson setters, the required-args
 * constructor, or chained fluent methods that return this. They go out through the annotated
 * getters, which Bean Validation and the schema annotations inspect. The lists start empty and are
 * held by reference rather than copied, and equals, hashCode and toString each cover all nine
 * fields.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Jackson leaves out any property whose value is null, so an unset count or a list replaced with
 * null vanishes from the JSON, while an empty list still serializes as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainSystemWorkWindowResult {

	private Long windowStartEpochMs;

	private Long windowEndEpochMs;

	/**
	 * Boxed like the other scalars; nothing here ties it to executedWorkCount or to the size of
	 * workResults, so for example 5 evaluated with 7 executed is stored as given.
	 */
	private Integer evaluatedWorkCount;

	private Integer executedWorkCount;

	private List<@Valid RemoteDomainSystemWorkResult> workResults = new ArrayList<>();

	/**
	 * Each delta is a free-form map of string keys to arbitrary JSON values, and checkpointRefs
	 * and nextDueHints below share that shape; no structure is checked beyond what Jackson can
	 * bind.
	 */
	private List<Map<String, Object>> stateDeltas = new ArrayList<>();

	private List<Map<String, Object>> checkpointRefs = new ArrayList<>();

	private List<Map<String, Object>> nextDueHints = new ArrayList<>();

	private List<RemoteDomainCustomerDecisionTrigger> decisionTriggers = new ArrayList<>();

	public RemoteDomainSystemWorkWindowResult() {
		super();
	}

	/**
	 * Constructor with only required parameters
	 */
	public RemoteDomainSystemWorkWindowResult(Long windowStartEpochMs, Long windowEndEpochMs, Integer evaluatedWorkCount, Integer executedWorkCount) {
		// Field initializers have already run before this body, so the five lists are empty
		// ArrayLists here rather than null; only the four scalars come from the arguments, in the
		// order start, end, evaluated, executed.
		this.windowStartEpochMs = windowStartEpochMs;
		this.windowEndEpochMs = windowEndEpochMs;
		this.evaluatedWorkCount = evaluatedWorkCount;
		this.executedWorkCount = executedWorkCount;
	}

	/**
	 * Fluent form of the setter that returns this so calls chain, e.g. new
	 * RemoteDomainSystemWorkWindowResult().windowStartEpochMs(1000L).windowEndEpochMs(2000L); the
	 * other scalar fluent methods work the same way.
	 */
	public RemoteDomainSystemWorkWindowResult windowStartEpochMs(Long windowStartEpochMs) {
		this.windowStartEpochMs = windowStartEpochMs;
		return this;
	}

	/**
	 * Domain-system window start time.
	 * @return windowStartEpochMs
	*/
	@NotNull 
	@Schema(name = "windowStartEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("windowStartEpochMs")
	public Long getWindowStartEpochMs() {
		return windowStartEpochMs;
	}

	@JsonProperty("windowStartEpochMs")
	public void setWindowStartEpochMs(Long windowStartEpochMs) {
		this.windowStartEpochMs = windowStartEpochMs;
	}

	public RemoteDomainSystemWorkWindowResult windowEndEpochMs(Long windowEndEpochMs) {
		this.windowEndEpochMs = windowEndEpochMs;
		return this;
	}

	/**
	 * Domain-system window end time.
	 * @return windowEndEpochMs
	*/
	@NotNull 
	@Schema(name = "windowEndEpochMs", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("windowEndEpochMs")
	public Long getWindowEndEpochMs() {
		return windowEndEpochMs;
	}

	@JsonProperty("windowEndEpochMs")
	public void setWindowEndEpochMs(Long windowEndEpochMs) {
		this.windowEndEpochMs = windowEndEpochMs;
	}

	public RemoteDomainSystemWorkWindowResult evaluatedWorkCount(Integer evaluatedWorkCount) {
		this.evaluatedWorkCount = evaluatedWorkCount;
		return this;
	}

	/**
	 * Number of work items evaluated by the domain system.
	 * @return evaluatedWorkCount
	*/
	@NotNull 
	@Schema(name = "evaluatedWorkCount", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("evaluatedWorkCount")
	public Integer getEvaluatedWorkCount() {
		return evaluatedWorkCount;
	}

	@JsonProperty("evaluatedWorkCount")
	public void setEvaluatedWorkCount(Integer evaluatedWorkCount) {
		this.evaluatedWorkCount = evaluatedWorkCount;
	}

	public RemoteDomainSystemWorkWindowResult executedWorkCount(Integer executedWorkCount) {
		this.executedWorkCount = executedWorkCount;
		return this;
	}

	/**
	 * Number of work items executed by the domain system.
	 * @return executedWorkCount
	*/
	@NotNull 
	@Schema(name = "executedWorkCount", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty("executedWorkCount")
	public Integer getExecutedWorkCount() {
		return executedWorkCount;
	}

	@JsonProperty("executedWorkCount")
	public void setExecutedWorkCount(Integer executedWorkCount) {
		this.executedWorkCount = executedWorkCount;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes show up here
	 * and in equals; passing null makes the property vanish from JSON under NON_NULL.
	 */
	public RemoteDomainSystemWorkWindowResult workResults(List<@Valid RemoteDomainSystemWorkResult> workResults) {
		this.workResults = workResults;
		return this;
	}

	public RemoteDomainSystemWorkWindowResult addWorkResultsItem(RemoteDomainSystemWorkResult workResultsItem) {
		// Recreates the list when a setter or fluent method has put null here, so appending after
		// setWorkResults(null) yields a one-element list instead of a NullPointerException; if the
		// caller supplied an unmodifiable list, add throws instead.
		if (this.workResults == null) {
			this.workResults = new ArrayList<>();
		}
		this.workResults.add(workResultsItem);
		return this;
	}

	/**
	 * Optional domain-system work results for the window.
	 * @return workResults
	*/
	@Valid 
	@Schema(name = "workResults", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("workResults")
	public List<@Valid RemoteDomainSystemWorkResult> getWorkResults() {
		// Returns the live list, so callers that add to it change this object's state and its
		// hashCode.
		return workResults;
	}

	@JsonProperty("workResults")
	public void setWorkResults(List<@Valid RemoteDomainSystemWorkResult> workResults) {
		this.workResults = workResults;
	}

	public RemoteDomainSystemWorkWindowResult stateDeltas(List<Map<String, Object>> stateDeltas) {
		this.stateDeltas = stateDeltas;
		return this;
	}

	/**
	 * Same lazy recreation as addWorkResultsItem; a null map argument is appended as a null
	 * element rather than rejected.
	 */
	public RemoteDomainSystemWorkWindowResult addStateDeltasItem(Map<String, Object> stateDeltasItem) {
		if (this.stateDeltas == null) {
			this.stateDeltas = new ArrayList<>();
		}
		this.stateDeltas.add(stateDeltasItem);
		return this;
	}

	/**
	 * Optional domain-owned state deltas for evidence/reporting.
	 * @return stateDeltas
	*/
	@Valid 
	@Schema(name = "stateDeltas", description = "Optional domain-owned state deltas for evidence/reporting.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("stateDeltas")
	public List<Map<String, Object>> getStateDeltas() {
		return stateDeltas;
	}

	@JsonProperty("stateDeltas")
	public void setStateDeltas(List<Map<String, Object>> stateDeltas) {
		this.stateDeltas = stateDeltas;
	}

	public RemoteDomainSystemWorkWindowResult checkpointRefs(List<Map<String, Object>> checkpointRefs) {
		this.checkpointRefs = checkpointRefs;
		return this;
	}

	/**
	 * Follows the same pattern: recreate the list if it is null, append the map, return this for
	 * chaining.
	 */
	public RemoteDomainSystemWorkWindowResult addCheckpointRefsItem(Map<String, Object> checkpointRefsItem) {
		if (this.checkpointRefs == null) {
			this.checkpointRefs = new ArrayList<>();
		}
		this.checkpointRefs.add(checkpointRefsItem);
		return this;
	}

	/**
	 * Optional artifact/checkpoint references generated by the remote domain.
	 * @return checkpointRefs
	*/
	@Valid 
	@Schema(name = "checkpointRefs", description = "Optional artifact/checkpoint references generated by the remote domain.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("checkpointRefs")
	public List<Map<String, Object>> getCheckpointRefs() {
		return checkpointRefs;
	}

	@JsonProperty("checkpointRefs")
	public void setCheckpointRefs(List<Map<String, Object>> checkpointRefs) {
		this.checkpointRefs = checkpointRefs;
	}

	public RemoteDomainSystemWorkWindowResult nextDueHints(List<Map<String, Object>> nextDueHints) {
		this.nextDueHints = nextDueHints;
		return this;
	}

	public RemoteDomainSystemWorkWindowResult addNextDueHintsItem(Map<String, Object> nextDueHintsItem) {
		if (this.nextDueHints == null) {
			this.nextDueHints = new ArrayList<>();
		}
		this.nextDueHints.add(nextDueHintsItem);
		return this;
	}

	/**
	 * Optional provider hints for future domain-system work windows.
	 * @return nextDueHints
	*/
	@Valid 
	@Schema(name = "nextDueHints", description = "Optional provider hints for future domain-system work windows.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("nextDueHints")
	public List<Map<String, Object>> getNextDueHints() {
		return nextDueHints;
	}

	@JsonProperty("nextDueHints")
	public void setNextDueHints(List<Map<String, Object>> nextDueHints) {
		this.nextDueHints = nextDueHints;
	}

	public RemoteDomainSystemWorkWindowResult decisionTriggers(List<RemoteDomainCustomerDecisionTrigger> decisionTriggers) {
		this.decisionTriggers = decisionTriggers;
		return this;
	}

	/**
	 * Same lazy recreation and chaining as the other add methods, appending to whichever list
	 * object decisionTriggers currently references.
	 */
	public RemoteDomainSystemWorkWindowResult addDecisionTriggersItem(RemoteDomainCustomerDecisionTrigger decisionTriggersItem) {
		if (this.decisionTriggers == null) {
			this.decisionTriggers = new ArrayList<>();
		}
		this.decisionTriggers.add(decisionTriggersItem);
		return this;
	}

	/**
	 * Optional domain-fact triggers that can create customer decision opportunities. These are not prompts and must not contain prompt, provider output, or chain-of-thought fields at any nesting level.
	 * @return decisionTriggers
	*/
	@Valid 
	@Schema(name = "decisionTriggers", description = "Optional domain-fact triggers that can create customer decision opportunities. These are not prompts and must not contain prompt, provider output, or chain-of-thought fields at any nesting level.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@JsonProperty("decisionTriggers")
	public List<RemoteDomainCustomerDecisionTrigger> getDecisionTriggers() {
		return decisionTriggers;
	}

	@JsonProperty("decisionTriggers")
	public void setDecisionTriggers(List<RemoteDomainCustomerDecisionTrigger> decisionTriggers) {
		this.decisionTriggers = decisionTriggers;
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuit before the field-by-field comparison.
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain one
		// even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RemoteDomainSystemWorkWindowResult remoteDomainSystemWorkWindowResult = (RemoteDomainSystemWorkWindowResult) o;
		// Compares all nine fields with Objects.equals, which treats two nulls as equal; list
		// fields compare element by element in order, so the same work results in a different
		// order make the objects unequal.
		return Objects.equals(this.windowStartEpochMs, remoteDomainSystemWorkWindowResult.windowStartEpochMs) &&
			Objects.equals(this.windowEndEpochMs, remoteDomainSystemWorkWindowResult.windowEndEpochMs) &&
			Objects.equals(this.evaluatedWorkCount, remoteDomainSystemWorkWindowResult.evaluatedWorkCount) &&
			Objects.equals(this.executedWorkCount, remoteDomainSystemWorkWindowResult.executedWorkCount) &&
			Objects.equals(this.workResults, remoteDomainSystemWorkWindowResult.workResults) &&
			Objects.equals(this.stateDeltas, remoteDomainSystemWorkWindowResult.stateDeltas) &&
			Objects.equals(this.checkpointRefs, remoteDomainSystemWorkWindowResult.checkpointRefs) &&
			Objects.equals(this.nextDueHints, remoteDomainSystemWorkWindowResult.nextDueHints) &&
			Objects.equals(this.decisionTriggers, remoteDomainSystemWorkWindowResult.decisionTriggers);
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal objects get equal hashes;
		// because the lists are live, mutating one after putting the object in a HashSet changes
		// its hash.
		return Objects.hash(windowStartEpochMs, windowEndEpochMs, evaluatedWorkCount, executedWorkCount, workResults, stateDeltas, checkpointRefs, nextDueHints, decisionTriggers);
	}

	@Override
	public String toString() {
		// Builds a multi-line dump with one four-space-indented line per field in declaration
		// order, passing each value through toIndentedString so nested model dumps stay aligned.
		StringBuilder sb = new StringBuilder();
		sb.append("class RemoteDomainSystemWorkWindowResult {\n");
		sb.append("    windowStartEpochMs: ").append(toIndentedString(windowStartEpochMs)).append("\n");
		sb.append("    windowEndEpochMs: ").append(toIndentedString(windowEndEpochMs)).append("\n");
		sb.append("    evaluatedWorkCount: ").append(toIndentedString(evaluatedWorkCount)).append("\n");
		sb.append("    executedWorkCount: ").append(toIndentedString(executedWorkCount)).append("\n");
		sb.append("    workResults: ").append(toIndentedString(workResults)).append("\n");
		sb.append("    stateDeltas: ").append(toIndentedString(stateDeltas)).append("\n");
		sb.append("    checkpointRefs: ").append(toIndentedString(checkpointRefs)).append("\n");
		sb.append("    nextDueHints: ").append(toIndentedString(nextDueHints)).append("\n");
		sb.append("    decisionTriggers: ").append(toIndentedString(decisionTriggers)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(@Nullable Object o) {
		// Replaces every newline with a newline plus four spaces, so a nested dump whose lines are
		// "class X {", "    a: 1", "}" comes back with its second and third lines pushed four
		// spaces deeper, while its first line stays on the caller's line; null prints as the word
		// null.
		return o == null ? "null" : o.toString().replace("\n", "\n    ");
	}
}
