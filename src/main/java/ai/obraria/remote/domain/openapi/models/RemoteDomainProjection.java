/*
 * Holds the parts of a projection as a mutable JSON-bound object: three string-keyed maps (runtime
 * metadata, status view and inspection view) and two lists of schedule items. Each part starts as
 * an empty collection. A caller can replace a part whole through its fluent method or setter, or
 * grow it one entry at a time through its put or add method, which first rebuilds the collection
 * if it was set to null. Jackson reads and writes each part under its own property name. Equality,
 * hashing and the text form all cover the same five parts.
 */
package ai.obraria.remote.domain.openapi.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * Only null values are left out of the JSON. Every field starts as an empty map or list, so a
 * fresh instance writes all five properties, for example "lifecycleSchedule": [], unless a caller
 * has set one to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RemoteDomainProjection {

    /**
     * Values are typed as Object, so any value Jackson can bind may sit under a key, such as a
     * number, string, list or nested map.
     */
    private Map<String, Object> runtimeMetadata = new HashMap<>();

    private List<@Valid RemoteDomainScheduleItem> lifecycleSchedule = new ArrayList<>();

    private List<@Valid RemoteDomainScheduleItem> inspectionSchedule = new ArrayList<>();

    private Map<String, Object> statusView = new HashMap<>();

    private Map<String, Object> inspectionView = new HashMap<>();

    public RemoteDomainProjection() {
    }

    /**
     * Stores the given map itself rather than a copy, so later changes to the caller's map show up
     * here. Passing null drops the property from the JSON until putRuntimeMetadataItem recreates
     * it.
     */
    public RemoteDomainProjection runtimeMetadata(Map<String, Object> runtimeMetadata) {
        this.runtimeMetadata = runtimeMetadata;
        return this;
    }

    /**
     * Recreates the map if it was nulled, then puts the entry. A duplicate key overwrites the
     * earlier value, as HashMap.put does. If the caller supplied an unmodifiable map, the put
     * throws UnsupportedOperationException.
     */
    public RemoteDomainProjection putRuntimeMetadataItem(String key, Object runtimeMetadataItem) {
        if (this.runtimeMetadata == null) {
            this.runtimeMetadata = new HashMap<>();
        }

        this.runtimeMetadata.put(key, runtimeMetadataItem);
        return this;
    }

      /**
      * Runtime metadata.
      * @return runtimeMetadata
      */
    @Schema(name = "runtimeMetadata", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("runtimeMetadata")
    public Map<String, Object> getRuntimeMetadata() {
        // Returns the field itself, not a copy, so changing the returned map changes this object
        // and its equals and hashCode results.
        return runtimeMetadata;
    }

    /**
     * Jackson binds through this setter, so a JSON null stores null and the property is then
     * omitted on output.
     */
    @JsonProperty("runtimeMetadata")
    public void setRuntimeMetadata(Map<String, Object> runtimeMetadata) {
        this.runtimeMetadata = runtimeMetadata;
    }

    public RemoteDomainProjection lifecycleSchedule(List<@Valid RemoteDomainScheduleItem> lifecycleSchedule) {
        this.lifecycleSchedule = lifecycleSchedule;
        return this;
    }

    /**
     * Uses the same lazy rebuild as the map putters. The list keeps insertion order and accepts
     * the same item twice.
     */
    public RemoteDomainProjection addLifecycleScheduleItem(RemoteDomainScheduleItem lifecycleScheduleItem) {
        if (this.lifecycleSchedule == null) {
            this.lifecycleSchedule = new ArrayList<>();
        }

        this.lifecycleSchedule.add(lifecycleScheduleItem);
        return this;
    }

      /**
      * Lifecycle schedule.
      * @return lifecycleSchedule
      */
      @Valid 
    @Schema(name = "lifecycleSchedule", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("lifecycleSchedule")
    public List<@Valid RemoteDomainScheduleItem> getLifecycleSchedule() {
        // Returns the field itself. The @Valid on the getter makes a validator descend into the
        // list.
        return lifecycleSchedule;
    }

    @JsonProperty("lifecycleSchedule")
    public void setLifecycleSchedule(List<@Valid RemoteDomainScheduleItem> lifecycleSchedule) {
        this.lifecycleSchedule = lifecycleSchedule;
    }

    public RemoteDomainProjection inspectionSchedule(List<@Valid RemoteDomainScheduleItem> inspectionSchedule) {
        this.inspectionSchedule = inspectionSchedule;
        return this;
    }

    /**
     * Mirrors addLifecycleScheduleItem for the second list. The two lists are separate objects, so
     * adding to one leaves the other unchanged.
     */
    public RemoteDomainProjection addInspectionScheduleItem(RemoteDomainScheduleItem inspectionScheduleItem) {
        if (this.inspectionSchedule == null) {
            this.inspectionSchedule = new ArrayList<>();
        }

        this.inspectionSchedule.add(inspectionScheduleItem);
        return this;
    }

      /**
      * Inspection schedule.
      * @return inspectionSchedule
      */
      @Valid 
    @Schema(name = "inspectionSchedule", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("inspectionSchedule")
    public List<@Valid RemoteDomainScheduleItem> getInspectionSchedule() {
        return inspectionSchedule;
    }

    @JsonProperty("inspectionSchedule")
    public void setInspectionSchedule(List<@Valid RemoteDomainScheduleItem> inspectionSchedule) {
        this.inspectionSchedule = inspectionSchedule;
    }

    public RemoteDomainProjection statusView(Map<String, Object> statusView) {
        this.statusView = statusView;
        return this;
    }

    /**
     * Recreates statusView if it was nulled before putting. A repeated key replaces the old value.
     */
    public RemoteDomainProjection putStatusViewItem(String key, Object statusViewItem) {
        if (this.statusView == null) {
            this.statusView = new HashMap<>();
        }

        this.statusView.put(key, statusViewItem);
        return this;
    }

      /**
      * Status view payload.
      * @return statusView
      */
    @Schema(name = "statusView", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("statusView")
    public Map<String, Object> getStatusView() {
        return statusView;
    }

    @JsonProperty("statusView")
    public void setStatusView(Map<String, Object> statusView) {
        this.statusView = statusView;
    }

    public RemoteDomainProjection inspectionView(Map<String, Object> inspectionView) {
        this.inspectionView = inspectionView;
        return this;
    }

    /**
     * Works the same way as putStatusViewItem, but for the inspection view map.
     */
    public RemoteDomainProjection putInspectionViewItem(String key, Object inspectionViewItem) {
        if (this.inspectionView == null) {
            this.inspectionView = new HashMap<>();
        }

        this.inspectionView.put(key, inspectionViewItem);
        return this;
    }

      /**
      * Inspection view payload.
      * @return inspectionView
      */
    @Schema(name = "inspectionView", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonProperty("inspectionView")
    public Map<String, Object> getInspectionView() {
        return inspectionView;
    }

    @JsonProperty("inspectionView")
    public void setInspectionView(Map<String, Object> inspectionView) {
        this.inspectionView = inspectionView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means an instance of a subclass never
        // equals a RemoteDomainProjection.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteDomainProjection remoteDomainProjection = (RemoteDomainProjection) o;
        // Objects.equals lets two null parts match, but a null part never equals an empty one. A
        // projection whose statusView was set to null therefore differs from a fresh instance.
        return Objects.equals(this.runtimeMetadata, remoteDomainProjection.runtimeMetadata) &&
        Objects.equals(this.lifecycleSchedule, remoteDomainProjection.lifecycleSchedule) &&
        Objects.equals(this.inspectionSchedule, remoteDomainProjection.inspectionSchedule) &&
        Objects.equals(this.statusView, remoteDomainProjection.statusView) &&
        Objects.equals(this.inspectionView, remoteDomainProjection.inspectionView);
    }

    @Override
    public int hashCode() {
        // Hashes the same five parts that equals compares, so equal objects have equal hashes. The
        // parts are mutable: changing one after the object is stored as a HashMap key leaves it
        // filed under the old hash.
        return Objects.hash(runtimeMetadata, lifecycleSchedule, inspectionSchedule, statusView, inspectionView);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with each part on its own line under its name.
        StringBuilder sb = new StringBuilder();
        sb.append("class RemoteDomainProjection {\n");
        sb.append("    runtimeMetadata: ").append(toIndentedString(runtimeMetadata)).append("\n");
        sb.append("    lifecycleSchedule: ").append(toIndentedString(lifecycleSchedule)).append("\n");
        sb.append("    inspectionSchedule: ").append(toIndentedString(inspectionSchedule)).append("\n");
        sb.append("    statusView: ").append(toIndentedString(statusView)).append("\n");
        sb.append("    inspectionView: ").append(toIndentedString(inspectionView)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(@Nullable Object o) {
        // Null prints as the word null. Otherwise every newline in the part's text gains four
        // spaces, so "a\nb" becomes "a\n    b" and nested text lines up under its label.
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
