package ai.obraria.remote.domain.sdk;

/**
 * Identity of a Policy Wind Tunnel pack: its id, the domain it belongs to, a label and a version.
 */
public record PolicyWindTunnelPackDescriptor(
        String packId,
        String domainId,
        String label,
        String version) {
}
