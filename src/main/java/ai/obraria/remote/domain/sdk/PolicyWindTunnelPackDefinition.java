/*
 * Contract a domain pack implements on top of its manifest: normalize an incoming payload (by
 * default an immutable copy), build a run summary, and optionally render experiment card text.
 */
package ai.obraria.remote.domain.sdk;

import java.time.OffsetDateTime;
import java.util.Map;

/**
 * Provider SPI for Policy Wind Tunnel domain packs.
 */
public interface PolicyWindTunnelPackDefinition extends PolicyWindTunnelPackManifest {
    default Map<String, Object> normalizePayload(Map<String, Object> payload) {
        return payload == null ? Map.of() : Map.copyOf(payload);
    }

    Map<String, Object> buildSummary(
            String runId,
            Map<String, Object> parameters,
            OffsetDateTime startedAt);

    default String buildExperimentCard(String runId, Map<String, Object> summary) {
        return "";
    }
}
