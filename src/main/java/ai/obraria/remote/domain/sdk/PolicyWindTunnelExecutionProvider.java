/*
 * Defines what a pack supplies to run wind-tunnel experiments: its pack id, starting a run and
 * reading a run's status are required, while run control, bundle and artifact reads, evidence-pack
 * building and the two readiness checks may be left as defaults. Every operation receives the
 * host's PolicyWindTunnelExecutionContext to reach host services. Each default builds its
 * exception through unsupported, so the message names the pack and the operation.
 */
package ai.obraria.remote.domain.sdk;

import java.io.IOException;
import java.util.Map;

/**
 * Pack-facing execution/runtime provider for the wind-tunnel run lifecycle.
 *
 * <p>Optional capabilities default to throwing {@link UnsupportedOperationException}.
 */
public interface PolicyWindTunnelExecutionProvider {

    String packId();

    PolicyWindTunnelRunRecord startRun(
            PolicyWindTunnelExecutionContext context,
            Map<String, Object> payload,
            String traceId);

    PolicyWindTunnelRunRecord getRunStatus(
            PolicyWindTunnelExecutionContext context,
            String runId);

    default PolicyWindTunnelRunRecord controlRun(
            PolicyWindTunnelExecutionContext context,
            String runId,
            String action,
            Map<String, Object> payload) {
        throw unsupported("control run lifecycle");
    }

    default Map<String, Object> loadBundle(
            PolicyWindTunnelExecutionContext context,
            String runId) throws IOException {
        throw unsupported("load bundles");
    }

    default PolicyWindTunnelArtifactPayload readArtifact(
            PolicyWindTunnelExecutionContext context,
            String runId,
            String artifactType) throws IOException {
        throw unsupported("read artifacts");
    }

    default PolicyWindTunnelArtifactMetadata readArtifactMetadata(
            PolicyWindTunnelExecutionContext context,
            String runId,
            String artifactType) throws IOException {
        throw unsupported("check artifact readiness");
    }

    default PolicyWindTunnelArchivePayload buildEvidencePack(
            PolicyWindTunnelExecutionContext context,
            String runId) throws IOException {
        throw unsupported("build evidence packs");
    }

    default PolicyWindTunnelArtifactMetadata buildEvidencePackMetadata(
            PolicyWindTunnelExecutionContext context,
            String runId) throws IOException {
        throw unsupported("check evidence pack readiness");
    }

    /**
     * Calls packId() on each use, so the message names the implementing pack, for example "Policy
     * Wind Tunnel execution provider p1 does not support read artifacts."
     */
    private UnsupportedOperationException unsupported(String operation) {
        return new UnsupportedOperationException(
                "Policy Wind Tunnel execution provider " + packId() + " does not support " + operation + ".");
    }
}
