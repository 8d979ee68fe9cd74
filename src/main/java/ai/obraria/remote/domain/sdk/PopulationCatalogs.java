/*
 * Loads a population catalog, a JSON object read into a string-keyed map, either from the
 * classpath or from a filesystem path, and checks it before returning it. Each public entry point
 * opens its own stream and closes it with try-with-resources, then hands the stream to read. read
 * parses it with the single shared mapper and runs PopulationCatalogValidator.assertValid on the
 * result. A missing resource, blank classpath path, unreadable file, malformed JSON or rejected
 * catalog is reported as an IllegalArgumentException whose message names the source.
 */
package ai.obraria.remote.domain.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.ObjectMapper;

public final class PopulationCatalogs {

  /**
   * Shared by every load and never reconfigured after construction, so concurrent calls can use it
   * for reading.
   */
  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
  /**
   * The anonymous subclass keeps the full generic type Map<String, Object>, which type erasure
   * would otherwise lose before it reaches Jackson.
   */
  private static final TypeReference<Map<String, Object>> MAP_TYPE = new TypeReference<>() {};

  private PopulationCatalogs() {}

  /**
   * The context class loader is tried first, then this class's own loader. ClassLoader resource
   * names take no leading slash, so " /catalogs/a.json " is looked up as "catalogs/a.json".
   */
  public static Map<String, Object> fromClasspath(String resourcePath) {
    String normalizedPath = normalizeClasspathPath(resourcePath);
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    InputStream stream =
        loader == null ? null : loader.getResourceAsStream(normalizedPath);
    if (stream == null) {
      // Fallback for a thread with no context loader, or one whose loader cannot see the resource.
      stream = PopulationCatalogs.class.getClassLoader().getResourceAsStream(normalizedPath);
    }
    if (stream == null) {
      throw invalid("classpath resource not found: " + normalizedPath, null);
    }
    // read already wraps parse and validation errors, so the IOException caught here comes from
    // closing the stream.
    try (InputStream input = stream) {
      return read(input, "classpath:" + normalizedPath);
    } catch (IOException error) {
      throw invalid("could not close classpath resource: " + normalizedPath, error);
    }
  }

  /**
   * Class.getResourceAsStream treats a name without a leading slash as relative to the anchor's
   * package. Prefixing "/" forces lookup from the classpath root, so "catalogs/a.json" is found at
   * the root and not beside the anchor class.
   */
  public static Map<String, Object> fromClasspath(Class<?> anchor, String resourcePath) {
    if (anchor == null) {
      throw invalid("anchor class is required", null);
    }
    String normalizedPath = resourcePath == null ? "" : resourcePath.trim();
    if (!normalizedPath.startsWith("/")) {
      normalizedPath = "/" + normalizedPath;
    }
    InputStream stream = anchor.getResourceAsStream(normalizedPath);
    if (stream == null) {
      throw invalid(
          "classpath resource not found for " + anchor.getName() + ": " + normalizedPath, null);
    }
    try (InputStream input = stream) {
      return read(input, "classpath:" + anchor.getName() + normalizedPath);
    } catch (IOException error) {
      throw invalid("could not close classpath resource: " + normalizedPath, error);
    }
  }

  /**
   * Failures from Files.newInputStream (such as a missing file or denied access) and from closing
   * the stream land in the catch below. Parse and validation errors arrive from read already
   * wrapped.
   */
  public static Map<String, Object> fromPath(Path path) {
    if (path == null) {
      throw invalid("path is required", null);
    }
    try (InputStream input = Files.newInputStream(path)) {
      return read(input, path.toAbsolutePath().toString());
    } catch (IOException error) {
      throw invalid("could not read population catalog from " + path.toAbsolutePath(), error);
    }
  }

  /**
   * source is used only to label the error message.
   */
  private static Map<String, Object> read(InputStream input, String source) {
    try {
      Map<String, Object> catalog = OBJECT_MAPPER.readValue(input, MAP_TYPE);
      PopulationCatalogValidator.assertValid(catalog);
      return catalog;
    } catch (JacksonException | IllegalArgumentException error) {
      throw invalid("invalid population catalog at " + source, error);
    }
  }

  private static String normalizeClasspathPath(String resourcePath) {
    String normalized = resourcePath == null ? "" : resourcePath.trim();
    // Strips every leading slash, so "//a.json" becomes "a.json". A path made only of slashes ends
    // up empty and is rejected below.
    while (normalized.startsWith("/")) {
      normalized = normalized.substring(1);
    }
    if (normalized.isBlank()) {
      throw invalid("classpath resource path is required", null);
    }
    return normalized;
  }

  /**
   * Returns the exception instead of throwing it, so callers write throw invalid(...) and the
   * compiler sees that control flow ends there. A null cause selects the constructor that takes no
   * cause.
   */
  private static IllegalArgumentException invalid(String message, Throwable cause) {
    return cause == null
        ? new IllegalArgumentException(message)
        : new IllegalArgumentException(message, cause);
  }
}
