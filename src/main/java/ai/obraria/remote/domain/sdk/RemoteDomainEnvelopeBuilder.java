/*
 * Static factories that build the protocol response envelopes, one family per operation. Every
 * envelope gets protocol version REMOTE_DOMAIN_V1, the caller's request id and the operation
 * constant that matches its type. Every envelope except shutdown also gets a RemoteDomainResult
 * assembled by the result overloads. The shorter overloads delegate to the longer ones and fill
 * the missing arguments with empty maps or lists. Caller maps and lists are copied shallowly and
 * nulls become empty collections, so later changes to the caller's collections do not reach the
 * envelope. errorEnvelope turns a RemoteDomainProtocolException into the wire error shape.
 */
package ai.obraria.remote.domain.sdk;

import ai.obraria.remote.domain.openapi.models.RemoteDomainControlActionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelope;
import ai.obraria.remote.domain.openapi.models.RemoteDomainErrorEnvelopeError;
import ai.obraria.remote.domain.openapi.models.RemoteDomainExecuteWorkResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainInspectionResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainOpaqueState;
import ai.obraria.remote.domain.openapi.models.RemoteDomainPrepareResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainProjection;
import ai.obraria.remote.domain.openapi.models.RemoteDomainResult;
import ai.obraria.remote.domain.openapi.models.RemoteDomainScheduleItem;
import ai.obraria.remote.domain.openapi.models.RemoteDomainShutdownResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainStatusResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowResponse;
import ai.obraria.remote.domain.openapi.models.RemoteDomainSystemWorkWindowResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RemoteDomainEnvelopeBuilder {
  private RemoteDomainEnvelopeBuilder() {}

  /**
   * A null data map becomes an empty LinkedHashMap. Otherwise the entries are copied in their
   * iteration order, and nested values stay shared with the caller.
   */
  public static RemoteDomainOpaqueState opaqueState(String schemaVersion, Map<String, Object> data) {
    return new RemoteDomainOpaqueState(
        schemaVersion, data != null ? new LinkedHashMap<>(data) : new LinkedHashMap<>());
  }

  /**
   * Each argument goes through map or list, so a null becomes an empty mutable collection and the
   * projection never holds the caller's own instances.
   */
  public static RemoteDomainProjection projection(
      Map<String, Object> runtimeMetadata,
      List<RemoteDomainScheduleItem> lifecycleSchedule,
      List<RemoteDomainScheduleItem> inspectionSchedule,
      Map<String, Object> statusView,
      Map<String, Object> inspectionView) {
    RemoteDomainProjection projection = new RemoteDomainProjection();
    projection.setRuntimeMetadata(map(runtimeMetadata));
    projection.setLifecycleSchedule(list(lifecycleSchedule));
    projection.setInspectionSchedule(list(inspectionSchedule));
    projection.setStatusView(map(statusView));
    projection.setInspectionView(map(inspectionView));
    return projection;
  }

  /**
   * Builds a new mutable instance on each call, so changing one returned projection does not
   * affect another.
   */
  public static RemoteDomainProjection emptyProjection() {
    return projection(Map.of(), List.of(), List.of(), Map.of(), Map.of());
  }

  /**
   * A null projection is replaced by emptyProjection(). runtimeIdentity is stored as given, even
   * when it is null. Tool result and evidence events are not set by this overload.
   */
  public static RemoteDomainResult result(
      String runtimeIdentity, RemoteDomainProjection projection) {
    RemoteDomainResult result = new RemoteDomainResult(projection != null ? projection : emptyProjection());
    result.setRuntimeIdentity(runtimeIdentity);
    return result;
  }

  public static RemoteDomainResult result(
      String runtimeIdentity, RemoteDomainProjection projection, Map<String, Object> toolResult) {
    return result(runtimeIdentity, projection, toolResult, List.of());
  }

  /**
   * Starts from the two-argument result, then attaches copies. For example, a null toolResult
   * becomes an empty LinkedHashMap, and a list of two event maps becomes a list of two fresh map
   * copies.
   */
  public static RemoteDomainResult result(
      String runtimeIdentity,
      RemoteDomainProjection projection,
      Map<String, Object> toolResult,
      List<Map<String, Object>> evidenceEvents) {
    RemoteDomainResult result = result(runtimeIdentity, projection);
    result.setToolResult(map(toolResult));
    result.setEvidenceEvents(listOfMaps(evidenceEvents));
    return result;
  }

  /**
   * Same as the five-argument form, with no evidence events.
   */
  public static RemoteDomainPrepareResponse prepareResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState) {
    return prepareResponse(requestId, runtimeIdentity, projection, nextState, List.of());
  }

  public static RemoteDomainPrepareResponse prepareResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState,
      List<Map<String, Object>> evidenceEvents) {
    // Prepare carries no tool output, so the result always gets an empty tool-result map.
    // nextState is passed through uncopied.
    return new RemoteDomainPrepareResponse(
        RemoteDomainPrepareResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainPrepareResponse.OperationEnum.PREPARE,
        result(runtimeIdentity, projection, Map.of(), evidenceEvents),
        nextState,
        List.of());
  }

  /**
   * Delegates with an empty tool result, then with empty evidence events, through the overloads
   * below.
   */
  public static RemoteDomainExecuteWorkResponse executeWorkResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState) {
    return executeWorkResponse(requestId, runtimeIdentity, projection, nextState, Map.of());
  }

  public static RemoteDomainExecuteWorkResponse executeWorkResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState,
      Map<String, Object> toolResult) {
    return executeWorkResponse(requestId, runtimeIdentity, projection, nextState, toolResult, List.of());
  }

  /**
   * The fullest execute-work form. This is the one operation whose result carries a
   * caller-supplied tool result.
   */
  public static RemoteDomainExecuteWorkResponse executeWorkResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState,
      Map<String, Object> toolResult,
      List<Map<String, Object>> evidenceEvents) {
    return new RemoteDomainExecuteWorkResponse(
        RemoteDomainExecuteWorkResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainExecuteWorkResponse.OperationEnum.EXECUTE_WORK,
        result(runtimeIdentity, projection, toolResult, evidenceEvents),
        nextState,
        List.of());
  }

  /**
   * The tool result is left empty, and domainSystemWork is attached as given, without copying or a
   * null check.
   */
  public static RemoteDomainSystemWorkWindowResponse domainSystemWorkWindowResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState,
      RemoteDomainSystemWorkWindowResult domainSystemWork,
      List<Map<String, Object>> evidenceEvents) {
    RemoteDomainResult result =
        result(runtimeIdentity, projection, Map.of(), evidenceEvents);
    result.setDomainSystemWork(domainSystemWork);
    return new RemoteDomainSystemWorkWindowResponse(
        RemoteDomainSystemWorkWindowResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainSystemWorkWindowResponse.OperationEnum.DOMAIN_SYSTEM_WORK_WINDOW,
        result,
        nextState,
        List.of());
  }

  /**
   * controlAction is copied through map, so a null becomes an empty map on the result.
   */
  public static RemoteDomainControlActionResponse controlActionResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      RemoteDomainOpaqueState nextState,
      Map<String, Object> controlAction,
      List<Map<String, Object>> evidenceEvents) {
    RemoteDomainResult result =
        result(runtimeIdentity, projection, Map.of(), evidenceEvents);
    result.setControlAction(map(controlAction));
    return new RemoteDomainControlActionResponse(
        RemoteDomainControlActionResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainControlActionResponse.OperationEnum.CONTROL_ACTION,
        result,
        nextState,
        List.of());
  }

  /**
   * Status and inspection envelopes take no next state, so their constructors have one argument
   * fewer than the state-changing operations.
   */
  public static RemoteDomainStatusResponse statusResponse(
      UUID requestId, String runtimeIdentity, RemoteDomainProjection projection) {
    return statusResponse(requestId, runtimeIdentity, projection, List.of());
  }

  public static RemoteDomainStatusResponse statusResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      List<Map<String, Object>> evidenceEvents) {
    return new RemoteDomainStatusResponse(
        RemoteDomainStatusResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainStatusResponse.OperationEnum.STATUS,
        result(runtimeIdentity, projection, Map.of(), evidenceEvents),
        List.of());
  }

  /**
   * Defaults evidence events to an empty list, like statusResponse.
   */
  public static RemoteDomainInspectionResponse inspectionResponse(
      UUID requestId, String runtimeIdentity, RemoteDomainProjection projection) {
    return inspectionResponse(requestId, runtimeIdentity, projection, List.of());
  }

  public static RemoteDomainInspectionResponse inspectionResponse(
      UUID requestId,
      String runtimeIdentity,
      RemoteDomainProjection projection,
      List<Map<String, Object>> evidenceEvents) {
    return new RemoteDomainInspectionResponse(
        RemoteDomainInspectionResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        requestId,
        RemoteDomainInspectionResponse.OperationEnum.INSPECTION,
        result(runtimeIdentity, projection, Map.of(), evidenceEvents),
        List.of());
  }

  /**
   * Carries only the acknowledgement flag and no result. Warnings are set to an empty list after
   * construction.
   */
  public static RemoteDomainShutdownResponse shutdownResponse(UUID requestId, boolean acknowledged) {
    RemoteDomainShutdownResponse response =
        new RemoteDomainShutdownResponse(
            RemoteDomainShutdownResponse.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
            requestId,
            RemoteDomainShutdownResponse.OperationEnum.SHUTDOWN,
            acknowledged);
    response.setWarnings(List.of());
    return response;
  }

  /**
   * exception must be non-null, because its fields are read directly. code, category, message and
   * retryable go into the error, and details are attached without copying. When the exception has
   * no request id, a random UUID is generated so the envelope still carries one.
   */
  public static RemoteDomainErrorEnvelope errorEnvelope(RemoteDomainProtocolException exception) {
    RemoteDomainErrorEnvelopeError error =
        new RemoteDomainErrorEnvelopeError(
            exception.code(),
            exception.category(),
            exception.getMessage(),
            exception.retryable());
    error.setDetails(exception.details());
    return new RemoteDomainErrorEnvelope(
        RemoteDomainErrorEnvelope.ProtocolVersionEnum.REMOTE_DOMAIN_V1,
        exception.requestId() != null ? exception.requestId() : UUID.randomUUID(),
        exception.operation(),
        error);
  }

  /**
   * LinkedHashMap keeps the caller's iteration order, and the copy is shallow.
   */
  private static Map<String, Object> map(Map<String, Object> value) {
    return value != null ? new LinkedHashMap<>(value) : new LinkedHashMap<>();
  }

  /**
   * Returns a mutable ArrayList for both null and non-null input.
   */
  private static <T> List<T> list(List<T> value) {
    return value != null ? new ArrayList<>(value) : new ArrayList<>();
  }

  /**
   * Each element map is copied through map, so a null element becomes an empty map.
   * Stream.toList() returns an unmodifiable list, so only a null input yields a mutable list here.
   */
  private static List<Map<String, Object>> listOfMaps(List<Map<String, Object>> value) {
    if (value == null) {
      return new ArrayList<>();
    }
    return value.stream().map(RemoteDomainEnvelopeBuilder::map).toList();
  }
}
