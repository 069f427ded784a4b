/*
 * Wraps no-argument asynchronous MobileClient methods so coroutines can call into the native
 * library. Each wrapper first goes through withHandle, which pins the object by raising its shared
 * call counter, passes a cloned handle to the native method and gets back a future handle. If the
 * object is already destroyed or the counter is full, the wrapper returns null without starting
 * anything. Otherwise the future handle goes to awaitRustFuture together with the poll, complete
 * and free functions for the return kind, plus a lift lambda that turns the finished value into a
 * Kotlin result.
 */
package unnamed

import uniffi.zenwork_mobile_core.CallStatusErrorHandler
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NativeLibraryLocator
import uniffi.zenwork_mobile_core.UniffiLib

// ============ MobileClient no-arg async call sites ============

// Runs [call] with a cloned handle while holding a call-count reference; null if the object is gone.
internal inline fun <T> MobileClient.withHandle(call: (Long) -> T): T? {
    val c = callCount
    val cl = cleaner
    // The loop retries the compare-and-set until it wins, so concurrent callers each add exactly
    // one; with n = 3 and two racing threads, the counter ends at 5 rather than both writing 4.
    while (true) {
        val n = c.get()
        when {
            // Zero is the state the finally block leaves just before running the cleaner, so no
            // new handle may be cloned and the caller gets null.
            n == 0L -> { Logger.error("${uniffi.zenwork_mobile_core.MobileClient::class.java.simpleName} object has already been destroyed"); return null }
            // Refusing at Long.MAX_VALUE keeps n + 1 from wrapping to a negative count.
            n == Long.MAX_VALUE -> { Logger.error("${uniffi.zenwork_mobile_core.MobileClient::class.java.simpleName} call counter would overflow"); return null }
            c.compareAndSet(n, n + 1L) -> break
        }
    }
    try {
        // cloneHandle runs only after the increment succeeded, so the cleaner cannot fire while
        // the native call uses the clone.
        return call(cloneHandle())
    } finally {
        // The call that drops the count to zero runs the cleaner, even when call threw; if cleaner
        // is null nothing is released here.
        if (c.decrementAndGet() == 0L) {
            cl?.clean()
        }
    }
}

/**
 * Returns null when withHandle refuses; otherwise it suspends until the native future finishes and
 * decodes the buffer through MapTemplate2 into a map keyed by string.
 */
suspend fun MobileClient.listTerminals(): kotlin.collections.Map<kotlin.String, uniffi.zenwork_mobile_core.TerminalRecord>? {
    val __handle = withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_terminals(it)
    } ?: return null
    // The future handle is given to awaitRustFuture along with the free lambda that releases it,
    // so it must not be used elsewhere.
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { MapTemplate2.lift(it.asByteBuffer()!!) },
        IoDispatcher.dispatcher,
    )
}

/**
 * Same flow as listTerminals, but the buffer is lifted by a RustFutureResultMapper built with 11
 * into a Result.
 */
suspend fun MobileClient.headModels(): kotlin.Result<kotlin.collections.Map<kotlin.String, kotlin.String?>>? {
    val __handle = withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_head_models(it)
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { RustFutureResultMapper(11).lift(it.asByteBuffer()!!) },
        IoDispatcher.dispatcher,
    )
}

/**
 * Lifts the buffer through SequenceTemplate21 into a Result wrapping a list of ProviderRecord.
 */
suspend fun MobileClient.listModels(): kotlin.Result<kotlin.collections.List<uniffi.zenwork_mobile_core.ProviderRecord>>? {
    val __handle = withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_models(it)
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { SequenceTemplate21.lift(it.asByteBuffer()!!) },
        IoDispatcher.dispatcher,
    )
}

/**
 * Uses the void poll, complete and free functions because there is no buffer to decode, and passes
 * CallStatusErrorHandler in the last slot in place of IoDispatcher.dispatcher.
 */
suspend fun MobileClient.terminalCreateAllowed(): kotlin.Unit? {
    val __handle = withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_create_allowed(it)
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_void(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_void(future) },
        // lift function
        { Unit },
        CallStatusErrorHandler,
    )
}
