/*
 * Holds the fixed values of the remote-domain v1 protocol: the version tag, the versioned media
 * type, the endpoint paths, the schema version tags for population and archetype catalogs, and the
 * defaults used when a provider sets no values of its own. The manifest builder starts its timeout
 * and state-size fields from these defaults and writes these paths into its operation descriptors.
 */
package ai.obraria.remote.domain.sdk;

public final class RemoteDomainProtocol {

    /**
     * Reported as the "expected" detail when an unsupported protocol version is rejected.
     */
    public static final String VERSION = "remote-domain.v1";
    public static final String MEDIA_TYPE = "application/vnd.obraria.remote-domain.v1+json";

    public static final String MANIFEST_PATH = "/api/remote-domain/v1/manifest";
    public static final String POPULATION_CATALOG_PATH = "/api/remote-domain/v1/population/catalog";
    public static final String PREPARE_PATH = "/api/remote-domain/v1/prepare";
    public static final String EXECUTE_WORK_PATH = "/api/remote-domain/v1/execute-work";
    public static final String DOMAIN_SYSTEM_WORK_WINDOW_PATH = "/api/remote-domain/v1/domain-system-work-window";
    public static final String CONTROL_ACTION_PATH = "/api/remote-domain/v1/control-actions:execute";
    public static final String STATUS_PATH = "/api/remote-domain/v1/status";
    public static final String INSPECTION_PATH = "/api/remote-domain/v1/inspection";
    public static final String SHUTDOWN_PATH = "/api/remote-domain/v1/shutdown";
    public static final String POPULATION_CATALOG_SCHEMA_VERSION = "domain_population_catalog.v1";
    public static final String ARCHETYPE_CATALOG_SCHEMA_VERSION = "domain_archetype_catalog.v1";
    public static final String POPULATION_RECIPE_SCHEMA_VERSION = "synthetic_cohort_recipe.v1";
    public static final String RUN_PATH_ELIGIBILITY_SCHEMA_VERSION = "synthetic_population_run_path_eligibility.v1";

    /**
     * All timeouts are in milliseconds, so the prepare and execute-work calls default to 5 seconds
     * and the lighter calls to 2 seconds.
     */
    public static final int DEFAULT_PREPARE_TIMEOUT_MS = 5000;
    public static final int DEFAULT_EXECUTE_WORK_TIMEOUT_MS = 5000;
    public static final int DEFAULT_STATUS_TIMEOUT_MS = 2000;
    public static final int DEFAULT_INSPECTION_TIMEOUT_MS = 2000;
    public static final int DEFAULT_SHUTDOWN_TIMEOUT_MS = 2000;
    /**
     * 262_144 is 256 × 1024, so the default opaque state limit is 256 KiB.
     */
    public static final int DEFAULT_MAX_OPAQUE_STATE_BYTES = 262_144;

    /**
     * Private so the class serves only as a holder of constants.
     */
    private RemoteDomainProtocol() {
    }
}
