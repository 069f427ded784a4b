/*
 * Runs one of two asynchronous native calls on a MobileClient as a coroutine body: variant 0 opens
 * link with note attached and yields the call's result, and variant 1 stores note against link and
 * yields Unit. Each run first reserves a slot in the client's atomic call counter. It then lowers
 * the strings into native buffers, makes the call, releases the slot and runs the cleaner if that
 * release was the last. The returned future handle goes to NativeLibraryLocator.callAsync on
 * IoDispatcher with this object as the continuation, so a suspended call resumes here with invoked
 * already set.
 */
package unnamed

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NativeLibraryLocator
import uniffi.zenwork_mobile_core.RustBuffer
import uniffi.zenwork_mobile_core.StringBufferConverter
import uniffi.zenwork_mobile_core.StringConverter
import uniffi.zenwork_mobile_core.UniffiLib
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/**
 * variant is fixed at construction and selects the branch in invokeSuspend; the arity 1 given to
 * SuspendLambda matches invoke taking only a completion.
 */
internal class OpenLinkAction(
    val client: MobileClient,
    val link: String,
    val note: String,
    completion: CoroutineContinuation?,
    val variant: Byte
) : SuspendLambda(1, completion), BooleanCallback {

    /**
     * Builds a fresh instance with the same arguments and variant and starts it with Unit, so each
     * invocation gets its own invoked flag; the two branches differ only in the variant literal
     * they pass on.
     */
    override fun invoke(completion: Any?): Any? {
        val args = Unit
        val continuation = completion as CoroutineContinuation?
        return when (variant.toInt()) {
            0 -> OpenLinkAction(client, link, note, continuation, 0).invokeSuspend(args)
            else -> OpenLinkAction(client, link, note, continuation, 1).invokeSuspend(args)
        }
    }

    /**
     * False until the native call has been issued; a later invokeSuspend that finds it true is a
     * resume carrying the future's outcome.
     */
    var invoked = false

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (!invoked) {
                    ResultChecks.check(result)
                    invoked = true
                    val counter = client.handle
                    val cleaner = client.cleaner
                    // Reserve a call slot so the native object cannot be freed during the call
                    while (true) {
                        val current = counter.get()
                        // A count of zero means the client has been destroyed, so no native call
                        // is made and null is returned after the state error is reported.
                        if (current == 0L) {
                            StateChecks.illegalState(MobileClient::class.java.simpleName + " object has already been destroyed")
                            return null
                        }
                        if (current == Long.MAX_VALUE) {
                            StateChecks.illegalState(MobileClient::class.java.simpleName + " call counter would overflow")
                            return null
                        }
                        // compareAndSet fails when another thread changed the count between get
                        // and set; for example, reading 3 and then finding 4 loops again and tries
                        // 4 to 5.
                        if (counter.compareAndSet(current, current + 1L)) {
                            break
                        }
                    }
                    val callResult = try {
                        val fnHandle = client.cloneHandle()
                        val lib = UniffiLib.INSTANCE
                        // The link is encoded to UTF-8 by hand, with malformed input reported
                        // rather than replaced, and its byte length sizes the RustBuffer exactly:
                        // a 5-character ASCII link gives a 5-byte buffer.
                        val encoder = TextCharsets.Utf8Charset.newEncoder()
                        encoder.onMalformedInput(CodingErrorAction.REPORT)
                        val linkBuffer = encoder.encode(CharBuffer.wrap(link))
                        val bufferSize = linkBuffer.limit().toLong()
                        val linkRustBuffer = RustBuffer.alloc(bufferSize)
                        linkRustBuffer.asByteBuffer()!!.put(linkBuffer)
                        lib.uniffi_zenwork_mobile_core_fn_method_mobileclient_open_link(fnHandle, linkRustBuffer, StringConverter.lowerIntoRustBuffer(note))
                    } finally {
                        // The slot is released even if encoding or the call throws; when that
                        // release drops the count to zero, the cleaner frees the native object.
                        if (counter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    val state = this
                    val pollFn = FuturePollTask(8.toByte())
                    val handler = RustFutureCompleter(22.toByte())
                    val complete = FfiSpecF(29.toByte())
                    val destroy = MapConverter(0.toByte())
                    // If the future finishes without suspending, its outcome is returned directly;
                    // otherwise this object is resumed later and takes the branch below.
                    val outcome = NativeLibraryLocator.callAsync(callResult, pollFn, handler, complete, destroy, IoDispatcher.instance, state)
                    return if (outcome === coroutineSuspended) coroutineSuspended else outcome
                }
                // On resume, the value delivered by callAsync is checked for failure and returned
                // as the call's result.
                if (invoked) {
                    ResultChecks.check(result)
                    return result
                }
                StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            else -> {
                val uniResult = Unit
                if (!invoked) {
                    ResultChecks.check(result)
                    invoked = true
                    val counter = client.handle
                    val cleaner = client.cleaner
                    // Reserve a call slot so the native object cannot be freed during the call
                    while (true) {
                        val current = counter.get()
                        if (current == 0L) {
                            StateChecks.illegalState(MobileClient::class.java.simpleName + " object has already been destroyed")
                            return null
                        }
                        if (current == Long.MAX_VALUE) {
                            StateChecks.illegalState(MobileClient::class.java.simpleName + " call counter would overflow")
                            return null
                        }
                        if (counter.compareAndSet(current, current + 1L)) {
                            break
                        }
                    }
                    val callResult = try {
                        val fnHandle = client.cloneHandle()
                        val lib = UniffiLib.INSTANCE
                        // Both strings go through StringBufferConverter here, unlike the
                        // hand-built link buffer in variant 0.
                        lib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_note(fnHandle, StringBufferConverter.lower(link), StringBufferConverter.lower(note))
                    } finally {
                        if (counter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    val state = this
                    val pollFn = ComposeLambdaSwitch(22.toByte())
                    val handler = RustFutureCompleter(5.toByte())
                    val complete = OptionalStringConverter(26.toByte())
                    val destroy = OptionalStringConverter(27.toByte())
                    val outcome = NativeLibraryLocator.callAsync(callResult, pollFn, handler, complete, destroy, IoDispatcher.instance, state)
                    // A non-suspended outcome is replaced by Unit, so this branch only ever yields
                    // Unit or the suspension marker.
                    if ((if (outcome !== coroutineSuspended) uniResult else outcome) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    if (!invoked) {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the result is checked only for failure; its value is dropped and
                    // Unit is returned.
                    ResultChecks.check(result)
                }
                return uniResult
            }
        }
    }
}
