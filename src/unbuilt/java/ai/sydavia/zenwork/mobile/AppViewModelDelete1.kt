package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TaskAddress

private suspend fun delete1(
    client: MobileClient,
    address: TaskAddress,
    model: AppViewModel,
) {
    // Failures go to _error instead of being thrown to the caller.
    try {
        client.deleteTask(address)
    } catch (e: Exception) {
        model._error.value = e.message
    }
}
