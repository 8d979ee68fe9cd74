/*
 * Drives the wind-tunnel HTTP endpoints of the kit test application through MockMvc, with the
 * base-path property from KitTestApplication applied to the Spring context. The first test walks
 * the JSON routes: pack, presets, run start, run lookup, lifecycle and bundle. The second checks
 * the download routes, their readiness probes, headers and bodies. Every expectation goes through
 * one autowired MockMvc, so no real server or port is involved.
 */
package ai.obraria.remote.domain.sdk.spring;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.webmvc.test.autoconfigure.AutoConfigureMockMvc;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = KitTestApplication.class, properties = KitTestApplication.WIND_TUNNEL_BASE_PATH)
@AutoConfigureMockMvc
class PolicyWindTunnelEndpointsTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void packPresetsAndRunsReachTheServiceUnderTheConfiguredBasePath() throws Exception {
        // The /policy-wind-tunnel prefix must answer 404, which proves the configured property
        // moved the routes and did not just add a second prefix.
        mvc.perform(get("/policy-wind-tunnel/pack")).andExpect(status().isNotFound());
        mvc.perform(get("/wind-tunnel/pack"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.packId").value("counter-pack"));
        mvc.perform(get("/wind-tunnel/presets"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.presets[0]").value("baseline"));
        // The role header is sent padded with spaces and is expected back as "analyst", so the
        // value is trimmed before it reaches the response.
        mvc.perform(post("/wind-tunnel/runs")
                        .header("X-Obraria-Execution-Role", "  analyst ")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"presetId\":\"baseline\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.payload.presetId").value("baseline"))
                .andExpect(jsonPath("$.executionRole").value("analyst"));
        // With no body and no role header the call still succeeds: the payload comes back empty
        // and the role comes back as an empty string, not null or missing.
        mvc.perform(post("/wind-tunnel/runs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.payload").isEmpty())
                .andExpect(jsonPath("$.executionRole").value(""));
        mvc.perform(get("/wind-tunnel/runs/run-7"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.runId").value("run-7"))
                .andExpect(jsonPath("$.status").value("RUNNING"));
        mvc.perform(post("/wind-tunnel/runs/run-7/lifecycle").contentType(MediaType.APPLICATION_JSON).content("{\"action\":\"pause\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.lifecycle.action").value("pause"));
        mvc.perform(get("/wind-tunnel/runs/run-7/bundle"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.bundleReady").value(true));
    }

    @Test
    void downloadsAndReadinessCarryTheirMediaTypeAndFilename() throws Exception {
        // A download must set both the text/csv type and an attachment filename, and its body must
        // be exactly "run-7,scores".
        mvc.perform(get("/wind-tunnel/runs/run-7/artifacts/scores"))
                .andExpect(status().isOk())
                .andExpect(content().contentType("text/csv"))
                .andExpect(header().string("Content-Disposition", "attachment; filename=\"scores.csv\""))
                .andExpect(content().string("run-7,scores"));
        // The readiness probe answers 204 with no body but still carries the same content type and
        // filename as the download it stands for.
        mvc.perform(get("/wind-tunnel/runs/run-7/artifacts/scores/readiness"))
                .andExpect(status().isNoContent())
                .andExpect(content().contentType("text/csv"))
                .andExpect(header().string("Content-Disposition", "attachment; filename=\"scores.csv\""));
        // The evidence pack is served as a zip attachment named after the run id, and its body is
        // checked byte for byte against two fixed bytes.
        mvc.perform(get("/wind-tunnel/runs/run-7/evidence-pack"))
                .andExpect(status().isOk())
                .andExpect(content().contentType("application/zip"))
                .andExpect(header().string("Content-Disposition", "attachment; filename=\"run-7-evidence.zip\""))
                .andExpect(content().bytes(new byte[] {80, 75}));
        // Evidence-pack readiness is expected to fail as a 500 with an internal_error envelope and
        // a fixed message.
        mvc.perform(get("/wind-tunnel/runs/run-7/evidence-pack/readiness"))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.error.code").value("internal_error"))
                .andExpect(jsonPath("$.error.message").value("Policy Wind Tunnel evidence-pack readiness is not supported by this provider."));
    }
}
