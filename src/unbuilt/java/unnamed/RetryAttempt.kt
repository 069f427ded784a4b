/*
 * Helpers on RetryOwner that run one attempt or build a retry value. Each chooses between the
 * backoff's next delay and a fixed delay.
 */
package unnamed

internal suspend fun RetryOwner.retryAttempt(delay: Boolean, delayMs: Int): Pair<RetryResult, Boolean> {
    return runCatching { attempt(delay) }
        .fold(
            onSuccess = { result -> Pair(result, delay) },
            onFailure = { error ->
                val duration = if (delay) {
                    val err = executionBackoff().nextDelay()
                    err
                } else delayMs
                Pair(RetryFailure(error, duration), delay)
            },
        )
}

internal suspend fun RetryOwner.retryValue(save: Boolean, delayMs: Int): RetryValue {
    val current = echoSource.value
    val prompt = current.probe { it }
    val pprompt = if (save) {
        executionBackoff().nextDelay()
    } else delayMs
    // A null probe result gives hash 0.
    return RetryValue(prompt?.hashCode() ?: 0, pprompt, prompt)
}
