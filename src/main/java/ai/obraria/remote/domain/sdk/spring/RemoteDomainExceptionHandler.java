/*
 * Turns exceptions from the controllers into RemoteDomainErrorEnvelope bodies with the protocol
 * media type. A RemoteDomainProtocolException keeps its own status. Any other exception is sorted
 * by status: a 4xx client error becomes an invalid_request envelope carrying the exception
 * message, and everything else becomes an internal error.
 */
package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelope;
import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelopeError.CategoryEnum;
import ai.obraria.remote.domain.sdk.RemoteDomainEnvelopeBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocol;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocolException;

import java.util.Map;

import org.springframework.beans.TypeMismatchException;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.ErrorResponse;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class RemoteDomainExceptionHandler {

    /**
     * Parsed once, from the protocol's media type constant.
     */
    private static final MediaType REMOTE_MEDIA_TYPE = MediaType.valueOf(RemoteDomainProtocol.MEDIA_TYPE);

    /**
     * Spring picks the most specific matching handler, so protocol exceptions come here rather
     * than to the catch-all below.
     */
    @ExceptionHandler(RemoteDomainProtocolException.class)
    public ResponseEntity<RemoteDomainErrorEnvelope> handleProtocolError(RemoteDomainProtocolException exception) {
        return ResponseEntity.status(exception.status())
                .contentType(REMOTE_MEDIA_TYPE)
                .body(RemoteDomainEnvelopeBuilder.errorEnvelope(exception));
    }

    @ExceptionHandler(Exception.class)
    public ResponseEntity<RemoteDomainErrorEnvelope> handleUnexpectedError(Exception exception) {
        // Spring ErrorResponse exceptions supply their own status; unreadable bodies and type
        // mismatches map to 400; anything else has no client status. HttpStatus.resolve gives null
        // for a code outside the enum.
        HttpStatus clientStatus = exception instanceof ErrorResponse errorResponse
                ? HttpStatus.resolve(errorResponse.getStatusCode().value())
                : exception instanceof HttpMessageNotReadableException || exception instanceof TypeMismatchException
                        ? HttpStatus.BAD_REQUEST
                        : null;
        // For example, malformed JSON gives 400, which is 4xx, so the result is invalid_request
        // with status 400. An ErrorResponse carrying 503 is not 4xx, so the result goes through
        // internalError.
        RemoteDomainProtocolException protocolException = clientStatus != null && clientStatus.is4xxClientError()
                ? new RemoteDomainProtocolException(clientStatus, null, null, "invalid_request",
                        CategoryEnum.INVALID_REQUEST, exception.getMessage(), false, Map.of())
                : RemoteDomainProtocolException.internalError(exception.getMessage(), exception);
        // Both branches end in the same envelope format, so clients always get one error shape.
        return ResponseEntity.status(protocolException.status())
                .contentType(REMOTE_MEDIA_TYPE)
                .body(RemoteDomainEnvelopeBuilder.errorEnvelope(protocolException));
    }
}
