/*
 * Collects a remote domain's identity, per-operation timeouts, capability flags and descriptor
 * lists through chained setters, then turns them into a RemoteDomainManifest in build(). Values
 * are stored as given, or as list copies, and are only checked and trimmed when build() runs, so
 * bad input surfaces there as IllegalArgumentException. Methods that take a whole list replace the
 * current list, while controlAction and tool append to it. Calling supportsControlActions or tools
 * after the appending methods therefore drops the appended entries. build() derives one POST
 * operation descriptor per protocol path and passes the builder's own lists into the capabilities
 * model.
 */
package ai.obraria.remote.domain.sdk;

import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionDescriptor;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifest;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifestCapabilities;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifestDomain;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifestOperations;
import ai.obraria.remote.domain.openapi.models.RemoteDomainManifestTransport;
import ai.obraria.remote.domain.openapi.models.RemoteDomainOperationDescriptor;
import ai.obraria.remote.domain.openapi.models.RemoteDomainScheduledWorkKind;
import ai.obraria.remote.domain.openapi.models.RemoteDomainToolDescriptor;
import ai.obraria.remote.domain.openapi.models.RemoteDomainUiProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable and not synchronized; each setter returns this so calls chain, and the same builder
 * keeps its state across several build() calls.
 */
public class RemoteDomainManifestBuilder {

    private String domainId;
    private String displayName;
    /**
     * Starts as an empty string so a manifest without a description still gets one; build() also
     * maps a null set through domain() to "".
     */
    private String description = "";
    private String schemaVersion;
    /**
     * build() falls back to RemoteDomainProtocol.MEDIA_TYPE whenever this is null or blank.
     */
    private String mediaType = RemoteDomainProtocol.MEDIA_TYPE;
    private int prepareTimeoutMs = RemoteDomainProtocol.DEFAULT_PREPARE_TIMEOUT_MS;
    private int executeWorkTimeoutMs = RemoteDomainProtocol.DEFAULT_EXECUTE_WORK_TIMEOUT_MS;
    private int statusTimeoutMs = RemoteDomainProtocol.DEFAULT_STATUS_TIMEOUT_MS;
    private int inspectionTimeoutMs = RemoteDomainProtocol.DEFAULT_INSPECTION_TIMEOUT_MS;
    private int shutdownTimeoutMs = RemoteDomainProtocol.DEFAULT_SHUTDOWN_TIMEOUT_MS;
    private boolean statusProjection = true;
    private boolean inspectionProjection = true;
    private boolean shutdownNotification = true;
    private boolean supportsInitialAccounts = false;
    private boolean supportsScheduledWork = false;
    private boolean supportsDomainSystemWorkWindow = false;
    private boolean supportsControlActions = false;
    /**
     * Defaults to "java"; a null or blank value makes build() leave the language unset on the
     * capabilities rather than sending an empty string.
     */
    private String remoteProviderLanguage = "java";
    private int maxOpaqueStateBytes = RemoteDomainProtocol.DEFAULT_MAX_OPAQUE_STATE_BYTES;
    /**
     * All list fields start as empty mutable lists, so controlAction and tool can append without a
     * null check.
     */
    private List<String> supportedAgentTypes = new ArrayList<>();
    private List<String> supportedInteractionModes = new ArrayList<>();
    private List<RemoteDomainScheduledWorkKind> scheduledWorkKinds = new ArrayList<>();
    private List<RemoteDomainScheduledWorkKind> domainSystemWorkKinds = new ArrayList<>();
    private List<RemoteDomainControlActionDescriptor> controlActions = new ArrayList<>();
    private List<RemoteDomainToolDescriptor> tools = new ArrayList<>();
    private RemoteDomainUiProfile uiProfile;

    public static RemoteDomainManifestBuilder remoteDomain() {
        return new RemoteDomainManifestBuilder();
    }

    /**
     * All four values are overwritten together, including with null; domainId, displayName and
     * schemaVersion must have non-blank text by the time build() runs, while a null description
     * becomes "".
     */
    public RemoteDomainManifestBuilder domain(String domainId, String displayName, String description, String schemaVersion) {
        this.domainId = domainId;
        this.displayName = displayName;
        this.description = description;
        this.schemaVersion = schemaVersion;
        return this;
    }

    /**
     * A null or empty argument yields a fresh empty list, and the caller's list is copied, so
     * later changes to it do not reach the builder.
     */
    public RemoteDomainManifestBuilder supportedAgentTypes(List<String> agentTypes) {
        this.supportedAgentTypes = copyStrings(agentTypes);
        return this;
    }

    public RemoteDomainManifestBuilder supportedInteractionModes(List<String> interactionModes) {
        this.supportedInteractionModes = copyStrings(interactionModes);
        return this;
    }

