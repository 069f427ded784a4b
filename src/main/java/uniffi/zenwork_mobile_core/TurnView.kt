package uniffi.zenwork_mobile_core

/**
 * A merged, mobile-friendly view of one turn: the user ask, the answer
 * text, the lifecycle steps, and step counts.
 */
data class TurnView (
    var `turnId`: kotlin.String, 
    var `userText`: kotlin.String?, 
    var `assistantText`: kotlin.String, 
    var `steps`: List<StepView>, 
    var `stepCounts`: StepCounts, 
    var `state`: kotlin.String?, 
    /**
     * Per-turn file-change summary, or null.
     */
    var `fileChanges`: FileChangeSummary?, 
    var `artifacts`: List<kotlin.String>
) {
    /**
     * The empty companion object lets other code add companion extension functions, called as
     * TurnView.someName().
     */
    companion object
}
