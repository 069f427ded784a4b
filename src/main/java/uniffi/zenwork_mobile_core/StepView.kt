/*
 * Holds one step's id, tool, subject, category and status, plus output, duration in milliseconds
 * and error, which default to null.
 */
package uniffi.zenwork_mobile_core

data class StepView (
    var `id`: kotlin.String, 
    var `toolName`: kotlin.String, 
    var `subject`: kotlin.String, 
    var `category`: StepCategory, 
    var `status`: StepStatus, 
    var `output`: kotlin.String? = null, 
    var `durationMs`: kotlin.Double? = null, 
    var `error`: kotlin.String? = null
) {
    companion object
}