    public RemoteDomainManifestBuilder remoteProviderLanguage(String remoteProviderLanguage) {
        this.remoteProviderLanguage = remoteProviderLanguage;
        return this;
    }

    /**
     * The flag and the kinds list are set independently: passing true with a null list records
     * scheduled work as supported with no kinds.
     */
    public RemoteDomainManifestBuilder supportsScheduledWork(
            boolean supportsScheduledWork,
            List<RemoteDomainScheduledWorkKind> scheduledWorkKinds) {
        this.supportsScheduledWork = supportsScheduledWork;
        this.scheduledWorkKinds = scheduledWorkKinds != null ? new ArrayList<>(scheduledWorkKinds) : new ArrayList<>();
        return this;
    }

    public RemoteDomainManifestBuilder supportsDomainSystemWorkWindow(
            boolean supportsDomainSystemWorkWindow,
            List<RemoteDomainScheduledWorkKind> domainSystemWorkKinds) {
        this.supportsDomainSystemWorkWindow = supportsDomainSystemWorkWindow;
        this.domainSystemWorkKinds = domainSystemWorkKinds != null
                ? new ArrayList<>(domainSystemWorkKinds)
                : new ArrayList<>();
        return this;
    }

    public RemoteDomainManifestBuilder supportsInitialAccounts(boolean supportsInitialAccounts) {
        this.supportsInitialAccounts = supportsInitialAccounts;
        return this;
    }

    /**
     * Replaces any descriptors added earlier through controlAction, and the flag is taken as given
     * even when the list is empty.
     */
    public RemoteDomainManifestBuilder supportsControlActions(
            boolean supportsControlActions,
            List<RemoteDomainControlActionDescriptor> controlActions) {
        this.supportsControlActions = supportsControlActions;
        this.controlActions = controlActions != null ? new ArrayList<>(controlActions) : new ArrayList<>();
        return this;
    }

    /**
     * Builds one control-action descriptor from text fields that must be non-blank and are
     * trimmed. A null category becomes CUSTOM and a null schema becomes the permissive object
     * schema. Every descriptor made here targets BROADCAST, SEGMENT and AGENT with LOW side
     * effects. Adding one also forces supportsControlActions to true. For example, actionId "
     * pause " with a null category yields actionId "pause" and category CUSTOM.
     */
    public RemoteDomainManifestBuilder controlAction(
            String actionId,
            String label,
            RemoteDomainControlActionDescriptor.CategoryEnum category,
            Map<String, Object> inputSchema) {
        requireText(actionId, "controlAction.actionId");
        requireText(label, "controlAction.label");
        var descriptor = new RemoteDomainControlActionDescriptor(
                actionId.trim(),
                label.trim(),
                category != null ? category : RemoteDomainControlActionDescriptor.CategoryEnum.CUSTOM,
                inputSchema != null ? new LinkedHashMap<>(inputSchema) : defaultObjectSchema());
        descriptor.setTargetScopes(List.of(
                RemoteDomainControlActionDescriptor.TargetScopesEnum.BROADCAST,
                RemoteDomainControlActionDescriptor.TargetScopesEnum.SEGMENT,
                RemoteDomainControlActionDescriptor.TargetScopesEnum.AGENT));
        descriptor.setSideEffectLevel(RemoteDomainControlActionDescriptor.SideEffectLevelEnum.LOW);
        // Keeps the capability flag consistent with a non-empty list even if
        // supportsControlActions(false, ...) was called earlier.
        this.supportsControlActions = true;
        this.controlActions.add(descriptor);
        return this;
    }

    public RemoteDomainManifestBuilder tools(List<RemoteDomainToolDescriptor> tools) {
        this.tools = tools != null ? new ArrayList<>(tools) : new ArrayList<>();
        return this;
    }

    /**
     * Appends to the current tool list; a blank name throws, a null description becomes "" and a
     * null schema becomes the default object schema.
     */
    public RemoteDomainManifestBuilder tool(String name, String description, Map<String, Object> inputSchema) {
        requireText(name, "tool.name");
        var tool = new RemoteDomainToolDescriptor(name.trim());
        tool.setDescription(description == null ? "" : description.trim());
        tool.setInputSchema(inputSchema != null ? new LinkedHashMap<>(inputSchema) : defaultObjectSchema());
        tools.add(tool);
        return this;
    }

    public RemoteDomainManifestBuilder maxOpaqueStateBytes(int maxOpaqueStateBytes) {
        this.maxOpaqueStateBytes = maxOpaqueStateBytes;
        return this;
    }

    /**
     * No range check is applied; each value goes unchanged into the matching operation descriptor
     * in build().
     */
    public RemoteDomainManifestBuilder timeouts(
            int prepareTimeoutMs,
            int executeWorkTimeoutMs,
            int statusTimeoutMs,
            int inspectionTimeoutMs,
            int shutdownTimeoutMs) {
        this.prepareTimeoutMs = prepareTimeoutMs;
        this.executeWorkTimeoutMs = executeWorkTimeoutMs;
        this.statusTimeoutMs = statusTimeoutMs;
        this.inspectionTimeoutMs = inspectionTimeoutMs;
        this.shutdownTimeoutMs = shutdownTimeoutMs;
        return this;
    }

