/*
 * Declares the host services a wind-tunnel provider can call: the workspace path and service URLs,
 * creating, finding and updating experiment and run records, registering artifacts, linking
 * evaluations, and evaluating and comparing suites. A run is created from a
 * PolicyWindTunnelRunCreateRequest, changed through a PolicyWindTunnelRunUpdate and read back as a
 * PolicyWindTunnelStoredRun, and these nested records add no validation of their own.
 */
package ai.obraria.remote.domain.sdk;

import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.Map;
import java.util.Optional;

/**
 * Host services exposed to a pack-owned wind tunnel execution provider.
 */
public interface PolicyWindTunnelExecutionContext {

    Path workspaceRoot();

    String agentRuntimeUrl();

    String simulatorUrl();

    String dependencyUrl(String dependencyId);

    /**
     * The default returns an empty map for any pack id, so a host that does not override it
     * reports no metadata.
     */
    default Map<String, Object> packMetadata(String packId) {
        return Map.of();
    }

    void createExperiment(
            String experimentId,
            String scenarioId,
            String branchType,
            String compareMode,
            String policyPreset,
            String status);

    void createRun(PolicyWindTunnelRunCreateRequest request);

    Optional<PolicyWindTunnelStoredRun> findRun(String runId);

    void updateRun(String runId, PolicyWindTunnelRunUpdate request);

    void registerArtifact(String runId, String canonicalType, String filename, String schemaVersion);

    Map<String, String> registeredArtifacts(String runId);

    void linkEvaluation(String runId, String evaluationRunId);

    Map<String, Object> evaluateSuite(Map<String, Object> payload, String traceId);

    Map<String, Object> compareEvaluations(Map<String, Object> baseline, Map<String, Object> candidate);

    record PolicyWindTunnelRunCreateRequest(
            String runId,
            String experimentId,
            String scenarioId,
            String branchType,
            String compareMode,
            String presetId,
            String status,
            Long startedAtEpochMs,
            String summaryPath,
            String bundlePath,
            Map<String, Object> metadata) {
    }

    /**
     * Carries no runId, because updateRun takes the target run separately.
     */
    record PolicyWindTunnelRunUpdate(
            String status,
            String summaryPath,
            String bundlePath,
            Long completedAtEpochMs,
            Map<String, Object> metadata) {
    }

    record PolicyWindTunnelStoredRun(
            String runId,
            String status,
            String summaryPath,
            String bundlePath,
            String evaluationRunId,
            Long startedAtEpochMs,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> metadata) {
    }
}
