/*
 * Immutable snapshot of one run: identity, status and phase, timing and progress, phase timings,
 * recent log lines, error details, and bundle and evidence-pack locations.
 */
package ai.obraria.remote.domain.sdk;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

public record PolicyWindTunnelRunRecord(
        String runId,
        String status,
        String statusUrl,
        String phase,
        Map<String, Object> parameters,
        OffsetDateTime startedAt,
        OffsetDateTime updatedAt,
        Double progress,
        List<Map<String, Object>> phaseTimings,
        List<String> logTail,
        Map<String, Object> error,
        boolean bundleReady,
        String bundleUrl,
        String evidencePackUrl
) {
}
