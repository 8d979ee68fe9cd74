/*
 * Exercises every remote-domain protocol route of the kit test application through MockMvc against
 * the shared CounterDomain bean. Each test builds a protocol request with body() and sends it with
 * call(), or sends a raw request when the envelope itself must be malformed. Failures are checked
 * with expectError(), which asserts the common error envelope. Tests switch domain behaviour by
 * setting public fields on CounterDomain, and resetDomain() restores those fields before each
 * test, so the order in which tests run does not matter.
 */
package ai.obraria.remote.domain.sdk.spring;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import ai.obraria.remote.domain.sdk.PopulationCatalogs;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocol;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocolException;
import ai.obraria.remote.domain.sdk.spring.KitTestApplication.CounterDomain;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.webmvc.test.autoconfigure.AutoConfigureMockMvc;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(classes = KitTestApplication.class, properties = KitTestApplication.WIND_TUNNEL_BASE_PATH)
@AutoConfigureMockMvc
class RemoteDomainEndpointsTest {

    /**
     * Sent in every built request and expected back unchanged in responses, which shows the
     * request id is echoed.
     */
    private static final String REQUEST_ID = "046b6c7f-0b8a-43b9-b35d-6489e6daee91";
    /**
     * Each fragment starts with a comma so it can be appended directly after the agent object
     * inside body().
     */
    private static final String IDEMPOTENCY_KEY = ",\"idempotencyKey\":\"key-1\"";
    /**
     * A counter state of count 2; the status, inspection, work-window and execute-work
     * expectations are all derived from this starting value.
     */
    private static final String STATE = ",\"state\":{\"schemaVersion\":\"counter.state.v1\",\"data\":{\"count\":2}}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private CounterDomain domain;

    /**
     * CounterDomain is one Spring bean that all tests share, and the cached context keeps it alive
     * between tests, so a flag left set by one test would change the results of the next.
     */
    @BeforeEach
    void resetDomain() {
        domain.catalog = null;
        domain.windowsAndActions = false;
        domain.statusFailure = null;
    }

    @Test
    void manifestIsTheOneBuiltByTheManifestBuilder() throws Exception {
        // The manifest is checked field by field, including the 5000 ms executeWork timeout and
        // the first tool's input schema type.
        mvc.perform(get(RemoteDomainProtocol.MANIFEST_PATH))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.protocolVersion").value("remote-domain.v1"))
                .andExpect(jsonPath("$.domain.domainId").value("counter"))
                .andExpect(jsonPath("$.domain.schemaVersion").value("counter.state.v1"))
                .andExpect(jsonPath("$.transport.mode").value("SYNCHRONOUS_HTTP_JSON"))
                .andExpect(jsonPath("$.transport.contentType").value(RemoteDomainProtocol.MEDIA_TYPE))
                .andExpect(jsonPath("$.operations.executeWork.method").value("POST"))
                .andExpect(jsonPath("$.operations.executeWork.path").value(RemoteDomainProtocol.EXECUTE_WORK_PATH))
                .andExpect(jsonPath("$.operations.executeWork.timeoutMs").value(5000))
                .andExpect(jsonPath("$.capabilities.supportedAgentTypes[0]").value("Customer"))
                .andExpect(jsonPath("$.capabilities.tools[0].name").value("read_count"))
                .andExpect(jsonPath("$.capabilities.tools[0].inputSchema.type").value("object"));
    }

    @Test
    void populationCatalogPassesThroughWhenValidAndIsRefusedOtherwise() throws Exception {
        // With no catalog set, the route refuses with a 400 and reports the operation as
        // "population-catalog".
        expectError(mvc.perform(get(RemoteDomainProtocol.POPULATION_CATALOG_PATH)), 400, "unsupported_population_catalog")
                .andExpect(jsonPath("$.operation").value("population-catalog"));

        // The file path is resolved against the working directory, so this test expects to run
        // from the project root.
        domain.catalog = PopulationCatalogs.fromPath(Path.of("example/src/main/resources/population-catalog.json"));
        mvc.perform(get(RemoteDomainProtocol.POPULATION_CATALOG_PATH))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.domainId").value("example-counter"))
                .andExpect(jsonPath("$.populationRecipes.recipes[0].segmentMix[0].archetypeIds[0]").value("steady-customer"));

        // The loaded catalog is copied into a new map, so one key can be altered without changing
        // the map that was loaded.
        Map<String, Object> invalid = new LinkedHashMap<>(domain.catalog);
        // An upper-case domainId breaks the documented pattern. Validation happens when the
        // catalog is served, so the failure is a 500 rather than a client error.
        invalid.put("domainId", "Counter");
        domain.catalog = invalid;
        expectError(mvc.perform(get(RemoteDomainProtocol.POPULATION_CATALOG_PATH)), 500, "internal_error")
                .andExpect(jsonPath("$.error.message").value("Invalid population catalog: catalog.domainId must match [a-z0-9][a-z0-9._-]*"));
    }

