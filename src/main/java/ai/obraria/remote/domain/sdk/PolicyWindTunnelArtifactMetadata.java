/*
 * Describes an artifact's media type and filename; a null or blank value falls back to
 * application/octet-stream or artifact.bin.
 */
package ai.obraria.remote.domain.sdk;

public record PolicyWindTunnelArtifactMetadata(String mediaType, String filename) {

    public PolicyWindTunnelArtifactMetadata {
        mediaType = mediaType == null || mediaType.isBlank() ? "application/octet-stream" : mediaType.trim();
        filename = filename == null || filename.isBlank() ? "artifact.bin" : filename.trim();
    }
}
