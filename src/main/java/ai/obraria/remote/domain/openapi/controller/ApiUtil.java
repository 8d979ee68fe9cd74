/*
 * Static helper with a private constructor that writes a literal example body straight to the
 * servlet response behind a Spring web request.
 */
package ai.obraria.remote.domain.openapi.controller;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.web.context.request.NativeWebRequest;

public final class ApiUtil {

    private ApiUtil() {
    }

    /**
     * Writes an example body with the given content type straight to the servlet response.
     */
    public static void setExampleResponse(NativeWebRequest request, String contentType, String example) {
        try {
            HttpServletResponse response = request.getNativeResponse(HttpServletResponse.class);
            // The encoding is set before getWriter is called, because a servlet writer fixes its
            // charset when it is obtained.
            response.setCharacterEncoding("UTF-8");
            response.addHeader("Content-Type", contentType);
            response.getWriter().print(example);
        } catch (IOException error) {
            // Wraps the checked IOException in an unchecked one, so callers need no throws clause.
            throw new IllegalStateException("Could not write the example response.", error);
        }
    }
}
