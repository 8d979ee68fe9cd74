/*
 * Tests RemoteDomainRequestValidator on execute-work, system work window and control action
 * requests. Each rejection must be a RemoteDomainProtocolException whose code names the broken
 * field and whose status is 400. executeWork builds a request that passes, and each case breaks
 * one field of a fresh copy. The control action case instead fills its payload in step by step
 * until validation passes. Together the cases pin down which field is checked first, what
 * identifiers and details the exception carries, and how the expected domain id is compared.
 */
package ai.obraria.remote.domain.sdk;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.obraria.remote.domain.openapi.models.RemoteDomainContext;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionPayload;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionTarget;
import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelopeError.CategoryEnum;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkRequestAllOfPayload;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowPayload;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainTurnContext;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class RemoteDomainRequestValidatorTest {

    /**
     * A fixed id, so the tests can check that an exception echoes it back.
     */
    private static final UUID REQUEST_ID = UUID.fromString("046b6c7f-0b8a-43b9-b35d-6489e6daee91");

    @Test
    void envelopeRulesRejectTheFirstBrokenField() {
        RemoteDomainExecuteWorkRequest request = executeWork();
        // A missing protocol version gets its own category, and the details give the expected
        // version.
        request.setProtocolVersion(null);
        RemoteDomainProtocolException error = rejected("unsupported_protocol_version", () -> RemoteDomainRequestValidator.validateExecuteWork(request, "counter"));
        assertEquals(CategoryEnum.UNSUPPORTED_PROTOCOL_VERSION, error.category());
        assertEquals(Map.of("expected", "remote-domain.v1"), error.details());

        RemoteDomainExecuteWorkRequest withoutId = executeWork();
        withoutId.setRequestId(null);
        // With no request id on the request, the exception carries a null requestId.
        assertNull(rejected("missing_request_id", () -> RemoteDomainRequestValidator.validateExecuteWork(withoutId, "counter")).requestId());

        RemoteDomainExecuteWorkRequest withoutOperation = executeWork();
        withoutOperation.setOperation(null);
        rejected("invalid_operation", () -> RemoteDomainRequestValidator.validateExecuteWork(withoutOperation, "counter"));

        // The request's domain is ' counter ' with padding. It is accepted for 'counter' but
        // rejected for 'ledger', so the comparison ignores surrounding spaces. The error names
        // domain.domainId and still echoes the request id.
        RemoteDomainProtocolException wrongDomain = rejected("invalid_domain", () -> RemoteDomainRequestValidator.validateExecuteWork(executeWork(), "ledger"));
        assertEquals(REQUEST_ID, wrongDomain.requestId());
        assertEquals(Map.of("field", "domain.domainId"), wrongDomain.details());
        // A blank expected domain id skips the domain check, so any domain passes.
        assertDoesNotThrow(() -> RemoteDomainRequestValidator.validateExecuteWork(executeWork(), " "));
    }

    @Test
    void mutatingRequestsNeedIdempotencyStateAndTheirPayloadParts() {
        RemoteDomainExecuteWorkRequest withoutKey = executeWork();
        // A blank key counts as missing, just as null does.
        withoutKey.setIdempotencyKey(" ");
        rejected("missing_idempotency_key", () -> RemoteDomainRequestValidator.validateExecuteWork(withoutKey, "counter"));

        RemoteDomainExecuteWorkRequest withoutState = executeWork();
        withoutState.setState(null);
        rejected("missing_state", () -> RemoteDomainRequestValidator.validateExecuteWork(withoutState, "counter"));

        RemoteDomainExecuteWorkRequest withoutTurn = executeWork();
        // The payload exists but holds no turn context.
        withoutTurn.setPayload(new RemoteDomainExecuteWorkRequestAllOfPayload());
        rejected("missing_turn_context", () -> RemoteDomainRequestValidator.validateExecuteWork(withoutTurn, "counter"));

        // This is a different request type, so it is built field by field. Every envelope field is
        // valid, leaving the empty payload, which has no time window, as the only fault.
        RemoteDomainSystemWorkWindowRequest window = new RemoteDomainSystemWorkWindowRequest();
        window.setProtocolVersion(RemoteDomainSystemWorkWindowRequest.ProtocolVersionEnum.REMOTE_DOMAIN_V1);
        window.setRequestId(REQUEST_ID);
        window.setOperation(RemoteDomainSystemWorkWindowRequest.OperationEnum.DOMAIN_SYSTEM_WORK_WINDOW);
        window.setDeadlineEpochMs(2L);
        window.setIdempotencyKey("key-1");
        window.setState(RemoteDomainEnvelopeBuilder.opaqueState("counter.state.v1", null));
        window.setPayload(new RemoteDomainSystemWorkWindowPayload());
        // The request sets no domain, and with a null expected domain id validation still gets as
        // far as the payload.
        rejected("missing_time_window", () -> RemoteDomainRequestValidator.validateDomainSystemWorkWindow(window, null));
    }

    @Test
    void controlActionsNeedAnActionOperationAndTargetScope() {
        // The request holds this same payload object, so each setter below changes what the next
        // validation sees.
        RemoteDomainControlActionPayload payload = new RemoteDomainControlActionPayload();
        RemoteDomainControlActionRequest request = new RemoteDomainControlActionRequest();
        request.setProtocolVersion(RemoteDomainControlActionRequest.ProtocolVersionEnum.REMOTE_DOMAIN_V1);
        request.setRequestId(REQUEST_ID);
        request.setOperation(RemoteDomainControlActionRequest.OperationEnum.CONTROL_ACTION);
        request.setDeadlineEpochMs(2L);
        request.setIdempotencyKey("key-1");
        request.setState(RemoteDomainEnvelopeBuilder.opaqueState("counter.state.v1", null));
        request.setPayload(payload);
        // The checks run in order: action id, then operation id, then target.
        rejected("missing_action_id", () -> RemoteDomainRequestValidator.validateControlAction(request, null));
        payload.setActionId("broadcast-message");
        rejected("missing_operation_id", () -> RemoteDomainRequestValidator.validateControlAction(request, null));
        payload.setOperationId("op-1");
        // A target object without a scope counts as a missing target.
        payload.setTarget(new RemoteDomainControlActionTarget());
        rejected("missing_target", () -> RemoteDomainRequestValidator.validateControlAction(request, null));
        payload.getTarget().setScope(RemoteDomainControlActionTarget.ScopeEnum.AGENT);
        // Once actionId, operationId and the target scope are set, validation passes without any
        // other payload field.
        assertDoesNotThrow(() -> RemoteDomainRequestValidator.validateControlAction(request, null));
    }

    private static RemoteDomainExecuteWorkRequest executeWork() {
        RemoteDomainContext domain = new RemoteDomainContext();
        // The padding exercises the space-insensitive domain comparison shown in the first test.
        domain.setDomainId(" counter ");
        RemoteDomainExecuteWorkRequest request = new RemoteDomainExecuteWorkRequest();
        request.setProtocolVersion(RemoteDomainExecuteWorkRequest.ProtocolVersionEnum.REMOTE_DOMAIN_V1);
        request.setRequestId(REQUEST_ID);
        request.setOperation(RemoteDomainExecuteWorkRequest.OperationEnum.EXECUTE_WORK);
        request.setDomain(domain);
        request.setDeadlineEpochMs(2L);
        request.setIdempotencyKey("key-1");
        request.setState(RemoteDomainEnvelopeBuilder.opaqueState("counter.state.v1", Map.of("count", 0)));
        request.setPayload(new RemoteDomainExecuteWorkRequestAllOfPayload(new RemoteDomainTurnContext()));
        return request;
    }

    /**
     * Every rejection must map to HTTP 400. The exception is returned so callers can make further
     * assertions.
     */
    private static RemoteDomainProtocolException rejected(String code, Executable validation) {
        RemoteDomainProtocolException error = assertThrows(RemoteDomainProtocolException.class, validation);
        assertEquals(code, error.code());
        assertEquals(400, error.status().value());
        return error;
    }
}
