/*
 * Spring Boot test application that registers a counter implementation of RemoteDomainService and
 * an echoing PolicyWindTunnelService as beans beside the kit's auto-configuration. CounterDomain
 * keeps a count in opaque state: prepare starts it at zero, executeWork adds the number of
 * due-work items, and status and inspection read it back, each handler validating its request
 * first. Three mutable fields let a test supply a population catalog, enable work windows and
 * control actions, or force status to throw. RecordingWindTunnel builds every answer from its own
 * arguments, so tests can see exactly what reached the service.
 */
package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainOpaqueState;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainProjection;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowResult;
import ai.obraria.remote.domain.sdk.PolicyWindTunnelArtifactMetadata;
import ai.obraria.remote.domain.sdk.PolicyWindTunnelBinaryPayload;
import ai.obraria.remote.domain.sdk.PolicyWindTunnelService;
import ai.obraria.remote.domain.sdk.RemoteDomainEnvelopeBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainManifestBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainRequestValidator;
import ai.obraria.remote.domain.sdk.RemoteDomainService;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * The application that the HTTP tests start: the kit's auto-configuration and the caller's two
 * services, with no component scan.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
class KitTestApplication {

    /**
     * A key=value property line that puts the wind-tunnel base path at /wind-tunnel; nothing in
     * this class reads it.
     */
    static final String WIND_TUNNEL_BASE_PATH = "obraria.remote-domain.policy-wind-tunnel.base-path=/wind-tunnel";

    @Bean
    CounterDomain counterDomain() {
        return new CounterDomain();
    }

    @Bean
    RecordingWindTunnel recordingWindTunnel() {
        return new RecordingWindTunnel();
    }

    /**
     * Counts the work due to an agent. The tests switch its optional parts on and off.
     */
    static class CounterDomain implements RemoteDomainService {
        static final String DOMAIN_ID = "counter";

        /**
         * These fields are package-private and mutable so a test can set them on the bean. The
         * bean is a singleton in its context, so a value set by one test stays until another test
         * resets it.
         */
        Map<String, Object> catalog;
        boolean windowsAndActions;
        RuntimeException statusFailure;

        @Override
        public RemoteDomainManifest manifest() {
            return RemoteDomainManifestBuilder.remoteDomain()
                    .domain(DOMAIN_ID, "Counter", "Counts due work.", "counter.state.v1")
                    .supportedAgentTypes(List.of("Customer"))
                    .tool("read_count", "Reads the count.", null)
                    .build();
        }

        @Override
        public Map<String, Object> populationCatalog() {
            // Null means the interface default answers.
            return catalog == null ? RemoteDomainService.super.populationCatalog() : catalog;
        }

        @Override
        public RemoteDomainPrepareResponse prepare(RemoteDomainPrepareRequest request) {
            // Validation runs before any response is built, so a bad request never yields a
            // counter response.
            RemoteDomainRequestValidator.validatePrepare(request, DOMAIN_ID);
            return RemoteDomainEnvelopeBuilder.prepareResponse(request.getRequestId(), "counter-1", projection(0), state(0));
        }

        @Override
        public RemoteDomainExecuteWorkResponse executeWork(RemoteDomainExecuteWorkRequest request) {
            RemoteDomainRequestValidator.validateExecuteWork(request, DOMAIN_ID);
            // The new count is the stored count plus the number of due-work items, so a stored 2
            // with three items gives 5. The state data must therefore hold a numeric count.
            int count = count(request.getState()) + request.getPayload().getTurnContext().getDueWork().size();
            return RemoteDomainEnvelopeBuilder.executeWorkResponse(
                    request.getRequestId(), "counter-1", projection(count), state(count), Map.of("count", count));
        }

        @Override
        public RemoteDomainSystemWorkWindowResponse executeDomainSystemWorkWindow(RemoteDomainSystemWorkWindowRequest request) {
            // With the flag off, the interface default handles the request, so tests can exercise
            // both paths on the same bean.
            if (!windowsAndActions) {
                return RemoteDomainService.super.executeDomainSystemWorkWindow(request);
            }
            RemoteDomainRequestValidator.validateDomainSystemWorkWindow(request, DOMAIN_ID);
            var window = request.getPayload().getTimeWindow();
            // The incoming state is echoed unchanged, and the result reports the window's previous
            // and current times with 0 in its other two fields.
            return RemoteDomainEnvelopeBuilder.domainSystemWorkWindowResponse(
                    request.getRequestId(), "counter-1", null, request.getState(),
                    new RemoteDomainSystemWorkWindowResult(window.getPreviousTimeEpochMs(), window.getCurrentTimeEpochMs(), 0, 0),
                    List.of());
        }

