/*
 * Exposes a PolicyWindTunnelService over HTTP under a configurable base path that defaults to
 * /policy-wind-tunnel. JSON endpoints pass the service's maps straight through with 200. Artifact
 * and evidence-pack downloads wrap the service's binary payload with its content type and an
 * attachment Content-Disposition. The readiness endpoints return 204 with the same headers but no
 * body, so a client can see the type and filename before downloading. A missing request body
 * becomes an empty map and a missing role header becomes an empty string, so the service is never
 * given null for these.
 */
package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.sdk.PolicyWindTunnelArtifactMetadata;
import ai.obraria.remote.domain.sdk.PolicyWindTunnelBinaryPayload;
import ai.obraria.remote.domain.sdk.PolicyWindTunnelService;

import java.util.Map;

import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Cross-origin requests are accepted from any origin pattern; the base path is read from
 * obraria.remote-domain.policy-wind-tunnel.base-path.
 */
@RestController
@CrossOrigin(originPatterns = "*")
@RequestMapping("${obraria.remote-domain.policy-wind-tunnel.base-path:/policy-wind-tunnel}")
public class PolicyWindTunnelControllerAdapter {

    /**
     * Single delegate for every endpoint; the controller keeps no state of its own.
     */
    private final PolicyWindTunnelService service;

    public PolicyWindTunnelControllerAdapter(PolicyWindTunnelService service) {
        this.service = service;
    }

    @GetMapping("/pack")
    public ResponseEntity<Map<String, Object>> pack() {
        return ResponseEntity.ok(service.pack());
    }

    @GetMapping("/presets")
    public ResponseEntity<Map<String, Object>> presets() {
        return ResponseEntity.ok(service.presets());
    }

    /**
     * The body is optional, and the execution role comes from the optional
     * X-Obraria-Execution-Role header.
     */
    @PostMapping("/runs")
    public ResponseEntity<Map<String, Object>> startRun(
            @RequestBody(required = false) Map<String, Object> payload,
            @RequestHeader(value = "X-Obraria-Execution-Role", required = false) String executionRole
    ) {
        // A role of "  admin " reaches the service as "admin"; an absent header reaches it as "".
        return ResponseEntity.ok(service.startRun(payload == null ? Map.of() : payload, executionRole == null ? "" : executionRole.trim()));
    }

    @GetMapping("/runs/{runId}")
    public ResponseEntity<Map<String, Object>> getRun(@PathVariable String runId) {
        return ResponseEntity.ok(service.getRun(runId));
    }

    /**
     * The body is optional here too and is replaced by an empty map when absent.
     */
    @PostMapping("/runs/{runId}/lifecycle")
    public ResponseEntity<Map<String, Object>> controlRun(
            @PathVariable String runId,
            @RequestBody(required = false) Map<String, Object> payload
    ) {
        return ResponseEntity.ok(service.controlRun(runId, payload == null ? Map.of() : payload));
    }

    @GetMapping("/runs/{runId}/bundle")
    public ResponseEntity<Map<String, Object>> bundle(@PathVariable String runId) {
        return ResponseEntity.ok(service.bundle(runId));
    }

    /**
     * artifactType is passed through as given; the service decides which types exist.
     */
    @GetMapping("/runs/{runId}/artifacts/{artifactType}")
    public ResponseEntity<byte[]> artifact(
            @PathVariable String runId,
            @PathVariable String artifactType
    ) {
        return binaryResponse(service.artifact(runId, artifactType));
    }

    /**
     * Mirrors the artifact download's headers with 204, using metadata so no bytes have to be
     * loaded.
     */
    @GetMapping("/runs/{runId}/artifacts/{artifactType}/readiness")
    public ResponseEntity<Void> artifactReadiness(
            @PathVariable String runId,
            @PathVariable String artifactType
    ) {
        return metadataResponse(service.artifactMetadata(runId, artifactType));
    }

    @GetMapping("/runs/{runId}/evidence-pack")
    public ResponseEntity<byte[]> evidencePack(@PathVariable String runId) {
        return binaryResponse(service.evidencePack(runId));
    }

    @GetMapping("/runs/{runId}/evidence-pack/readiness")
    public ResponseEntity<Void> evidencePackReadiness(@PathVariable String runId) {
        return metadataResponse(service.evidencePackMetadata(runId));
    }

    /**
     * MediaType.parseMediaType throws InvalidMediaTypeException for a malformed type, and
     * ContentDisposition quotes the filename, so the payload's mediaType must be a well-formed
     * media type string.
     */
    private ResponseEntity<byte[]> binaryResponse(PolicyWindTunnelBinaryPayload payload) {
        return ResponseEntity.ok()
                .contentType(MediaType.parseMediaType(payload.mediaType()))
                .header(
                        HttpHeaders.CONTENT_DISPOSITION,
                        ContentDisposition.attachment().filename(payload.filename()).build().toString()
                )
                .body(payload.content());
    }

    /**
     * Sets the same two headers as binaryResponse but builds with no body, which matches the 204
     * No Content status.
     */
    private ResponseEntity<Void> metadataResponse(PolicyWindTunnelArtifactMetadata metadata) {
        return ResponseEntity.status(HttpStatus.NO_CONTENT)
                .contentType(MediaType.parseMediaType(metadata.mediaType()))
                .header(
                        HttpHeaders.CONTENT_DISPOSITION,
                        ContentDisposition.attachment().filename(metadata.filename()).build().toString()
                )
                .build();
    }
}
