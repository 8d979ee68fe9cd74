package ai.obraria.remote.domain.sdk.spring;

import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelope;
import ai.obraria.remote.domain.sdk.RemoteDomainEnvelopeBuilder;
import ai.obraria.remote.domain.sdk.RemoteDomainProtocolException;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class RemoteDomainExceptionHandler {

    private static final MediaType REMOTE_MEDIA_TYPE = MediaType.valueOf("application/vnd.obraria.remote-domain.v1+json");

    @ExceptionHandler(RemoteDomainProtocolException.class)
    public ResponseEntity<RemoteDomainErrorEnvelope> handleProtocolError(RemoteDomainProtocolException exception) {
        return ResponseEntity.status(exception.status())
                .contentType(REMOTE_MEDIA_TYPE)
                .body(RemoteDomainEnvelopeBuilder.errorEnvelope(exception));
    }

    @ExceptionHandler(Exception.class)
    public ResponseEntity<RemoteDomainErrorEnvelope> handleUnexpectedError(Exception exception) {
        RemoteDomainProtocolException protocolException = RemoteDomainProtocolException.internalError(exception.getMessage(), exception);
        return ResponseEntity.status(protocolException.status())
                .contentType(REMOTE_MEDIA_TYPE)
                .body(RemoteDomainEnvelopeBuilder.errorEnvelope(protocolException));
    }
}
