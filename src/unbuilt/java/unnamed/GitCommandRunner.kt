/*
 * Runs one of two operations on the client for repoPath, chosen by mode. Mode 0 restores a
 * checkpoint and returns that call's result. Any other mode sets the automation flag and returns
 * Unit.
 */
package unnamed

internal class GitCommandRunner(
    private val client: HostManager,
    private val repoPath: String,
    private val commitId: String,
    private val branchName: String,
    private val authorName: String,
    private val enabled: Boolean,
    private val mode: Byte
) {
    suspend operator fun invoke(): Any? {
        return if (mode == 0.toByte()) {
            client.clientFor(repoPath)
                .gitRestoreCheckpoint(
                    commitId,
                    branchName,
                    authorName,
                    enabled
                )
        } else {
            client.clientFor(repoPath)
                .setAutomationEnabled(
                    commitId,
                    branchName,
                    null,
                    authorName,
                    enabled
                )
            Unit
        }
    }
}
