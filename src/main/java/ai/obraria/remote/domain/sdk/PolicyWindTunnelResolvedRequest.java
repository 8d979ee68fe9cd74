/*
 * Gives access to a request's payload after normalization.
 */
package ai.obraria.remote.domain.sdk;

import java.util.Map;

public interface PolicyWindTunnelResolvedRequest {
    Map<String, Object> normalizedPayload();
}
