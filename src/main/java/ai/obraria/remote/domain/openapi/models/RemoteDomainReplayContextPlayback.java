package ai.obraria.remote.domain.openapi.models;

import java.util.HashMap;

/**
 * Playback settings of a replay. No field is fixed, so it is kept as a free-form object and comes back as sent.
 */
public class RemoteDomainReplayContextPlayback extends HashMap<String, Object> {
}
