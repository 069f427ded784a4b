/*
 * Creates a manual checkpoint through the host's auto-commit manager and records its id. It also
 * sets a short message and always clears the lock flag when done.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal class CreateCheckpointAction(
    private val client: HostManager,
    private val checkpointRequest: DiffRequest,
    private val useEnglish: Boolean,
    private val checkpoints: fk1<List<String>>,
    private val message: fk1<String>,
    private val lock: fk1<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val id = client.awaitSuspend {
                client.autoCommitManager.manualCheckpoint(
                    checkpointRequest.path,
                    checkpointRequest.name
                )
            }
            // The new id goes first, and distinct drops an older copy of it. take(12) caps the
            // list, so a 12-id list plus a new id keeps the 12 newest.
            checkpoints.value =
                (listOf(id) + checkpoints.value)
                    .distinct()
                    .take(12)
            message.value =
                if (useEnglish)
                    "Checkpoint created: ${id.take(10)}"
                else
                    "已创建检查点：${id.take(10)}"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure, the list and message are left unchanged. The user sees the exception
            // message, or a fixed fallback when it is null.
            client.showError(e.message ?: "创建检查点失败")
        } finally {
            lock.setFlag(false)
        }
    }
}
