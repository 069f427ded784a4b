/*
 * Mutable data record for one workspace; equality covers all five fields, two of them nullable.
 */
package uniffi.zenwork_mobile_core

data class WorkspaceSummary(
    var `workspacePath`: kotlin.String,
    var `workspaceIdentity`: kotlin.String?,
    var `remoteSessionId`: kotlin.String?,
    var `name`: kotlin.String,
    var `online`: kotlin.Boolean
) {
    companion object
}
