/*
 * Archives a task through the native MobileClient when kind is 0, and delegates to callTask for
 * any other kind. archive reserves a slot on the client's call counter, starts the native future
 * and releases the slot. It then awaits the future through AsyncCallRunner.
 */
package unnamed

import uniffi.zenwork_mobile_core.AsyncCallRunner
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TaskArgumentConverter
import uniffi.zenwork_mobile_core.UniffiLib

class ArchiveTaskJob(
    private val client: MobileClient,
    private val request: TaskItem2,
    private val kind: Int,
) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> archive()
        else -> client.callTask(request.task)
    }

    suspend fun archive() {
        val task = request.task
        val callCounter = client.callCounter
        val cleanable = client.cleanable
        // Reserve a call slot so the native object stays alive during the call
        while (true) {
            val count = callCounter.get()
            // A zero count means the object is already destroyed. The compare-and-set loop retries
            // only when another thread changed the count between get and set.
            if (count == 0L) {
                throw IllegalStateException(MobileClient::class.java.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(MobileClient::class.java.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val future = try {
            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_archive_task(
                client.clonePointer(),
                TaskArgumentConverter.toFfi(task),
            )
        } finally {
            // The slot is released even when the native call throws, which keeps the count
            // balanced. Whichever release brings the count to zero runs cleanable.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        AsyncCallRunner.callAsync(
            future,
            TernaryLambda(3),
            BinaryLambda(18),
            UnaryLambda(20),
            UnaryLambda(21),
            RustErrorHandlers.defaultHandler,
        )
    }
}
