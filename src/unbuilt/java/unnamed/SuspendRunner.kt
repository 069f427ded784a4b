/*
 * Runs block once against owner as a two-argument suspend lambda, choosing by variant. Variant 0
 * hands a PageRunBlock to Pages.run; any other value hands an OwnerRunBlock to the owner's
 * runBlock, which requires owner to be a BlockOwner. The scope attached by create is captured into
 * that runnable and cleared before the call. The started flag separates the first invocation from
 * the resume after a suspension, in which only failure is checked and Unit returned.
 */
package unnamed

internal class SuspendRunner(
    val owner: MultiOwner,
    val block: SuspendTarget,
    completion: CoroutineContinuation?,
    val variant: Byte
) : SuspendLambda(2, completion), SuspendFunction2 {

    var scope: Any? = null
    var started = false

    /**
     * Copies owner, block and variant into a new runner and attaches the scope, so each invoke
     * starts with started set to false.
     */
    override fun create(completion: CoroutineContinuation?, scope: Any?): CoroutineContinuation {
        val runner = SuspendRunner(owner, block, completion, variant)
        runner.scope = scope
        return runner
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as CoroutineContinuation?
        return (create(continuation, coroutineScope) as SuspendRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val scope = this.scope as CoroutineScope?
                if (started) {
                    if (started) {
                        ResultChecks.check(result)
                    } else {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.check(result)
                    val runnable = PageRunBlock(scope, block, null)
                    // The scope is no longer needed once captured in the runnable, so it is
                    // dropped before a possible suspension.
                    this.scope = null
                    started = true
                    if (Pages.run(owner, runnable, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }

            else -> {
                val scope = this.scope as CoroutineScope?
                if (started) {
                    if (started) {
                        ResultChecks.check(result)
                    } else {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.check(result)
                    val runnable = OwnerRunBlock(scope, block, null)
                    this.scope = null
                    started = true
                    // The cast throws ClassCastException if owner is not a BlockOwner.
                    if ((owner as BlockOwner).runBlock(runnable, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}
