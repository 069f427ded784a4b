/*
 * Locates a task by workspace path and task id, plus two nullable identifiers without defaults.
 */
package uniffi.zenwork_mobile_core

data class TaskAddress (
    var `workspacePath`: kotlin.String, 
    var `workspaceIdentity`: kotlin.String?, 
    var `remoteSessionId`: kotlin.String?, 
    var `taskId`: kotlin.String
) {
    companion object
}
