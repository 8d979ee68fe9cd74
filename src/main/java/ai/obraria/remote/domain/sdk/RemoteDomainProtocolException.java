/*
 * Unchecked exception carrying everything needed to describe a remote-domain protocol error: HTTP
 * status, request id, operation, error code, category, a retry flag and a details map. The
 * constructor fills in defaults for a missing status, operation, code or category and copies the
 * details map. As a result, every accessor except requestId returns a non-null value. The static
 * factories fix the status, category and retry combination for the common cases, so callers need
 * not pair them by hand.
 */
package ai.obraria.remote.domain.sdk;

import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelopeError.CategoryEnum;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.http.HttpStatus;

public class RemoteDomainProtocolException extends RuntimeException {
    private final HttpStatus status;
    private final UUID requestId;
    private final String operation;
    private final String code;
    private final CategoryEnum category;
    private final boolean retryable;
    private final Map<String, Object> details;

    public RemoteDomainProtocolException(
            HttpStatus status,
            UUID requestId,
            String operation,
            String code,
            CategoryEnum category,
            String message,
            boolean retryable,
            Map<String, Object> details) {
        super(message);
        // A null status becomes 500, and the category below defaults to INTERNAL_ERROR, so a bare
        // exception reads as an internal failure.
        this.status = status != null ? status : HttpStatus.INTERNAL_SERVER_ERROR;
        this.requestId = requestId;
        // Blank operation and code values are replaced with "unknown" and "remote_domain_error";
        // non-blank ones are trimmed.
        this.operation = hasText(operation) ? operation.trim() : "unknown";
        this.code = hasText(code) ? code.trim() : "remote_domain_error";
        this.category = category != null ? category : CategoryEnum.INTERNAL_ERROR;
        this.retryable = retryable;
        // Copied into a LinkedHashMap so the caller's map cannot change the stored details and its
        // iteration order is kept.
        this.details = details != null ? new LinkedHashMap<>(details) : new LinkedHashMap<>();
    }

    /**
     * Maps to 400 with INVALID_REQUEST and is never retryable, because the same request would fail
     * again.
     */
    public static RemoteDomainProtocolException invalidRequest(
            UUID requestId,
            String operation,
            String code,
            String message,
            Map<String, Object> details) {
        return new RemoteDomainProtocolException(
                HttpStatus.BAD_REQUEST,
                requestId,
                operation,
                code,
                CategoryEnum.INVALID_REQUEST,
                message,
                false,
                details);
    }

    /**
     * A null actualVersion renders as '' in the message, and the details always carry the single
     * expected version.
     */
    public static RemoteDomainProtocolException unsupportedProtocol(
            UUID requestId,
            String operation,
            String actualVersion) {
        return new RemoteDomainProtocolException(
                HttpStatus.BAD_REQUEST,
                requestId,
                operation,
                "unsupported_protocol_version",
                CategoryEnum.UNSUPPORTED_PROTOCOL_VERSION,
                "Unsupported protocolVersion '" + safe(actualVersion) + "'.",
                false,
                Map.of("expected", RemoteDomainProtocol.VERSION));
    }

    /**
     * Uses 422 to separate a well-formed request the domain refused from a malformed one.
     */
    public static RemoteDomainProtocolException domainRejected(
            UUID requestId,
            String operation,
            String code,
            String message,
            Map<String, Object> details) {
        return new RemoteDomainProtocolException(
                HttpStatus.UNPROCESSABLE_ENTITY,
                requestId,
                operation,
                code,
                CategoryEnum.DOMAIN_REJECTED,
                message,
                false,
                details);
    }

    /**
     * The only factory marked retryable. It also generates a random requestId instead of taking
     * one, and it falls back to a generic message when the given one is blank.
     */
    public static RemoteDomainProtocolException internalError(String message, Throwable cause) {
        var exception = new RemoteDomainProtocolException(
                HttpStatus.INTERNAL_SERVER_ERROR,
                UUID.randomUUID(),
                "unknown",
                "internal_error",
                CategoryEnum.INTERNAL_ERROR,
                hasText(message) ? message : "Unexpected remote domain failure.",
                true,
                Map.of());
        // initCause is used because the constructor takes no cause; it is skipped for a null
        // cause.
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    public HttpStatus status() {
        return status;
    }

    public UUID requestId() {
        return requestId;
    }

    public String operation() {
        return operation;
    }

    public String code() {
        return code;
    }

    public CategoryEnum category() {
        return category;
    }

    public boolean retryable() {
        return retryable;
    }

    /**
     * Returns an immutable copy on each call, so callers cannot alter the stored details.
     */
    public Map<String, Object> details() {
        return Map.copyOf(details);
    }

    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Keeps the word "null" out of error messages when no value was supplied.
     */
    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
