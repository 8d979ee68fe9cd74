/*
 * Serves the remote domain protocol by implementing RemoteDomainProtocolApi and handing each
 * operation to RemoteDomainService, wrapping each result in 200 OK. It adds a population catalog
 * endpoint that is not part of that interface and checks the catalog with
 * PopulationCatalogValidator before returning it. The adapter does no request validation of its
 * own, and any exception the service throws propagates out to the registered exception handler.
 */
package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.openapi.controller.RemoteDomainProtocolApi;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowResponse;
import ai.obraria.remote.domain.sdk.PopulationCatalogValidator;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocol;
import ai.obraria.remote.domain.sdk.RemoteDomainService;

import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Cross-origin requests are accepted from any origin pattern, as in the policy wind tunnel
 * controller.
 */
@RestController
@CrossOrigin(originPatterns = "*")
public class RemoteDomainControllerAdapter implements RemoteDomainProtocolApi {

    /**
     * Only dependency; each endpoint makes exactly one call on it.
     */
    private final RemoteDomainService service;

    public RemoteDomainControllerAdapter(RemoteDomainService service) {
        this.service = service;
    }

    @Override
    public ResponseEntity<RemoteDomainManifest> getRemoteDomainManifest() {
        return ResponseEntity.ok(service.manifest());
    }

    /**
     * Extra route outside the implemented API; with the service's default populationCatalog it
     * fails with unsupported_population_catalog.
     */
    @GetMapping(RemoteDomainProtocol.POPULATION_CATALOG_PATH)
    public ResponseEntity<Map<String, Object>> getPopulationCatalog() {
        Map<String, Object> catalog = service.populationCatalog();
        // Runs before the response is built, so if the check throws, no catalog body is sent.
        PopulationCatalogValidator.assertValid(catalog);
        return ResponseEntity.ok(catalog);
    }

    @Override
    public ResponseEntity<RemoteDomainPrepareResponse> prepareRemoteDomainAgent(
            RemoteDomainPrepareRequest remoteDomainPrepareRequest
    ) {
        // The request is passed on unvalidated; checking it is left to the service.
        return ResponseEntity.ok(service.prepare(remoteDomainPrepareRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainExecuteWorkResponse> executeRemoteDomainWork(
            RemoteDomainExecuteWorkRequest remoteDomainExecuteWorkRequest
    ) {
        return ResponseEntity.ok(service.executeWork(remoteDomainExecuteWorkRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainSystemWorkWindowResponse> executeRemoteDomainSystemWorkWindow(
            RemoteDomainSystemWorkWindowRequest remoteDomainSystemWorkWindowRequest
    ) {
        // Unless the service overrides this operation, the default throws
        // unsupported_domain_system_work_window.
        return ResponseEntity.ok(service.executeDomainSystemWorkWindow(remoteDomainSystemWorkWindowRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainControlActionResponse> executeRemoteDomainControlAction(
            RemoteDomainControlActionRequest remoteDomainControlActionRequest
    ) {
        // Unless the service overrides this operation, the default throws
        // unsupported_control_action.
        return ResponseEntity.ok(service.executeControlAction(remoteDomainControlActionRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainStatusResponse> projectRemoteDomainStatus(
            RemoteDomainStatusRequest remoteDomainStatusRequest
    ) {
        return ResponseEntity.ok(service.status(remoteDomainStatusRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainInspectionResponse> projectRemoteDomainInspection(
            RemoteDomainInspectionRequest remoteDomainInspectionRequest
    ) {
        return ResponseEntity.ok(service.inspection(remoteDomainInspectionRequest));
    }

    @Override
    public ResponseEntity<RemoteDomainShutdownResponse> shutdownRemoteDomainAgent(
            RemoteDomainShutdownRequest remoteDomainShutdownRequest
    ) {
        // Whatever the service returns is sent with status 200.
        return ResponseEntity.ok(service.shutdown(remoteDomainShutdownRequest));
    }
}
