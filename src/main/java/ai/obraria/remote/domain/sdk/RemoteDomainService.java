/*
 * Contract a remote domain author implements; RemoteDomainControllerAdapter calls one method per
 * HTTP endpoint and returns the result as the response body. manifest, prepare, executeWork,
 * status, inspection and shutdown must be implemented. populationCatalog,
 * executeDomainSystemWorkWindow and executeControlAction have defaults that throw an
 * invalid-request protocol error naming the capability that is missing, so a domain that does not
 * offer a capability only has to skip overriding it.
 */
package ai.obraria.remote.domain.sdk;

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

import java.util.Map;

public interface RemoteDomainService {

    /**
     * Called with no request, once per manifest fetch.
     */
    RemoteDomainManifest manifest();

    /**
     * Optional population catalog; the default reports the
     * {@code populationCatalog} capability as unsupported.
     */
    default Map<String, Object> populationCatalog() {
        // No request exists for this call, so the error carries a null requestId.
        throw RemoteDomainProtocolException.invalidRequest(
                null,
                "population-catalog",
                "unsupported_population_catalog",
                "This remote domain does not publish a population catalog.",
                Map.of("capability", "populationCatalog")
        );
    }

    /**
     * The request arrives exactly as the controller received it;
     * RemoteDomainRequestValidator.validatePrepare is available to check it.
     */
    RemoteDomainPrepareResponse prepare(RemoteDomainPrepareRequest request);

    RemoteDomainExecuteWorkResponse executeWork(RemoteDomainExecuteWorkRequest request);

    /**
     * request is null-guarded so the unsupported error can still be built for a missing body; the
     * details name the manifest capability flag supportsDomainSystemWorkWindow.
     */
    default RemoteDomainSystemWorkWindowResponse executeDomainSystemWorkWindow(RemoteDomainSystemWorkWindowRequest request) {
        throw RemoteDomainProtocolException.invalidRequest(
                request == null ? null : request.getRequestId(),
                "domain-system-work-window",
                "unsupported_domain_system_work_window",
                "This remote domain does not implement domain-system work-window execution.",
                Map.of("capability", "supportsDomainSystemWorkWindow")
        );
    }

    /**
     * Same pattern as the work-window default; the details name the capability flag
     * supportsControlActions.
     */
    default RemoteDomainControlActionResponse executeControlAction(RemoteDomainControlActionRequest request) {
        throw RemoteDomainProtocolException.invalidRequest(
                request == null ? null : request.getRequestId(),
                "control-action",
                "unsupported_control_action",
                "This remote domain does not implement control-action execution.",
                Map.of("capability", "supportsControlActions")
        );
    }

    /**
     * Must be implemented; the default methods above do not cover it.
     */
    RemoteDomainStatusResponse status(RemoteDomainStatusRequest request);

    RemoteDomainInspectionResponse inspection(RemoteDomainInspectionRequest request);

    /**
     * Last operation of the contract; its matching validator checks only the shared header fields.
     */
    RemoteDomainShutdownResponse shutdown(RemoteDomainShutdownRequest request);
}
