/*
 * Tests that PopulationCatalogs rejects a catalog file with a single broken rule. Each case reads
 * the example catalog, swaps one valid snippet for a broken one, writes the result to a temporary
 * directory and loads it with fromPath. A final check covers the message for a missing classpath
 * resource.
 */
package ai.obraria.remote.domain.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PopulationCatalogsTest {

    @TempDir
    Path directory;

    @Test
    void catalogRulesRejectBrokenReferencesAndNumbers() throws IOException {
        assertRejected("\"archetypeIds\": [\"steady-customer\"]", "\"archetypeIds\": [\"bursty-customer\"]",
                "populationRecipes.recipes[0].segmentMix[0].archetypeIds references unknown archetype bursty-customer");
        assertRejected("\"weight\": 1,", "\"weight\": 1.5,",
                "populationRecipes.recipes[0].segmentMix[0].weight must be an exact 32-bit integer");
        assertRejected("\"defaultTargetSize\": 10,", "\"defaultTargetSize\": 1001,",
                "populationRecipes.recipes[0].defaultTargetSize must be between 1 and 1000");
        assertRejected("\"domainId\": \"example-counter\",\n    \"archetypes\"", "\"domainId\": \"ledger\",\n    \"archetypes\"",
                "archetypeCatalog.domainId must match the catalog domainId");
        assertRejected("\"status\": \"SCENARIO_READY\"", "\"status\": \"scenario_ready\"",
                "runPathEligibility.status must be SCENARIO_READY or EXPORT_ONLY");
        // The message names the resource without the leading slash of the requested path.
        assertEquals("classpath resource not found: missing.json",
                assertThrows(IllegalArgumentException.class, () -> PopulationCatalogs.fromClasspath("/missing.json")).getMessage());
    }

    private void assertRejected(String valid, String broken, String reason) throws IOException {
        // The path is relative to the working directory, so the test needs to run where the
        // example directory can be resolved.
        String catalog = Files.readString(Path.of("example/src/main/resources/population-catalog.json"));
        // If the valid snippet is not found, replace changes nothing and the load succeeds. Each
        // snippet must therefore match the file exactly, whitespace and line breaks included.
        Path file = Files.writeString(directory.resolve("catalog.json"), catalog.replace(valid, broken));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> PopulationCatalogs.fromPath(file));
        // The reason is on the cause; the thrown exception wraps it.
        assertEquals("Invalid population catalog: " + reason, error.getCause().getMessage());
    }
}
