/*
 * Declares the HTTP contract of a remote domain protocol as a Spring MVC interface. It has eight
 * endpoints under /api/remote-domain/v1, which fetch a manifest, prepare an agent's initial opaque
 * state, run a work cycle or a domain-system work window, execute a control action, project status
 * and inspection views, and take a shutdown notice. Each path constant feeds one @RequestMapping
 * on a default handler. Every default handler follows the same path: if getRequest supplies the
 * current request, it scans the Accept header in order and hands a canned sample for the first
 * recognised media type to ApiUtil, then answers 501 Not Implemented. Implementing controllers
 * inherit the mappings and override the handlers they serve.
 */
package ai.obraria.remote.domain.openapi.controller;

import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelope;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Tag(name = "RemoteDomainProtocol", description = "the RemoteDomainProtocol API")
public interface RemoteDomainProtocolApi {
    String PATH_EXECUTE_REMOTE_DOMAIN_CONTROL_ACTION = "/api/remote-domain/v1/control-actions:execute";
    /**
     * Used by executeRemoteDomainSystemWorkWindow, a POST that consumes either JSON or the vendor
     * remote-domain v1 type. A request whose Content-Type is neither of these is turned away by
     * Spring with 415 Unsupported Media Type before the handler body runs.
     */
    String PATH_EXECUTE_REMOTE_DOMAIN_SYSTEM_WORK_WINDOW = "/api/remote-domain/v1/domain-system-work-window";
    /**
     * Used by executeRemoteDomainWork. The JSON sample for that operation returns a nextState
     * object, holding schemaVersion and data, next to the result, which is how a work cycle's
     * response carries the updated opaque state back to the caller.
     */
    String PATH_EXECUTE_REMOTE_DOMAIN_WORK = "/api/remote-domain/v1/execute-work";
    /**
     * This is the only GET mapping and the only one without a consumes list, so the manifest
     * handler takes no body and is not limited by Content-Type. Its produces list still applies,
     * so a client whose Accept allows only text/html gets 406 Not Acceptable from Spring.
     */
    String PATH_GET_REMOTE_DOMAIN_MANIFEST = "/api/remote-domain/v1/manifest";
    /**
     * Used by prepareRemoteDomainAgent. Its success sample has the same layout as the execute-work
     * sample; only the operation field differs, reading prepare instead of execute-work.
     */
    String PATH_PREPARE_REMOTE_DOMAIN_AGENT = "/api/remote-domain/v1/prepare";
    /**
     * Inspection reads state yet is mapped as POST with a required body, because the opaque state
     * it projects from has to arrive in the request. Its documented responses are 200, 400 and
     * 500. It has no 422, unlike the four operations that document a domain rejection: control
     * action, work window, execute-work and prepare.
     */
    String PATH_PROJECT_REMOTE_DOMAIN_INSPECTION = "/api/remote-domain/v1/inspection";
    /**
     * Status has the same arrangement as inspection: POST, a required body, and responses 200, 400
     * and 500. Its success sample has no nextState field, so a status call returns a projection
     * without handing back new state.
     */
    String PATH_PROJECT_REMOTE_DOMAIN_STATUS = "/api/remote-domain/v1/status";
    /**
     * Used by shutdownRemoteDomainAgent. That operation's success sample is the smallest response
     * shape in this interface: an acknowledged flag and warnings, with no result and no nextState.
     */
    String PATH_SHUTDOWN_REMOTE_DOMAIN_AGENT = "/api/remote-domain/v1/shutdown";

