/*
 * Jackson-bound holder for an evaluation run report: schema version, run metadata, summary,
 * per-scenario results kept as loose maps, and a generation time. Both classes ignore unknown JSON
 * properties, and the setters store values without checking them.
 */
package ai.obraria.remote.domain.sdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * Assembled report from an evaluation run.
 * Contains run information, scenario results and the evaluation summary.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluationRunReport {

    private String schemaVersion;
    private EvaluationRunInfo run;
    private EvaluationSummary summary;
    /**
     * Untyped maps let any scenario fields pass through without a fixed schema.
     */
    private List<Map<String, Object>> scenarioResults;
    /**
     * Kept as text with no parsing or format check; it is separate from the run's own generatedAt.
     */
    private String generatedAt;

    public EvaluationRunReport() {
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public EvaluationRunInfo getRun() {
        return run;
    }

    public void setRun(EvaluationRunInfo run) {
        this.run = run;
    }

    public EvaluationSummary getSummary() {
        return summary;
    }

    public void setSummary(EvaluationSummary summary) {
        this.summary = summary;
    }

    public List<Map<String, Object>> getScenarioResults() {
        return scenarioResults;
    }

    public void setScenarioResults(List<Map<String, Object>> scenarioResults) {
        this.scenarioResults = scenarioResults;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    /**
     * Run metadata: identifier, manifest path, endpoint map and artifact references, all stored as
     * text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EvaluationRunInfo {

        private String runId;
        private String manifestPath;
        private String generatedAt;
        private Map<String, String> endpoints;
        private String canonicalArtifactRef;
        private String replayContractSnapshotRef;

        /**
         * The public no-argument constructor lets Jackson create the object before filling it
         * through setters.
         */
        public EvaluationRunInfo() {
        }

        public String getRunId() {
            return runId;
        }

        public void setRunId(String runId) {
            this.runId = runId;
        }

        public String getManifestPath() {
            return manifestPath;
        }

        public void setManifestPath(String manifestPath) {
            this.manifestPath = manifestPath;
        }

        public String getGeneratedAt() {
            return generatedAt;
        }

        public void setGeneratedAt(String generatedAt) {
            this.generatedAt = generatedAt;
        }

        public Map<String, String> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(Map<String, String> endpoints) {
            this.endpoints = endpoints;
        }

        public String getCanonicalArtifactRef() {
            return canonicalArtifactRef;
        }

        public void setCanonicalArtifactRef(String canonicalArtifactRef) {
            this.canonicalArtifactRef = canonicalArtifactRef;
        }

        public String getReplayContractSnapshotRef() {
            return replayContractSnapshotRef;
        }

        public void setReplayContractSnapshotRef(String replayContractSnapshotRef) {
            this.replayContractSnapshotRef = replayContractSnapshotRef;
        }
    }
}
