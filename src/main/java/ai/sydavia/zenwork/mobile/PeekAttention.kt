package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TaskSummary

/**
 * Any exception from peekTask is swallowed, so a failed peek leaves _attention unchanged.
 */
internal suspend fun AppViewModel.peekAttention(client: MobileClient, task: TaskSummary, key: String, id: String) {
    try {
        val peek = client.peekTask(task.address)
        // Prefer the interaction with the given id, else the first pending one.
        val pending = peek.pending.firstOrNull { it.interactionId == id } ?: peek.pending.firstOrNull()
        // Keyed by task address, so this replaces any earlier entry for the same task.
        if (pending != null) _attention.value = _attention.value + (task.address to pending)
    } catch (ignored: Exception) {
        // Peek failures are ignored.
    } finally {
        // Runs on success, failure or no match, so the key never stays in peeking.
        peeking.remove(key)
    }
}
