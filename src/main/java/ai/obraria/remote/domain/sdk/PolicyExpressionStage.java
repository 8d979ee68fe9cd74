package ai.obraria.remote.domain.sdk;

/**
 * Stage where a shared policy expression is evaluated.
 */
public enum PolicyExpressionStage {
    /**
     * Both the context and the definition constructors reject a null stage.
     */
    PRESET_VALIDATION,
    BRANCH_GUARD,
    KPI_EVALUATION,
    ALERT_EVALUATION,
    DECISION_GATE
}
