/*
 * Executes repo commands in array order on one MobileClient, between two calls on the owner's
 * repoLock. The first exception stops the remaining commands, and its message is posted to
 * errorLog.
 */
package unnamed

import uniffi.zenwork_mobile_core.MobileClient

internal class BatchRepoExecutor(
    private val owner: HostManager,
    private val itemList: Array<RepoCommand>,
    private val repoHandle: MobileClient
) {
    suspend operator fun invoke() {
        val job = owner.repoLock
        job.d()
        try {
            itemList.forEach {
                repoHandle.execute(it)
            }
        } catch (e: Exception) {
            owner.errorLog.post(e.message)
        } finally {
            // Runs on success and failure alike.
            job.f(null)
        }
    }
}
