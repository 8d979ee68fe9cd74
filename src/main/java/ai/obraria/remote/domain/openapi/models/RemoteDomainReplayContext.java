/*
 * Groups optional replay settings of a simulation: a seed, a start time, playback and
 * deterministic sub-settings, a contract version and a last-update time. Every field is nullable
 * and starts null, so a fresh instance serializes as {}. Values enter through fluent methods,
 * setters or Jackson binding and are stored as given, with no range or consistency checks.
 * Equality, hashing and the text form cover all six fields.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Null fields are omitted from the JSON, so a seed of 0 is written as "seed":0 while an unset seed
 * is left out. The boxed types keep those two cases apart.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainReplayContext {

    @Nullable
    private Long seed;

    @Nullable
    private Long simulationStartEpochMs;

    /**
     * Nested settings object. It is validated through the Valid mark on its getter, but only when
     * it is non-null.
     */
    @Nullable
    private RemoteDomainReplayContextPlayback playback;

    @Nullable
    private RemoteDomainReplayContextDeterministic deterministic;

    /**
     * Integer rather than int, so an absent version stays distinct from version 0.
     */
    @Nullable
    private Integer contractVersion;

    @Nullable
    private Long updatedAtEpochMs;

    /**
     * This is the only constructor, so instances start empty and are filled by chaining, e.g. new
     * RemoteDomainReplayContext().seed(42L).contractVersion(1).
     */
    public RemoteDomainReplayContext() {
    }

    /**
     * Returns this for chaining. Passing null clears the field and removes "seed" from the JSON.
     */
    public RemoteDomainReplayContext seed(@Nullable Long seed) {
        this.seed = seed;
        return this;
    }

      /**
      * Random seed of the simulation.
      * @return seed
      */
      
    @Schema(name = "seed", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("seed")
    @Nullable
    public Long getSeed() {
        // May return null. Assigning the result straight to a primitive long throws
        // NullPointerException when no seed is set.
        return seed;
    }

    @JsonProperty("seed")
    public void setSeed(@Nullable Long seed) {
        this.seed = seed;
    }

    /**
     * Stored independently of updatedAtEpochMs. The class does not relate or order the two times.
     */
    public RemoteDomainReplayContext simulationStartEpochMs(@Nullable Long simulationStartEpochMs) {
        this.simulationStartEpochMs = simulationStartEpochMs;
        return this;
    }

      /**
      * Simulation start timestamp (epoch ms).
      * @return simulationStartEpochMs
      */
      
    @Schema(name = "simulationStartEpochMs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("simulationStartEpochMs")
    @Nullable
    public Long getSimulationStartEpochMs() {
        return simulationStartEpochMs;
    }

    @JsonProperty("simulationStartEpochMs")
    public void setSimulationStartEpochMs(@Nullable Long simulationStartEpochMs) {
        this.simulationStartEpochMs = simulationStartEpochMs;
    }

    /**
     * Replaces the whole playback object with the given reference; null removes it from output.
     */
    public RemoteDomainReplayContext playback(@Nullable RemoteDomainReplayContextPlayback playback) {
        this.playback = playback;
        return this;
    }

      /**
      * Replay playback settings.
      * @return playback
      */
      @Valid 
    @Schema(name = "playback", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("playback")
    @Nullable
    public RemoteDomainReplayContextPlayback getPlayback() {
        // Returns the stored reference, so changes made through it alter this context.
        return playback;
    }

    @JsonProperty("playback")
    public void setPlayback(@Nullable RemoteDomainReplayContextPlayback playback) {
        this.playback = playback;
    }

    /**
     * Replaces the deterministic settings with the given reference; null removes them from output.
     */
    public RemoteDomainReplayContext deterministic(@Nullable RemoteDomainReplayContextDeterministic deterministic) {
        this.deterministic = deterministic;
        return this;
    }

      /**
      * Deterministic replay settings.
      * @return deterministic
      */
      @Valid 
    @Schema(name = "deterministic", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("deterministic")
    @Nullable
    public RemoteDomainReplayContextDeterministic getDeterministic() {
        return deterministic;
    }

    @JsonProperty("deterministic")
    public void setDeterministic(@Nullable RemoteDomainReplayContextDeterministic deterministic) {
        this.deterministic = deterministic;
    }

    public RemoteDomainReplayContext contractVersion(@Nullable Integer contractVersion) {
        this.contractVersion = contractVersion;
        return this;
    }

      /**
      * Replay contract version.
      * @return contractVersion
      */
      
    @Schema(name = "contractVersion", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("contractVersion")
    @Nullable
    public Integer getContractVersion() {
        return contractVersion;
    }

    @JsonProperty("contractVersion")
    public void setContractVersion(@Nullable Integer contractVersion) {
        this.contractVersion = contractVersion;
    }

    /**
     * Stored as given. Nothing here updates it when other fields change, so callers keep it
     * current themselves.
     */
    public RemoteDomainReplayContext updatedAtEpochMs(@Nullable Long updatedAtEpochMs) {
        this.updatedAtEpochMs = updatedAtEpochMs;
        return this;
    }

      /**
      * When the replay settings were last updated (epoch ms).
      * @return updatedAtEpochMs
      */
      
    @Schema(name = "updatedAtEpochMs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("updatedAtEpochMs")
    @Nullable
    public Long getUpdatedAtEpochMs() {
        return updatedAtEpochMs;
    }

    @JsonProperty("updatedAtEpochMs")
    public void setUpdatedAtEpochMs(@Nullable Long updatedAtEpochMs) {
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain context.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteDomainReplayContext remoteDomainReplayContext = (RemoteDomainReplayContext) o;
        // Objects.equals matches two unset fields, but an unset field never matches a set one. A
        // context with seed null and one with seed 0 are therefore unequal.
        return Objects.equals(this.seed, remoteDomainReplayContext.seed) &&
        Objects.equals(this.simulationStartEpochMs, remoteDomainReplayContext.simulationStartEpochMs) &&
        Objects.equals(this.playback, remoteDomainReplayContext.playback) &&
        Objects.equals(this.deterministic, remoteDomainReplayContext.deterministic) &&
        Objects.equals(this.contractVersion, remoteDomainReplayContext.contractVersion) &&
        Objects.equals(this.updatedAtEpochMs, remoteDomainReplayContext.updatedAtEpochMs);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. playback and deterministic contribute
        // through their own hashCode.
        return Objects.hash(seed, simulationStartEpochMs, playback, deterministic, contractVersion, updatedAtEpochMs);
    }

    @Override
    public String toString() {
        // Prints each of the six fields on its own line under its name.
        StringBuilder sb = new StringBuilder();
        sb.append("class RemoteDomainReplayContext {\n");
        sb.append("    seed: ").append(toIndentedString(seed)).append("\n");
        sb.append("    simulationStartEpochMs: ").append(toIndentedString(simulationStartEpochMs)).append("\n");
        sb.append("    playback: ").append(toIndentedString(playback)).append("\n");
        sb.append("    deterministic: ").append(toIndentedString(deterministic)).append("\n");
        sb.append("    contractVersion: ").append(toIndentedString(contractVersion)).append("\n");
        sb.append("    updatedAtEpochMs: ").append(toIndentedString(updatedAtEpochMs)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(@Nullable Object o) {
        // Null prints as null. Otherwise every newline gains four spaces, so the multi-line text
        // of playback or deterministic nests one level in.
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
