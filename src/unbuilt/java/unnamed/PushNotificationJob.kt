/*
 * Pushes the requested repository and branch, then feeds the result into shared UI state. run
 * awaits a PushRequestBlock through the owner, stores the returned status and writes an English or
 * Chinese success message naming the project and branch. It then passes every state holder to
 * PushFlows.reloadAfterPush.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class PushNotificationJob(
    private val owner: HostManager,
    private val request: PushTarget,
    private val englishMessages: Boolean,
    private val pushStatusState: fk1<PushStatus?>,
    private val messageState: fk1<String>,
    private val scope: p30,
    private val sendingState: fk1<Boolean>,
    private val progressState: fk1<Boolean>,
    private val statusState: fk1<String?>,
    private val readyState: fk1<Boolean>,
    private val pendingState: fk1<Boolean>,
    private val errorState: fk1<String?>,
    private val lockState: fk1<Boolean>,
) {
    suspend fun run() {
        try {
            val result = owner.awaitSuspend(PushRequestBlock(owner, request.repository, request.branchName, null, 2)) as PushResult
            val status = result.status
            val branch = result.branch
            val project = result.project
            pushStatusState.value = status
            val zhMessage = "已推送到 $project/$branch"
            val enMessage = "Pushed to $project/$branch"
            messageState.value = if (englishMessages) enMessage else zhMessage
            PushFlows.reloadAfterPush(
                scope,
                owner,
                request,
                englishMessages,
                sendingState,
                progressState,
                pushStatusState,
                statusState,
                readyState,
                pendingState,
                errorState,
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Failures from the request, the result cast or the reload are shown through
            // showError, with a fixed fallback text when the message is null.
            owner.showError(cause.message ?: "推送失败")
        } finally {
            // lockState is passed to setFlag with false whether the push succeeded or failed.
            PushFlows.setFlag(lockState, false)
        }
    }
}