    /**
     * Gives the default handlers access to the current request. This default yields an empty
     * Optional, so unless an implementing class overrides it, each getRequest().ifPresent block
     * below does nothing and the handler goes straight to its 501. All eight handlers call this
     * method, so overriding it to return the current NativeWebRequest switches on the
     * Accept-driven sample bodies for every endpoint at once.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * POST /api/remote-domain/v1/control-actions:execute : Execute a domain-owned operator control action during a simulation run
     * Executes a domain-owned intervention against the supplied agent state. The host owns authorization, target selection, fan-out, audit, and evidence persistence. The remote domain owns the available action catalog, validation, state effects, evidence events, and business interpretation. 
     *
     * @param remoteDomainControlActionRequest  (required)
     * @return Control action execution succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Domain rejected the supplied control action (status code 422)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "executeRemoteDomainControlAction",
        summary = "Execute a domain-owned operator control action during a simulation run",
        description = "Executes a domain-owned intervention against the supplied agent state. The host owns authorization, target selection, fan-out, audit, and evidence persistence. The remote domain owns the available action catalog, validation, state effects, evidence events, and business interpretation. ",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Control action execution succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainControlActionResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainControlActionResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "422", description = "Domain rejected the supplied control action", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_EXECUTE_REMOTE_DOMAIN_CONTROL_ACTION,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainControlActionResponse> executeRemoteDomainControlAction(
        @Parameter(name = "RemoteDomainControlActionRequest", description = "", required = true) @Valid @RequestBody RemoteDomainControlActionRequest remoteDomainControlActionRequest
    ) {
        // By the time this runs, Spring has already read the body and applied @Valid, so a body
        // that breaks its constraints ends in a 400 from Spring's default handling and never
        // reaches this line. The lambda runs only when getRequest returned a request. It produces
        // no value, so its only effect is the ApiUtil call it may make.
        getRequest().ifPresent(request -> {
            // parseMediaTypes keeps the order in which types appear in the header, and this loop
            // does not sort them by quality. Take an Accept header listing the vendor
            // remote-domain v1 type with q=0.1, followed by application/json: the vendor entry is
            // examined first and wins despite its lower q.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Success sample for this operation. It matches the work-window, execute-work
                    // and prepare samples apart from its operation value, control-action. Its
                    // result bundles a tool result map, evidence events, a domain-system work
                    // summary, the control action map and a projection, and the envelope adds
                    // nextState and a warnings list.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"control-action\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"nextState\" : { \"schemaVersion\" : \"schemaVersion\", \"data\" : { \"key\" : \"\" } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // break leaves the for loop itself, not just this if, so at most one sample is
                    // offered per request even when the header lists both JSON and the vendor
                    // type.
                    break;
                }
                // Reached when the current entry is not compatible with application/json. The
                // vendor type shares the application top-level type but has a different,
                // non-wildcard subtype ending in .remote-domain.v1+json, so it fails the first
                // test and matches here.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // Whatever the loop did, this default returns 501 Not Implemented with no body and no
        // headers of its own. The 200, 400, 422 and 500 documented above appear only once an
        // implementing controller overrides this method; the interface itself never builds a
        // RemoteDomainControlActionResponse.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/domain-system-work-window : Let the remote domain evaluate and execute domain-owned work for a simulated time window
     *
     * @param remoteDomainSystemWorkWindowRequest  (required)
     * @return Domain-system work window execution succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Domain rejected the supplied state or work-window context (status code 422)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "executeRemoteDomainSystemWorkWindow",
        summary = "Let the remote domain evaluate and execute domain-owned work for a simulated time window",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Domain-system work window execution succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainSystemWorkWindowResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainSystemWorkWindowResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "422", description = "Domain rejected the supplied state or work-window context", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_EXECUTE_REMOTE_DOMAIN_SYSTEM_WORK_WINDOW,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainSystemWorkWindowResponse> executeRemoteDomainSystemWorkWindow(
        @Parameter(name = "RemoteDomainSystemWorkWindowRequest", description = "", required = true) @Valid @RequestBody RemoteDomainSystemWorkWindowRequest remoteDomainSystemWorkWindowRequest
    ) {
        // The work-window request has already been bound and validated at this point. The default
        // body picks its sample from the Accept header alone, so two calls with different windows
        // but the same Accept header get the same sample.
        getRequest().ifPresent(request -> {
            // Trace for Accept: text/html, application/json. The first entry fails every
            // compatibility test, so no break occurs and the loop advances; the second entry
            // passes the JSON test and gets the work-window sample. NativeWebRequest.getHeader
            // returns only the first value of a header, so if Accept arrives as two separate
            // header lines, only the first line's types are scanned.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Work-window sample, with operation set to domain-system-work-window. Its
                    // domainSystemWork block carries the window bounds in epoch milliseconds,
                    // counts of evaluated and executed work, and per-item workResults with an
                    // outcome and scheduled time. It also carries stateDeltas, checkpointRefs,
                    // nextDueHints and decisionTriggers lists.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"domain-system-work-window\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"nextState\" : { \"schemaVersion\" : \"schemaVersion\", \"data\" : { \"key\" : \"\" } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    // ApiUtil.setExampleResponse receives the request object itself. That object
                    // is the only channel through which the sample can leave this method, because
                    // the value returned below is built without it.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stopping here means later entries are never looked at. For Accept:
                    // application/json followed by the vendor remote-domain v1 type, the vendor
                    // entry in second place has no effect.
                    break;
                }
                // A client asking only for the vendor remote-domain v1 type, with or without a q
                // parameter, fails the JSON test above and stops here on its first entry.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default outcome for the work window is 501. The documented 422 for rejected state or
        // work-window context, like every other status listed for this operation, has to be
        // produced by an overriding implementation.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/execute-work : Apply one host-owned work cycle to the current opaque state
     *
     * @param remoteDomainExecuteWorkRequest  (required)
     * @return Work execution succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Domain rejected the supplied state or work context (status code 422)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "executeRemoteDomainWork",
        summary = "Apply one host-owned work cycle to the current opaque state",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Work execution succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainExecuteWorkResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainExecuteWorkResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "422", description = "Domain rejected the supplied state or work context", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_EXECUTE_REMOTE_DOMAIN_WORK,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainExecuteWorkResponse> executeRemoteDomainWork(
        @Parameter(name = "RemoteDomainExecuteWorkRequest", description = "", required = true) @Valid @RequestBody RemoteDomainExecuteWorkRequest remoteDomainExecuteWorkRequest
    ) {
        // Before this handler runs, Spring matches the Accept header against the produces list. A
        // request that accepts only text/plain is answered 406 and never gets here.
        getRequest().ifPresent(request -> {
            // With no Accept header, getHeader returns null and parseMediaTypes returns an empty
            // list for a null or empty string. The loop body then never runs, no sample is
            // offered, and the handler still ends with 501. A malformed header instead makes
            // parseMediaTypes throw InvalidMediaTypeException, which escapes before the 501 is
            // built.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // Spring lowercases the type and subtype when it parses a media type, so Accept:
                // Application/JSON matches here just as application/json does.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Execute-work sample, with operation set to execute-work. Its nextState pairs
                    // a schemaVersion with a data map. Its warnings list holds objects of code,
                    // message and details, the same warning shape that the status, inspection and
                    // shutdown samples use.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"execute-work\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"nextState\" : { \"schemaVersion\" : \"schemaVersion\", \"data\" : { \"key\" : \"\" } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default outcome for a work cycle is 501 with an empty body, whether or not a sample
        // was passed to ApiUtil. An override replaces this whole method, including the Accept scan
        // above.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * GET /api/remote-domain/v1/manifest : Fetch remote domain manifest and capability declaration
     *
     * @return Manifest returned successfully (status code 200)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "getRemoteDomainManifest",
        summary = "Fetch remote domain manifest and capability declaration",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Manifest returned successfully", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainManifest.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainManifest.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = RemoteDomainProtocolApi.PATH_GET_REMOTE_DOMAIN_MANIFEST,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainManifest> getRemoteDomainManifest(
        
    ) {
        // The manifest handler has no parameters, so no body is read or validated. Because the
        // mapping declares no consumes, a GET that happens to carry a body is still routed here,
        // and the body is simply not bound.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Manifest sample. It holds a domain block with id, display name, description
                    // and schemaVersion, and a transport block naming synchronous HTTP JSON and
                    // its content type. An operations map gives method, path and timeoutMs for
                    // each of the seven other operations. Capabilities list projection and
                    // shutdown flags, a maximum opaque state size, supported agent types and
                    // interaction modes, scheduled and domain-system work kinds with form fields,
                    // control actions and tools. A uiProfile of creator sections closes the
                    // sample.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"domain\" : { \"domainId\" : \"marketing-ops\", \"displayName\" : \"Marketing Operations\", \"description\" : \"description\", \"schemaVersion\" : \"marketing-ops.state.v1\" }, \"transport\" : { \"mode\" : \"SYNCHRONOUS_HTTP_JSON\", \"contentType\" : \"application/vnd.obraria.remote-domain.v1+json\" }, \"operations\" : { \"prepare\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"executeWork\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"status\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"inspection\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"shutdown\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"domainSystemWorkWindow\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 }, \"controlAction\" : { \"method\" : \"GET\", \"path\" : \"path\", \"timeoutMs\" : 0 } }, \"capabilities\" : { \"statusProjection\" : true, \"inspectionProjection\" : true, \"shutdownNotification\" : true, \"maxOpaqueStateBytes\" : 262144, \"supportedAgentTypes\" : [ \"Customer\", \"Policy\", \"Operator\" ], \"supportedInteractionModes\" : [ \"SIMULATION\", \"HYBRID\" ], \"remoteProviderLanguage\" : \"remoteProviderLanguage\", \"supportsInitialAccounts\" : false, \"supportsScheduledWork\" : false, \"scheduledWorkKinds\" : [ { \"kind\" : \"task\", \"label\" : \"Recurring Marketing Task\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] }, { \"kind\" : \"task\", \"label\" : \"Recurring Marketing Task\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] } ], \"supportsDomainSystemWorkWindow\" : false, \"domainSystemWorkKinds\" : [ { \"kind\" : \"task\", \"label\" : \"Recurring Marketing Task\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] }, { \"kind\" : \"task\", \"label\" : \"Recurring Marketing Task\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] } ], \"supportsControlActions\" : false, \"controlActions\" : [ { \"actionId\" : \"broadcast-message\", \"label\" : \"Broadcast Message\", \"description\" : \"description\", \"category\" : \"BROADCAST\", \"supportedModes\" : [ \"CLOCK_DRIVEN_HYBRID\" ], \"targetScopes\" : [ \"BROADCAST\", \"SEGMENT\", \"AGENT\" ], \"inputSchema\" : { \"key\" : \"\" }, \"uiSchema\" : { \"key\" : \"\" }, \"requiredCapabilities\" : [ \"requiredCapabilities\", \"requiredCapabilities\" ], \"sideEffectLevel\" : \"LOW\", \"evidenceRequirements\" : [ \"evidenceRequirements\", \"evidenceRequirements\" ], \"limitations\" : [ \"limitations\", \"limitations\" ] }, { \"actionId\" : \"broadcast-message\", \"label\" : \"Broadcast Message\", \"description\" : \"description\", \"category\" : \"BROADCAST\", \"supportedModes\" : [ \"CLOCK_DRIVEN_HYBRID\" ], \"targetScopes\" : [ \"BROADCAST\", \"SEGMENT\", \"AGENT\" ], \"inputSchema\" : { \"key\" : \"\" }, \"uiSchema\" : { \"key\" : \"\" }, \"requiredCapabilities\" : [ \"requiredCapabilities\", \"requiredCapabilities\" ], \"sideEffectLevel\" : \"LOW\", \"evidenceRequirements\" : [ \"evidenceRequirements\", \"evidenceRequirements\" ], \"limitations\" : [ \"limitations\", \"limitations\" ] } ], \"tools\" : [ { \"name\" : \"get_product_list\", \"description\" : \"description\", \"inputSchema\" : { \"key\" : \"\" } }, { \"name\" : \"get_product_list\", \"description\" : \"description\", \"inputSchema\" : { \"key\" : \"\" } } ] }, \"uiProfile\" : { \"kind\" : \"shared-default\", \"schemaVersion\" : \"domain-ui-profile.v1\", \"title\" : \"title\", \"description\" : \"description\", \"creatorSections\" : [ { \"id\" : \"id\", \"title\" : \"title\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] }, { \"id\" : \"id\", \"title\" : \"title\", \"description\" : \"description\", \"fields\" : [ { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] }, { \"id\" : \"id\", \"path\" : \"campaignKey\", \"label\" : \"label\", \"control\" : \"text\", \"required\" : false, \"helpText\" : \"helpText\", \"defaultValue\" : { \"kind\" : \"string\", \"stringValue\" : \"stringValue\", \"numberValue\" : 6.027456183070403, \"booleanValue\" : true, \"stringListValue\" : [ \"stringListValue\", \"stringListValue\" ] }, \"options\" : [ { \"value\" : \"value\", \"label\" : \"label\" }, { \"value\" : \"value\", \"label\" : \"label\" } ] } ] } ] } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                // Only a header whose first compatible entry is the vendor type gets here. For the
                // manifest, that means a client that asks explicitly for the versioned media type
                // rather than for generic JSON.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default manifest outcome is 501, not 200, so a caller gets no capability declaration
        // at all until this method is overridden. Only 200 and 500 are documented for this GET.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/prepare : Validate persona input and produce initial opaque state
     *
     * @param remoteDomainPrepareRequest  (required)
     * @return Prepare request succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Domain rejected the persona/configuration (status code 422)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "prepareRemoteDomainAgent",
        summary = "Validate persona input and produce initial opaque state",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Prepare request succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainPrepareResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainPrepareResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "422", description = "Domain rejected the persona/configuration", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_PREPARE_REMOTE_DOMAIN_AGENT,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainPrepareResponse> prepareRemoteDomainAgent(
        @Parameter(name = "RemoteDomainPrepareRequest", description = "", required = true) @Valid @RequestBody RemoteDomainPrepareRequest remoteDomainPrepareRequest
    ) {
        // prepareRemoteDomainAgent takes a RemoteDomainPrepareRequest that @Valid checks before
        // entry. The sample chosen below depends on the headers alone, so the persona data in the
        // body cannot change which sample is offered.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Prepare sample, with operation set to prepare. Its projection shows two
                    // schedules, lifecycleSchedule and inspectionSchedule, whose entries have
                    // description, type, frequency, nextExecution and amount. It also has
                    // free-form runtimeMetadata, statusView and inspectionView maps.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"prepare\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"nextState\" : { \"schemaVersion\" : \"schemaVersion\", \"data\" : { \"key\" : \"\" } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default prepare outcome is 501, so no initial opaque state is returned. The
        // documented 200, 400, 422 and 500 come only from an override.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/inspection : Project a detailed inspection fragment from opaque state
     *
     * @param remoteDomainInspectionRequest  (required)
     * @return Inspection projection succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "projectRemoteDomainInspection",
        summary = "Project a detailed inspection fragment from opaque state",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Inspection projection succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainInspectionResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainInspectionResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_PROJECT_REMOTE_DOMAIN_INSPECTION,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainInspectionResponse> projectRemoteDomainInspection(
        @Parameter(name = "RemoteDomainInspectionRequest", description = "", required = true) @Valid @RequestBody RemoteDomainInspectionRequest remoteDomainInspectionRequest
    ) {
        // The negotiation below follows the same steps as in the prepare handler. What differs is
        // the sample, and the documented failures, which are only 400 and 500.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Inspection sample, with operation set to inspection. Its envelope ends after
                    // result with warnings and has no nextState, unlike the prepare, execute-work,
                    // work-window and control-action samples.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"inspection\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default inspection outcome is 501 with no body, so no inspection view reaches the
        // caller until this method is overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/status : Project a public runtime status fragment from opaque state
     *
     * @param remoteDomainStatusRequest  (required)
     * @return Status projection succeeded (status code 200)
     *         or Bad request (status code 400)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "projectRemoteDomainStatus",
        summary = "Project a public runtime status fragment from opaque state",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Status projection succeeded", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainStatusResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainStatusResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_PROJECT_REMOTE_DOMAIN_STATUS,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainStatusResponse> projectRemoteDomainStatus(
        @Parameter(name = "RemoteDomainStatusRequest", description = "", required = true) @Valid @RequestBody RemoteDomainStatusRequest remoteDomainStatusRequest
    ) {
        // Status handling matches inspection in every way the code shows: the same negotiation,
        // the same sample layout apart from the operation value, and the same two documented
        // failure codes.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Status sample, with operation set to status. Like the inspection sample, it
                    // has result and warnings but no nextState, and its projection includes both
                    // the statusView and inspectionView maps.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"status\", \"result\" : { \"runtimeIdentity\" : \"runtimeIdentity\", \"toolResult\" : { \"key\" : \"\" }, \"evidenceEvents\" : [ null, null ], \"domainSystemWork\" : { \"windowStartEpochMs\" : 0, \"windowEndEpochMs\" : 6, \"evaluatedWorkCount\" : 1, \"executedWorkCount\" : 5, \"workResults\" : [ { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } }, { \"workId\" : \"workId\", \"kind\" : \"kind\", \"occurrenceKey\" : \"occurrenceKey\", \"outcome\" : \"APPLIED\", \"scheduledForEpochMs\" : 5, \"evidenceRef\" : \"evidenceRef\", \"details\" : { \"key\" : \"\" } } ], \"stateDeltas\" : [ null, null ], \"checkpointRefs\" : [ null, null ], \"nextDueHints\" : [ null, null ], \"decisionTriggers\" : [ { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] }, { \"schemaVersion\" : \"customer_decision_trigger.v1\", \"triggerId\" : \"triggerId\", \"triggerType\" : \"statement_close\", \"triggerRef\" : \"triggerRef\", \"scheduledForEpochMs\" : 2, \"priority\" : \"priority\", \"schedulingPriority\" : \"NORMAL\", \"reason\" : \"reason\", \"payload\" : { \"key\" : \"\" }, \"agentId\" : \"agentId\", \"evidenceRefs\" : [ \"evidenceRefs\", \"evidenceRefs\" ] } ] }, \"controlAction\" : { \"key\" : \"\" }, \"projection\" : { \"runtimeMetadata\" : { \"key\" : \"\" }, \"lifecycleSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"inspectionSchedule\" : [ { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 }, { \"description\" : \"description\", \"type\" : \"type\", \"frequency\" : \"frequency\", \"nextExecution\" : \"2000-01-23T04:56:07.000+00:00\", \"amount\" : 7.061401241503109 } ], \"statusView\" : { \"key\" : \"\" }, \"inspectionView\" : { \"key\" : \"\" } } }, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default status outcome is 501 with an empty body; no status projection is produced
        // here.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     * POST /api/remote-domain/v1/shutdown : Best-effort advisory shutdown notification
     *
     * @param remoteDomainShutdownRequest  (required)
     * @return Shutdown acknowledged (status code 200)
     *         or Bad request (status code 400)
     *         or Internal server error (status code 500)
     */
    @Operation(
        operationId = "shutdownRemoteDomainAgent",
        summary = "Best-effort advisory shutdown notification",
        tags = { "RemoteDomainProtocol" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Shutdown acknowledged", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainShutdownResponse.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainShutdownResponse.class))
            }),
            @ApiResponse(responseCode = "400", description = "Bad request", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            }),
            @ApiResponse(responseCode = "500", description = "Internal server error", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class)),
                @Content(mediaType = "application/vnd.obraria.remote-domain.v1+json", schema = @Schema(implementation = RemoteDomainErrorEnvelope.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = RemoteDomainProtocolApi.PATH_SHUTDOWN_REMOTE_DOMAIN_AGENT,
        produces = { "application/json", "application/vnd.obraria.remote-domain.v1+json" },
        consumes = { "application/json", "application/vnd.obraria.remote-domain.v1+json" }
    )
    default ResponseEntity<RemoteDomainShutdownResponse> shutdownRemoteDomainAgent(
        @Parameter(name = "RemoteDomainShutdownRequest", description = "", required = true) @Valid @RequestBody RemoteDomainShutdownRequest remoteDomainShutdownRequest
    ) {
        // The shutdown request is bound and validated like the bodies of the other POST handlers,
        // so a shutdown call with an invalid body gets 400 from Spring before the Accept scan
        // starts.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Shutdown sample, with operation set to shutdown. Besides protocolVersion and
                    // requestId, it holds only acknowledged, set to true, and a warnings list;
                    // there is no result, projection or state.
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"shutdown\", \"acknowledged\" : true, \"warnings\" : [ { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } }, { \"code\" : \"code\", \"message\" : \"message\", \"details\" : { \"key\" : \"\" } } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"protocolVersion\" : \"remote-domain.v1\", \"requestId\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"operation\" : \"operation\", \"error\" : { \"code\" : \"code\", \"category\" : \"invalid_request\", \"message\" : \"message\", \"retryable\" : true, \"details\" : { \"key\" : \"\" } } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json"))) {
                    String exampleString = "Custom MIME type example not yet supported: application/vnd.obraria.remote-domain.v1+json";
                    ApiUtil.setExampleResponse(request, "application/vnd.obraria.remote-domain.v1+json", exampleString);
                    break;
                }
            }
        });
        // The default shutdown outcome is 501, so even an acknowledgement is absent unless an
        // override returns one. This last handler ends the same way as the seven before it.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}
