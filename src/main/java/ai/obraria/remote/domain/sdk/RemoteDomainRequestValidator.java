/*
 * Checks each incoming remote-domain protocol request and throws a RemoteDomainProtocolException
 * at the first rule it breaks; it returns nothing on success. Every public validate method first
 * rejects a null body, then runs validateBase for the header checks all operations share: protocol
 * version, requestId, operation name, domain id and deadline. After that come the checks each
 * operation adds. Prepare, execute-work, domain-system-work-window and control-action need an
 * idempotency key. Execute-work, domain-system-work-window, control-action, status and inspection
 * need opaque state. Some operations also need payload fields. Each invalid-request error carries
 * the offending field path in its details map, so callers can point at the exact input.
 */
package ai.obraria.remote.domain.sdk;

import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainOpaqueState;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusRequest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowRequest;

import java.util.Map;
import java.util.UUID;

/**
 * Static-only utility with no fields, so the validate methods can be called from any thread
 * without setup.
 */
public final class RemoteDomainRequestValidator {

    /**
     * Private so the class is never instantiated.
     */
    private RemoteDomainRequestValidator() {
    }

    /**
     * Prepare is the one mutating operation that needs an idempotency key but no opaque state; a
     * null expectedDomainId or one with only whitespace turns off the domain check.
     */
    public static void validatePrepare(RemoteDomainPrepareRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "prepare", "missing_request", "Request body is required.", "body");
        }
        // Each nested getter is null-guarded, so a missing protocolVersion, operation or domain
        // object reaches validateBase as null and is reported as a protocol error rather than a
        // NullPointerException.
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "prepare",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        // Runs only after validateBase, so requestId is already known to be non-null when it is
        // put into this error.
        requireIdempotency(request.getRequestId(), "prepare", request.getIdempotencyKey());
        if (request.getPayload() == null) {
            throw invalid(request.getRequestId(), "prepare", "missing_payload", "Prepare payload is required.", "payload");
        }
    }

    public static void validateExecuteWork(RemoteDomainExecuteWorkRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "execute-work", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "execute-work",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        requireIdempotency(request.getRequestId(), "execute-work", request.getIdempotencyKey());
        requireState(request.getRequestId(), "execute-work", request.getState());
        // A missing payload and a payload without turnContext both give the single code
        // missing_turn_context, which points at payload.turnContext.
        if (request.getPayload() == null || request.getPayload().getTurnContext() == null) {
            throw invalid(request.getRequestId(), "execute-work", "missing_turn_context", "Execute-work payload.turnContext is required.", "payload.turnContext");
        }
    }

    public static void validateDomainSystemWorkWindow(RemoteDomainSystemWorkWindowRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "domain-system-work-window", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "domain-system-work-window",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        requireIdempotency(request.getRequestId(), "domain-system-work-window", request.getIdempotencyKey());
        requireState(request.getRequestId(), "domain-system-work-window", request.getState());
        if (request.getPayload() == null || request.getPayload().getTimeWindow() == null) {
            throw invalid(request.getRequestId(), "domain-system-work-window", "missing_time_window", "Domain-system work-window payload.timeWindow is required.", "payload.timeWindow");
        }
    }

    public static void validateControlAction(RemoteDomainControlActionRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "control-action", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "control-action",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        requireIdempotency(request.getRequestId(), "control-action", request.getIdempotencyKey());
        requireState(request.getRequestId(), "control-action", request.getState());
        // The short-circuit means payload is non-null for every later check in this method; a
        // blank actionId, such as "  ", counts as missing.
        if (request.getPayload() == null || !hasText(request.getPayload().getActionId())) {
            throw invalid(request.getRequestId(), "control-action", "missing_action_id", "Control-action payload.actionId is required.", "payload.actionId");
        }
        // No null check on getPayload is needed here because the previous condition already threw
        // when payload was null.
        if (!hasText(request.getPayload().getOperationId())) {
            throw invalid(request.getRequestId(), "control-action", "missing_operation_id", "Control-action payload.operationId is required.", "payload.operationId");
        }
        // Both a missing target and a target without scope are reported as missing_target on
        // payload.target.scope.
        if (request.getPayload().getTarget() == null || request.getPayload().getTarget().getScope() == null) {
            throw invalid(request.getRequestId(), "control-action", "missing_target", "Control-action payload.target.scope is required.", "payload.target.scope");
        }
    }

    /**
     * Status is read-only, so it needs state but no idempotency key.
     */
    public static void validateStatus(RemoteDomainStatusRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "status", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "status",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        requireState(request.getRequestId(), "status", request.getState());
    }

    /**
     * Same checks as status: base header rules plus state, with no idempotency key.
     */
    public static void validateInspection(RemoteDomainInspectionRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "inspection", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "inspection",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
        requireState(request.getRequestId(), "inspection", request.getState());
    }

    /**
     * Shutdown runs only the shared header checks, so it needs neither state nor an idempotency
     * key.
     */
    public static void validateShutdown(RemoteDomainShutdownRequest request, String expectedDomainId) {
        if (request == null) {
            throw invalid(null, "shutdown", "missing_request", "Request body is required.", "body");
        }
        validateBase(
                request.getProtocolVersion() == null ? null : request.getProtocolVersion().getValue(),
                request.getRequestId(),
                request.getOperation() == null ? null : request.getOperation().getValue(),
                "shutdown",
                request.getDomain() == null ? null : request.getDomain().getDomainId(),
                expectedDomainId,
                request.getDeadlineEpochMs()
        );
    }

    /**
     * The checks run in a fixed order and the first failure wins: version, requestId, operation,
     * domain, deadline. For example, a request with a wrong version and no requestId reports only
     * the unsupported protocol.
     */
    private static void validateBase(
            String protocolVersion,
            UUID requestId,
            String operation,
            String expectedOperation,
            String domainId,
            String expectedDomainId,
            Long deadlineEpochMs
    ) {
        // Comparing against trim(protocolVersion) allows surrounding whitespace, and a null
        // version is compared as an empty string instead of throwing.
        if (!RemoteDomainProtocol.VERSION.equals(trim(protocolVersion))) {
            // The raw, untrimmed version is passed on for the error, and requestId may still be
            // null here because it has not been checked yet.
            throw RemoteDomainProtocolException.unsupportedProtocol(requestId, expectedOperation, protocolVersion);
        }
        if (requestId == null) {
            // requestId is null by definition here, so the error carries no request id.
            throw invalid(null, expectedOperation, "missing_request_id", "requestId is required.", "requestId");
        }
        // equals is called on expectedOperation, which every caller gives as a non-null literal,
        // so a null operation simply fails the match. For example, " prepare " passes for prepare,
        // while "status" fails with invalid_operation.
        if (!expectedOperation.equals(trim(operation))) {
            throw invalid(requestId, expectedOperation, "invalid_operation", "Expected operation '" + expectedOperation + "' but received '" + trim(operation) + "'.", "operation");
        }
        // The domain is enforced only when the caller configured an expected id; both sides are
        // trimmed, so an expected " alpha " matches a received "alpha".
        if (hasText(expectedDomainId) && !expectedDomainId.trim().equals(trim(domainId))) {
            throw invalid(requestId, expectedOperation, "invalid_domain", "Expected domainId '" + expectedDomainId + "' but received '" + trim(domainId) + "'.", "domain.domainId");
        }
        // Only presence is checked; a deadline that has already passed is not rejected here.
        if (deadlineEpochMs == null) {
            throw invalid(requestId, expectedOperation, "missing_deadline", "deadlineEpochMs is required.", "deadlineEpochMs");
        }
    }

    /**
     * A null, empty or whitespace-only key all count as missing.
     */
    private static void requireIdempotency(UUID requestId, String operation, String idempotencyKey) {
        if (!hasText(idempotencyKey)) {
            throw invalid(requestId, operation, "missing_idempotency_key", "Mutating requests must include idempotencyKey.", "idempotencyKey");
        }
    }

    /**
     * State is treated as opaque: only its presence is checked, not its contents.
     */
    private static void requireState(UUID requestId, String operation, RemoteDomainOpaqueState state) {
        if (state == null) {
            throw invalid(requestId, operation, "missing_state", "state is required.", "state");
        }
    }

    /**
     * Returns rather than throws, so callers write throw invalid(...) and the compiler sees that
     * the branch ends. Map.of rejects null values, so field must never be null; every call in this
     * class passes a literal.
     */
    private static RemoteDomainProtocolException invalid(UUID requestId, String operation, String code, String message, String field) {
        return RemoteDomainProtocolException.invalidRequest(
                requestId,
                operation,
                code,
                message,
                Map.of("field", field)
        );
    }

    /**
     * Maps null to an empty string so comparisons and error messages never deal with null; a
     * missing operation is reported as received ''.
     */
    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * True only for a non-null string with at least one character that is not whitespace.
     */
    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
