/*
 * Carries an artifact's type, content type, filename and raw bytes as read for a run.
 */
package ai.obraria.remote.domain.sdk;

public record PolicyWindTunnelArtifactPayload(String type, String contentType, String filename, byte[] content) {
}