    public RemoteDomainManifestBuilder uiProfile(RemoteDomainUiProfile uiProfile) {
        this.uiProfile = uiProfile;
        return this;
    }

    /**
     * Validates the three required identity fields first, so nothing is assembled for an invalid
     * builder. For example, a domainId of "  " throws "domainId is required", while " ledger " is
     * stored as "ledger".
     */
    public RemoteDomainManifest build() {
        requireText(domainId, "domainId");
        requireText(displayName, "displayName");
        requireText(schemaVersion, "schemaVersion");

        var domain = new RemoteDomainManifestDomain(domainId.trim(), displayName.trim());
        domain.setDescription(description == null ? "" : description.trim());
        domain.setSchemaVersion(schemaVersion.trim());
        var transport = new RemoteDomainManifestTransport(
                RemoteDomainManifestTransport.ModeEnum.SYNCHRONOUS_HTTP_JSON,
                hasText(mediaType) ? mediaType.trim() : RemoteDomainProtocol.MEDIA_TYPE);
        // The four operations the model constructor requires are passed here, and the optional
        // ones are set afterwards.
        var operations = new RemoteDomainManifestOperations(
                operation(RemoteDomainProtocol.PREPARE_PATH, prepareTimeoutMs),
                operation(RemoteDomainProtocol.EXECUTE_WORK_PATH, executeWorkTimeoutMs),
                operation(RemoteDomainProtocol.STATUS_PATH, statusTimeoutMs),
                operation(RemoteDomainProtocol.INSPECTION_PATH, inspectionTimeoutMs));
        operations.setShutdown(operation(RemoteDomainProtocol.SHUTDOWN_PATH, shutdownTimeoutMs));
        // The domain system work window and control-action operations have no timeout of their own
        // and reuse executeWorkTimeoutMs.
        operations.setDomainSystemWorkWindow(operation(RemoteDomainProtocol.DOMAIN_SYSTEM_WORK_WINDOW_PATH, executeWorkTimeoutMs));
        operations.setControlAction(operation(RemoteDomainProtocol.CONTROL_ACTION_PATH, executeWorkTimeoutMs));

        var capabilities = new RemoteDomainManifestCapabilities(
                statusProjection,
                inspectionProjection,
                maxOpaqueStateBytes,
                supportedAgentTypes,
                supportedInteractionModes);
        capabilities.setShutdownNotification(shutdownNotification);
        capabilities.setSupportsInitialAccounts(supportsInitialAccounts);
        capabilities.setSupportsScheduledWork(supportsScheduledWork);
        capabilities.setScheduledWorkKinds(scheduledWorkKinds);
        capabilities.setSupportsDomainSystemWorkWindow(supportsDomainSystemWorkWindow);
        capabilities.setDomainSystemWorkKinds(domainSystemWorkKinds);
        capabilities.setSupportsControlActions(supportsControlActions);
        capabilities.setControlActions(controlActions);
        capabilities.setTools(tools);
        if (hasText(remoteProviderLanguage)) {
            capabilities.setRemoteProviderLanguage(remoteProviderLanguage.trim());
        }

        var manifest = new RemoteDomainManifest(
                RemoteDomainManifest.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
                domain,
                transport,
                operations,
                capabilities);
        // uiProfile is copied across as is and may be null when never set.
        manifest.setUiProfile(uiProfile);
        return manifest;
    }

    /**
     * Every operation in the manifest uses POST; only the path and timeout vary.
     */
    private static RemoteDomainOperationDescriptor operation(String path, int timeoutMs) {
        var descriptor = new RemoteDomainOperationDescriptor(
                RemoteDomainOperationDescriptor.MethodEnum.POST,
                path);
        descriptor.setTimeoutMs(timeoutMs);
        return descriptor;
    }

    /**
     * Always returns a new list, so the builder never keeps a reference to a caller's list.
     */
    private static List<String> copyStrings(List<String> values) {
        if (values == null || values.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(values);
    }

    /**
     * A new mutable map is made per call, so descriptors never share one schema instance; Map.of
     * by itself would be immutable.
     */
    private static Map<String, Object> defaultObjectSchema() {
        return new LinkedHashMap<>(Map.of("type", "object", "additionalProperties", true));
    }

    private static void requireText(String value, String field) {
        if (!hasText(value)) {
            throw new IllegalArgumentException(field + " is required");
        }
    }

    /**
     * Whitespace-only strings count as missing, matching the trimming done before values are
     * stored in the manifest.
     */
    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
