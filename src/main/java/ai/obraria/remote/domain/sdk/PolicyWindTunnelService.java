/*
 * Operations a provider exposes: describe the pack and presets, start a run with an idempotency
 * key, read runs, and fetch a run's bundle, artifacts and evidence pack. Lifecycle control and the
 * readiness metadata methods are optional; their defaults throw UnsupportedOperationException, so
 * callers must expect that from providers that don't override them.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Map;

public interface PolicyWindTunnelService {
    Map<String, Object> pack();
    Map<String, Object> presets();
    Map<String, Object> startRun(Map<String, Object> payload, String idempotencyKey);
    Map<String, Object> getRun(String runId);
    default Map<String, Object> controlRun(String runId, Map<String, Object> payload) {
        throw new UnsupportedOperationException(
                "Policy Wind Tunnel lifecycle control is not supported by this provider."
        );
    }
    Map<String, Object> bundle(String runId);
    PolicyWindTunnelBinaryPayload artifact(String runId, String artifactType);
    default PolicyWindTunnelArtifactMetadata artifactMetadata(String runId, String artifactType) {
        throw new UnsupportedOperationException(
                "Policy Wind Tunnel artifact readiness is not supported by this provider."
        );
    }
    PolicyWindTunnelBinaryPayload evidencePack(String runId);
    default PolicyWindTunnelArtifactMetadata evidencePackMetadata(String runId) {
        throw new UnsupportedOperationException(
                "Policy Wind Tunnel evidence-pack readiness is not supported by this provider."
        );
    }
}
