/*
 * Fetches one file's diff between the request's left and right sides by awaiting a
 * GitCallCoroutine through ClientStore, then publishes the outcome into shared ValueState holders:
 * the result on success, or an error message with loading cleared to null on any Exception except cancellation.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class DiffLoadCoroutine(
    private val client: ClientStore,
    private val request: DiffRequest,
    private val fileInfo: FileInfo,
    private val useCache: Boolean,
    private val englishMessages: Boolean,
    private val diffStateSource: ValueState<DiffResult?>,
    private val errorMessage: ValueState<String?>,
    private val loading: ValueState<Boolean?>,
    private val loadingFlag: ValueState<Boolean>,
) {
    private lateinit var diffState: ValueState<DiffResult?>

    suspend fun load() {
        try {
            diffState = diffStateSource
            // The assignment happens only after the awaited call returns, so a failure leaves the
            // previous diff value untouched.
            diffState.value = ClientStore.awaitSuspend(
                GitCallCoroutine(
                    client = client,
                    left = request.left,
                    right = request.right,
                    path = fileInfo.path,
                    useCache = useCache,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without an exception message, fall back to a localized default
            errorMessage.value = e.message ?: if (englishMessages) "Failed to load diff" else "读取 Diff 失败"
            loading.value = null
        } finally {
            // Runs on success and failure alike, so the flag always ends false.
            loadingFlag.value = false
        }
    }
}