    @Test
    void prepareStartsTheState() throws Exception {
        // Prepare must return a fresh state at count 0 whatever the persona configuration, plus
        // the runtime identity "counter-1".
        call(RemoteDomainProtocol.PREPARE_PATH, "prepare", IDEMPOTENCY_KEY + ",\"payload\":{\"personaConfiguration\":{}}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("prepare"))
                .andExpect(jsonPath("$.result.runtimeIdentity").value("counter-1"))
                .andExpect(jsonPath("$.nextState.schemaVersion").value("counter.state.v1"))
                .andExpect(jsonPath("$.nextState.data.count").value(0))
                .andExpect(jsonPath("$.warnings").isEmpty());
    }

    @Test
    void executeWorkCountsTheDueWork() throws Exception {
        // There are two due work items, one with a payload and one without, so the count rises
        // from 2 in STATE to 4. That same 4 must appear in the tool result, the status projection
        // and nextState.
        String payload = ",\"payload\":{\"turnContext\":{\"timeWindow\":{\"previousTimeEpochMs\":0,\"currentTimeEpochMs\":60000},"
                + "\"dueWork\":[{\"workId\":\"w-1\",\"kind\":\"task\",\"payload\":{\"campaignKey\":\"a\"}},{\"workId\":\"w-2\",\"kind\":\"task\"}]}}";
        call(RemoteDomainProtocol.EXECUTE_WORK_PATH, "execute-work", IDEMPOTENCY_KEY + STATE + payload)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("execute-work"))
                .andExpect(jsonPath("$.result.toolResult.count").value(4))
                .andExpect(jsonPath("$.result.projection.statusView.count").value(4))
                .andExpect(jsonPath("$.nextState.data.count").value(4));
    }

    @Test
    void domainSystemWorkWindowIsUnsupportedUntilImplemented() throws Exception {
        // The window bounds 1000 and 2000 are chosen so the echoed windowStart and windowEnd
        // values can be told apart.
        String body = IDEMPOTENCY_KEY + STATE + ",\"payload\":{\"timeWindow\":{\"previousTimeEpochMs\":1000,\"currentTimeEpochMs\":2000}}";
        expectError(call(RemoteDomainProtocol.DOMAIN_SYSTEM_WORK_WINDOW_PATH, "domain-system-work-window", body),
                400, "unsupported_domain_system_work_window")
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.error.details.capability").value("supportsDomainSystemWorkWindow"));

        // Once the capability flag is on, the window is echoed back and the count stays at 2, so
        // this operation does not change the counter.
        domain.windowsAndActions = true;
        call(RemoteDomainProtocol.DOMAIN_SYSTEM_WORK_WINDOW_PATH, "domain-system-work-window", body)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.operation").value("domain-system-work-window"))
                .andExpect(jsonPath("$.result.domainSystemWork.windowStartEpochMs").value(1000))
                .andExpect(jsonPath("$.result.domainSystemWork.windowEndEpochMs").value(2000))
                .andExpect(jsonPath("$.nextState.data.count").value(2));
    }

    @Test
    void controlActionIsUnsupportedUntilImplemented() throws Exception {
        String body = IDEMPOTENCY_KEY + STATE + ",\"payload\":{\"actionId\":\"broadcast-message\",\"operationId\":\"op-1\","
                + "\"target\":{\"scope\":\"SEGMENT\"},\"input\":{\"message\":\"hello\"}}";
        expectError(call(RemoteDomainProtocol.CONTROL_ACTION_PATH, "control-action", body), 400, "unsupported_control_action");

        // The same flag also enables control actions. The action's input is echoed back and the
        // status view is empty.
        domain.windowsAndActions = true;
        call(RemoteDomainProtocol.CONTROL_ACTION_PATH, "control-action", body)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.operation").value("control-action"))
                .andExpect(jsonPath("$.result.controlAction.actionId").value("broadcast-message"))
                .andExpect(jsonPath("$.result.controlAction.input.message").value("hello"))
                .andExpect(jsonPath("$.result.projection.statusView").isEmpty());
    }