        @Override
        public RemoteDomainControlActionResponse executeControlAction(RemoteDomainControlActionRequest request) {
            if (!windowsAndActions) {
                return RemoteDomainService.super.executeControlAction(request);
            }
            RemoteDomainRequestValidator.validateControlAction(request, DOMAIN_ID);
            // Map.of rejects null values, so a payload whose input is null makes this throw
            // NullPointerException instead of returning a response.
            return RemoteDomainEnvelopeBuilder.controlActionResponse(
                    request.getRequestId(), "counter-1", null, request.getState(),
                    Map.of("actionId", request.getPayload().getActionId(), "input", request.getPayload().getInput()),
                    List.of());
        }

        @Override
        public RemoteDomainStatusResponse status(RemoteDomainStatusRequest request) {
            RemoteDomainRequestValidator.validateStatus(request, DOMAIN_ID);
            // The injected failure is checked after validation, so a malformed request still gets
            // the validation error.
            if (statusFailure != null) {
                throw statusFailure;
            }
            return RemoteDomainEnvelopeBuilder.statusResponse(request.getRequestId(), "counter-1", projection(count(request.getState())));
        }

        @Override
        public RemoteDomainInspectionResponse inspection(RemoteDomainInspectionRequest request) {
            RemoteDomainRequestValidator.validateInspection(request, DOMAIN_ID);
            return RemoteDomainEnvelopeBuilder.inspectionResponse(request.getRequestId(), "counter-1", projection(count(request.getState())));
        }

        @Override
        public RemoteDomainShutdownResponse shutdown(RemoteDomainShutdownRequest request) {
            RemoteDomainRequestValidator.validateShutdown(request, DOMAIN_ID);
            return RemoteDomainEnvelopeBuilder.shutdownResponse(request.getRequestId(), true);
        }

        private static int count(RemoteDomainOpaqueState state) {
            // The value is cast to Number rather than a specific boxed type, so any numeric value
            // stored under count works.
            return ((Number) state.getData().get("count")).intValue();
        }

        private static RemoteDomainOpaqueState state(int count) {
            return RemoteDomainEnvelopeBuilder.opaqueState("counter.state.v1", Map.of("count", count));
        }

        private static RemoteDomainProjection projection(int count) {
            // The same count goes into two of the projection's maps, and the other three parts are
            // empty.
            return RemoteDomainEnvelopeBuilder.projection(Map.of(), List.of(), List.of(), Map.of("count", count), Map.of("count", count));
        }
    }

    /**
     * Answers each wind-tunnel call with what it was given. Evidence-pack readiness stays the
     * interface default.
     */
    static class RecordingWindTunnel implements PolicyWindTunnelService {
        @Override
        public Map<String, Object> pack() {
            return Map.of("packId", "counter-pack");
        }

        @Override
        public Map<String, Object> presets() {
            return Map.of("presets", List.of("baseline"));
        }

        @Override
        public Map<String, Object> startRun(Map<String, Object> payload, String idempotencyKey) {
            // The idempotency key comes back under executionRole, so a test can see which value
            // the caller passed as the key.
            return Map.of("runId", "run-1", "payload", payload, "executionRole", idempotencyKey);
        }

        @Override
        public Map<String, Object> getRun(String runId) {
            // The status is always RUNNING, whatever the run id.
            return Map.of("runId", runId, "status", "RUNNING");
        }

        @Override
        public Map<String, Object> controlRun(String runId, Map<String, Object> payload) {
            // The control payload is returned whole under lifecycle.
            return Map.of("runId", runId, "lifecycle", payload);
        }

        @Override
        public Map<String, Object> bundle(String runId) {
            return Map.of("runId", runId, "bundleReady", true);
        }

        @Override
        public PolicyWindTunnelBinaryPayload artifact(String runId, String artifactType) {
            // The body is the UTF-8 text runId,artifactType, so a test can read both path values
            // back from the bytes.
            return new PolicyWindTunnelBinaryPayload((runId + "," + artifactType).getBytes(StandardCharsets.UTF_8), "text/csv", artifactType + ".csv");
        }

        @Override
        public PolicyWindTunnelArtifactMetadata artifactMetadata(String runId, String artifactType) {
            // Reports the same content type and file name as artifact(), so the two calls agree.
            return new PolicyWindTunnelArtifactMetadata("text/csv", artifactType + ".csv");
        }

        @Override
        public PolicyWindTunnelBinaryPayload evidencePack(String runId) {
            // A fixed two-byte body with a zip content type and a file name built from the run id.
            return new PolicyWindTunnelBinaryPayload(new byte[] {80, 75}, "application/zip", runId + "-evidence.zip");
        }
    }
}
