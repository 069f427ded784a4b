/*
 * Runs one bound session on a StateOwner. It sets the handle, initial value and loading flag, runs
 * the content block through awaitBound, then ends the session and reports whether it finished or
 * stopped at a bound.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun StateOwner.collectBound(
    initial: StateRequest,
    state: Any?,
    bind: Long,
    contentBlock: (StateOwner) -> Unit,
): SessionResult {
    return try {
        currentState.handle = factory.create(state)
        latestState.value = initial.value
        loading.value = true
        // This copy is what the result returns as its state.
        val job = currentState.copyState()
        val value = BoundFlag()
        awaitBound(job, initial, bind, value) {
            contentBlock(this@collectBound)
        }
        // The flag is set when the run stopped at a bound instead of finishing.
        val reason = if (value.reached) SessionOutcome.BoundReached else SessionOutcome.Finished
        endSession()
        SessionResult(state = job, outcome = reason)
    } catch (e: CancellationException) {
        endSession()
        throw e
    }
}