    @Test
    void statusProjectsTheState() throws Exception {
        // Status and inspection only read the state, so their responses must not contain
        // nextState.
        call(RemoteDomainProtocol.STATUS_PATH, "status", STATE)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("status"))
                .andExpect(jsonPath("$.result.projection.statusView.count").value(2))
                .andExpect(jsonPath("$.nextState").doesNotExist());
    }

    @Test
    void inspectionProjectsTheState() throws Exception {
        call(RemoteDomainProtocol.INSPECTION_PATH, "inspection", STATE)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("inspection"))
                .andExpect(jsonPath("$.result.projection.inspectionView.count").value(2))
                .andExpect(jsonPath("$.nextState").doesNotExist());
    }

    @Test
    void shutdownIsAcknowledged() throws Exception {
        // Shutdown takes no extra fields and only acknowledges the request.
        call(RemoteDomainProtocol.SHUTDOWN_PATH, "shutdown", "")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("shutdown"))
                .andExpect(jsonPath("$.acknowledged").value(true))
                .andExpect(jsonPath("$.warnings").isEmpty());
    }

    @Test
    void errorsComeBackAsErrorEnvelopes() throws Exception {
        // The replace only removes the deadline if it matches body()'s exact text. If body()
        // changed its layout, the deadline would stay in and this check would fail.
        String withoutDeadline = body("prepare", IDEMPOTENCY_KEY + ",\"payload\":{}").replace("\"deadlineEpochMs\":2,", "");
        expectError(mvc.perform(post(RemoteDomainProtocol.PREPARE_PATH).contentType(RemoteDomainProtocol.MEDIA_TYPE).content(withoutDeadline)),
                400, "missing_deadline")
                .andExpect(jsonPath("$.requestId").value(REQUEST_ID))
                .andExpect(jsonPath("$.operation").value("prepare"))
                .andExpect(jsonPath("$.error.category").value("invalid_request"))
                .andExpect(jsonPath("$.error.retryable").value(false))
                .andExpect(jsonPath("$.error.details.field").value("deadlineEpochMs"));

        // A protocol exception of the domain_rejected kind maps to 422 and keeps its own code and
        // message.
        domain.statusFailure = RemoteDomainProtocolException.domainRejected(null, "status", "agent_closed", "The agent is closed.", Map.of());
        expectError(call(RemoteDomainProtocol.STATUS_PATH, "status", STATE), 422, "agent_closed")
                .andExpect(jsonPath("$.error.category").value("domain_rejected"))
                .andExpect(jsonPath("$.error.message").value("The agent is closed."));

        // A plain runtime exception becomes a retryable 500 with the operation reported as
        // "unknown", and the exception's message is passed through.
        domain.statusFailure = new IllegalStateException("counter store offline");
        expectError(call(RemoteDomainProtocol.STATUS_PATH, "status", STATE), 500, "internal_error")
                .andExpect(jsonPath("$.operation").value("unknown"))
                .andExpect(jsonPath("$.error.category").value("internal_error"))
                .andExpect(jsonPath("$.error.message").value("counter store offline"))
                .andExpect(jsonPath("$.error.retryable").value(true));

        // Truncated JSON is still answered with a protocol error envelope, not a default framework
        // error page.
        expectError(mvc.perform(post(RemoteDomainProtocol.PREPARE_PATH).contentType(RemoteDomainProtocol.MEDIA_TYPE).content("{\"protocolVersion\":")),
                400, "invalid_request")
                .andExpect(jsonPath("$.error.category").value("invalid_request"))
                .andExpect(jsonPath("$.error.retryable").value(false));
        // The wrong HTTP method gives a 405, still wrapped in the invalid_request envelope.
        expectError(mvc.perform(get(RemoteDomainProtocol.PREPARE_PATH)), 405, "invalid_request");
    }

    /**
     * Posts a well-formed request with the protocol media type, so tests only supply the path, the
     * operation name and the extra fields.
     */
    private ResultActions call(String path, String operation, String extraFields) throws Exception {
        return mvc.perform(post(path).contentType(RemoteDomainProtocol.MEDIA_TYPE).content(body(operation, extraFields)));
    }

    /**
     * Builds the fixed request header fields, with sentAtEpochMs 1 and deadlineEpochMs 2. The
     * extra fields are added after the agent object, so they must begin with a comma or be empty.
     */
    private static String body(String operation, String extraFields) {
        return "{\"protocolVersion\":\"remote-domain.v1\",\"requestId\":\"" + REQUEST_ID + "\",\"operation\":\"" + operation + "\","
                + "\"sentAtEpochMs\":1,\"deadlineEpochMs\":2,\"host\":{\"hostId\":\"test-host\"},\"domain\":{\"domainId\":\"counter\"},"
                + "\"agent\":{\"agentId\":\"agent-1\",\"personaName\":\"Ann\"}" + extraFields + "}";
    }

    /**
     * Checks the status, the protocol media type, the protocol version and the error code. It
     * returns the actions so callers can add checks of their own.
     */
    private static ResultActions expectError(ResultActions actions, int httpStatus, String code) throws Exception {
        return actions.andExpect(status().is(httpStatus))
                .andExpect(content().contentType(RemoteDomainProtocol.MEDIA_TYPE))
                .andExpect(jsonPath("$.protocolVersion").value("remote-domain.v1"))
                .andExpect(jsonPath("$.error.code").value(code));
    }
}
