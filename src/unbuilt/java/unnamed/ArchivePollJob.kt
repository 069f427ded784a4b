/*
 * Passes an ArchiveRefresh, then an ArchiveReport carrying hy.g()'s result, to lf3.c in that
 * order, sharing state and reporter.
 */
package unnamed

class ArchivePollJob(
    private val scope: p30,
    private val state: fk1<Any?>,
    private val reporter: PressState,
) {
    suspend fun pollOnce(hy: hy1, position: qn1) {
        lf3.c(scope, null, ArchiveRefresh(state, position.a, reporter, null, 2), 3)
        val released = hy.g()
        lf3.c(scope, null, ArchiveReport(state, released, reporter, null), 3)
    }
}
