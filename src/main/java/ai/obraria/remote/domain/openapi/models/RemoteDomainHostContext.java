package ai.obraria.remote.domain.openapi.models;

import java.util.HashMap;

/**
 * What the host tells about itself on each request. No field is fixed, so it is kept as a free-form object and comes back as sent.
 */
public class RemoteDomainHostContext extends HashMap<String, Object> {
}
