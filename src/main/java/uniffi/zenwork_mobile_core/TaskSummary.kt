/*
 * Bundles a task's TaskAddress, title, project name, live status, last activity time, bucket and
 * offline flag, with pending interactions counted separately from permission and question counts,
 * which default to zero, while model, preview and interaction id default to null.
 */
package uniffi.zenwork_mobile_core

data class TaskSummary (
    var `address`: TaskAddress, 
    var `title`: kotlin.String, 
    var `projectName`: kotlin.String, 
    var `liveStatus`: kotlin.String, 
    var `pendingInteractions`: kotlin.UInt, 
    var `lastActivityAt`: kotlin.Double, 
    var `bucket`: TaskBucket, 
    var `offline`: kotlin.Boolean, 
    var `pendingPermissions`: kotlin.UInt = 0u, 
    var `pendingQuestions`: kotlin.UInt = 0u, 
    var `model`: kotlin.String? = null, 
    var `preview`: kotlin.String? = null, 
    var `pendingInteractionId`: kotlin.String? = null
) {
    companion object
}
