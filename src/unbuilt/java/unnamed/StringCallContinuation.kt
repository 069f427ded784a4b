/*
 * Turns MobileClient methods that take a client key, a message id and a string suffix into suspend
 * functions. lowerString encodes the suffix into a UTF-8 RustBuffer and
 * OptionalStringRecordConverter lowers the key; both run inside the withHandle lambda, so a
 * destroyed client yields null before any argument is lowered. The HostManager variants first
 * choose a client with findClientFor and fall back to getCurrentClient, while forkAssistant runs
 * on its receiver. Each then awaits the returned future with buffer or void functions and lifts
 * the result.
 */
package unnamed

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NativeLibraryLocator
import uniffi.zenwork_mobile_core.OptionalStringRecordConverter
import uniffi.zenwork_mobile_core.RustBuffer
import uniffi.zenwork_mobile_core.UniffiLib

/**
 * Copies value into a newly allocated RustBuffer sized to the encoded byte count; "héllo" is 5
 * chars but 6 UTF-8 bytes, so the buffer gets length 6.
 */
private fun lowerString(value: String): RustBuffer.ByValue {
    // With REPORT, encode throws CharacterCodingException on malformed input such as an unpaired
    // surrogate, instead of writing replacement bytes.
    val byteBuf = Charsets.UTF_8.newEncoder()
        .apply {
            // Fail on malformed strings
            onMalformedInput(CodingErrorAction.REPORT)
        }
        .encode(CharBuffer.wrap(value))!!
    // limit() is the number of encoded bytes, because encode returns a buffer ready for reading
    // from position zero.
    val rbuf = RustBuffer.alloc(byteBuf.limit().toLong())
    // put copies every remaining byte of byteBuf, filling the allocated length exactly.
    rbuf.asByteBuffer()!!.put(byteBuf)
    return rbuf
}

suspend fun HostManager.applyFileRewind(clientKey: ClientKey, messageId: kotlin.Long, suffix: kotlin.String): kotlin.Unit? {
    // A client found for clientKey wins; only when findClientFor returns null does the current
    // client serve the call.
    val actual = findClientFor(clientKey) ?: getCurrentClient()
    // The key and suffix are lowered inside the lambda, so nothing is allocated for them if the
    // client is destroyed or its counter is full.
    val __handle = actual.withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_apply_file_rewind(it, OptionalStringRecordConverter.lowerIntoRustBuffer(clientKey), messageId, lowerString(suffix))
    } ?: return null
    // The void future functions fit a call with no return payload, and the lift yields Unit once
    // the future completes.
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_void(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_void(future) },
        // lift function
        { Unit },
        IoDispatcher.dispatcher,
    )
}

/**
 * Same client choice as applyFileRewind, but the whole result buffer goes to
 * RustBufferTemplate3.lift rather than a ByteBuffer view.
 */
suspend fun HostManager.previewFileRewind(clientKey: ClientKey, messageId: kotlin.Long, suffix: kotlin.String): kotlin.Result<uniffi.zenwork_mobile_core.FileRewindPreviewRecord>? {
    val actual = findClientFor(clientKey) ?: getCurrentClient()
    val __handle = actual.withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_preview_file_rewind(it, OptionalStringRecordConverter.lowerIntoRustBuffer(clientKey), messageId, lowerString(suffix))
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { RustBufferTemplate3.lift(it) },
        IoDispatcher.dispatcher,
    )
}

/**
 * Mirrors previewFileRewind and lifts the buffer with RustBufferTemplate4 into a Result of
 * RetryResultRecord.
 */
suspend fun HostManager.retryTurn(clientKey: ClientKey, messageId: kotlin.Long, suffix: kotlin.String): kotlin.Result<uniffi.zenwork_mobile_core.RetryResultRecord>? {
    val actual = findClientFor(clientKey) ?: getCurrentClient()
    val __handle = actual.withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_retry_turn(it, OptionalStringRecordConverter.lowerIntoRustBuffer(clientKey), messageId, lowerString(suffix))
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { RustBufferTemplate4.lift(it) },
        IoDispatcher.dispatcher,
    )
}

/**
 * Runs on the receiver without looking up a client by clientKey, yet still passes the key to the
 * native method; the buffer is lifted with RustBufferTemplate5.
 */
suspend fun MobileClient.forkAssistant(clientKey: ClientKey, messageId: kotlin.Long, suffix: kotlin.String): kotlin.Result<kotlin.String>? {
    val __handle = withHandle {
        UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_fork_assistant(it, OptionalStringRecordConverter.lowerIntoRustBuffer(clientKey), messageId, lowerString(suffix))
    } ?: return null
    return NativeLibraryLocator.awaitRustFuture(
        __handle,
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, continuation) },
        { future, continuation -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.uniffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        // lift function
        { RustBufferTemplate5.lift(it) },
        IoDispatcher.dispatcher,
    )
}
