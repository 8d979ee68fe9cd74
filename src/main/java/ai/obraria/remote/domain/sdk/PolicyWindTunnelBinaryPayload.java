/*
 * Holds binary content with a media type and filename, defaulting blank text the same way
 * PolicyWindTunnelArtifactMetadata does.
 */
package ai.obraria.remote.domain.sdk;

public record PolicyWindTunnelBinaryPayload(
        byte[] content,
        String mediaType,
        String filename) {

    public PolicyWindTunnelBinaryPayload {
        content = content == null ? new byte[0] : content.clone();
        mediaType = hasText(mediaType) ? mediaType.trim() : "application/octet-stream";
        filename = hasText(filename) ? filename.trim() : "artifact.bin";
    }

    /**
     * Returns a fresh copy on each call, so callers cannot change the stored array; a null input
     * is stored as an empty array.
     */
    public byte[] content() {
        return content.clone();
    }

    private static boolean hasText(String value) {
        return value != null && !value.isBlank();
    }
}
