package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TaskSummary

private suspend fun archive1(
    client: MobileClient,
    task: TaskSummary,
    model: AppViewModel,
) {
    try {
        client.archiveTask(task.address)
        // The notice is posted only after archiveTask returns; a thrown error sets _error instead.
        model._archivedNotice.value = ArchivedNotice(task.address, task.title)
    } catch (e: Exception) {
        model._error.value = e.message
    }
}
