package ai.obraria.remote.domain.openapi.models;

import java.util.HashMap;

/**
 * Deterministic-replay settings. No field is fixed, so it is kept as a free-form object and comes back as sent.
 */
public class RemoteDomainReplayContextDeterministic extends HashMap<String, Object> {
}
