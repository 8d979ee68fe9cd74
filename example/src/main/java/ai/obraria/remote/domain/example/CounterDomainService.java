/*
 * Implements the kit's remote-domain service interface for one counter that is kept only in the
 * opaque state the host sends back, never in this bean. Every operation first hands its request
 * and DOMAIN_ID to the kit's validator and only then reads the request. Responses are built
 * through RemoteDomainEnvelopeBuilder. executeWork reads the count from the incoming state, adds
 * the due work, and returns the sum three times: as projection, as next state and as a result map.
 * status and inspection only read the count, and shutdown neither reads nor returns state.
 */
package ai.obraria.remote.domain.example;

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
import ai.obraria.remote.domain.sdk.PopulationCatalogs;
import ai.obraria.remote.domain.sdk.RemoteDomainEnvelopeBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainManifestBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainRequestValidator;
import ai.obraria.remote.domain.sdk.RemoteDomainService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * A counter per agent: prepare starts it at 0 and each execute-work adds the number of work items
 * due. The count lives in the opaque state that the host keeps between calls.
 */
@Service
public class CounterDomainService implements RemoteDomainService {

    /**
     * Passed to every validator call, named in the manifest, and put into every response envelope
     * except the shutdown one, whose builder takes no domain id.
     */
    private static final String DOMAIN_ID = "example-counter";
    /**
     * Stamped on every opaque state that state(int) builds and declared in the manifest;
     * count(...) does not check it when it reads state back.
     */
    private static final String STATE_SCHEMA_VERSION = "example-counter.state.v1";

    @Override
    public RemoteDomainManifest manifest() {
        // Declares one tool, read_count, whose input schema is just an object type, for agents of
        // type Customer and for the SIMULATION interaction mode only.
        return RemoteDomainManifestBuilder.remoteDomain()
                .domain(DOMAIN_ID, "Example Counter", "Counts the work due to each agent.", STATE_SCHEMA_VERSION)
                .supportedAgentTypes(List.of("Customer"))
                .supportedInteractionModes(List.of("SIMULATION"))
                .tool("read_count", "Returns the agent's current count.", Map.of("type", "object"))
                .build();
    }

    @Override
    public Map<String, Object> populationCatalog() {
        // The catalog is read from the classpath resource population-catalog.json, so the file has
        // to ship with the application.
        return PopulationCatalogs.fromClasspath("population-catalog.json");
    }

    @Override
    public RemoteDomainPrepareResponse prepare(RemoteDomainPrepareRequest request) {
        RemoteDomainRequestValidator.validatePrepare(request, DOMAIN_ID);
        // Both the projection and the state are built from the same literal, so the host's first
        // view and first state agree.
        return RemoteDomainEnvelopeBuilder.prepareResponse(request.getRequestId(), DOMAIN_ID, projection(0), state(0));
    }

    @Override
    public RemoteDomainExecuteWorkResponse executeWork(RemoteDomainExecuteWorkRequest request) {
        RemoteDomainRequestValidator.validateExecuteWork(request, DOMAIN_ID);
        // A missing or non-numeric stored count reads as 0. A stored count of 3 with two due-work
        // items gives 5, and the same 5 goes into projection, next state and result map.
        int count = count(request.getState()) + request.getPayload().getTurnContext().getDueWork().size();
        // The extra map carries the new count under "count", so the caller gets the value without
        // decoding the projection or state.
        return RemoteDomainEnvelopeBuilder.executeWorkResponse(
                request.getRequestId(), DOMAIN_ID, projection(count), state(count), Map.of("count", count));
    }

    @Override
    public RemoteDomainStatusResponse status(RemoteDomainStatusRequest request) {
        RemoteDomainRequestValidator.validateStatus(request, DOMAIN_ID);
        // Reads the count and projects it, but returns no state, so nothing in the count changes.
        return RemoteDomainEnvelopeBuilder.statusResponse(request.getRequestId(), DOMAIN_ID, projection(count(request.getState())));
    }

    @Override
    public RemoteDomainInspectionResponse inspection(RemoteDomainInspectionRequest request) {
        RemoteDomainRequestValidator.validateInspection(request, DOMAIN_ID);
        // Same read-only path as status: the inspection only projects the stored count.
        return RemoteDomainEnvelopeBuilder.inspectionResponse(request.getRequestId(), DOMAIN_ID, projection(count(request.getState())));
    }

    @Override
    public RemoteDomainShutdownResponse shutdown(RemoteDomainShutdownRequest request) {
        RemoteDomainRequestValidator.validateShutdown(request, DOMAIN_ID);
        // Acknowledges shutdown with true whatever the state, because the counter holds no
        // resources of its own.
        return RemoteDomainEnvelopeBuilder.shutdownResponse(request.getRequestId(), true);
    }

    /**
     * Reads the "count" entry of the state's data map; null data, a missing key or a non-Number
     * value all yield 0. A Number is narrowed with intValue, so a Long 7 gives 7 and a decimal 4.7
     * gives 4. The state argument itself must not be null, because getData is called on it.
     */
    private static int count(RemoteDomainOpaqueState state) {
        Object count = state.getData() == null ? null : state.getData().get("count");
        return count instanceof Number number ? number.intValue() : 0;
    }

    private static RemoteDomainOpaqueState state(int count) {
        // Stores the count under the same "count" key that count(...) reads, so a state built here
        // reads back as the same number on the next call.
        return RemoteDomainEnvelopeBuilder.opaqueState(STATE_SCHEMA_VERSION, Map.of("count", count));
    }

    private static RemoteDomainProjection projection(int count) {
        // One map fills both view arguments, and the three other arguments are passed empty.
        Map<String, Object> view = Map.of("count", count);
        return RemoteDomainEnvelopeBuilder.projection(Map.of(), List.of(), List.of(), view, view);
    }
}
