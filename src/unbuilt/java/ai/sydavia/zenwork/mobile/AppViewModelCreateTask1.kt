package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NewTaskConfig
import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.WorkspaceSummary

private suspend fun createTask1(
    client: MobileClient?,
    workspace: WorkspaceSummary,
    text: String,
    config: NewTaskConfig,
    model: AppViewModel,
    hostId: String,
    onDone: (TaskAddress?) -> Unit,
) {
    // Address stays null on a missing client, a thrown error or a rejected result.
    var address: TaskAddress? = null
    try {
        // Throwing here routes a missing client into _error instead of crashing.
        if (client == null) throw IllegalStateException("这台电脑已不在列表里")
        val result = client.createTask(workspace, text, config)
        val id = result.sessionId
        // only an accepted result with a session id yields an address.
        if (model.accepted(result) && id != null) {
            model.taskHost[id] = hostId
            address =
                TaskAddress(
                    workspace.workspacePath,
                    workspace.workspaceIdentity,
                    workspace.remoteSessionId,
                    id,
                )
        }
    } catch (e: Exception) {
        model._error.value = e.message
    }
    // onDone always runs exactly once, with null on failure.
    onDone(address)
}
