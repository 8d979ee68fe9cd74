/*
 * Pairs a base name with the raw bytes of a built evidence archive.
 */
package ai.obraria.remote.domain.sdk;

public record PolicyWindTunnelArchivePayload(String baseName, byte[] content) {
}
