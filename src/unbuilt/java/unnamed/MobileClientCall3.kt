/*
 * Runs eight async native client calls, each taking one string argument, behind a single suspend
 * lambda whose byte operation code chooses which call is made. invoke builds a fresh instance that
 * carries the same HostManager, ids and code, then starts it with Unit. On that first pass,
 * invokeSuspend looks up the handle for clientId through HostManager.getClient and raises the
 * handle's atomic call count. While the count is held it starts the native future, then releases
 * the count and hands the future to NativeLibraryLocator.rustCallAsync, passing this object as the
 * continuation. The invoked flag separates that first pass, which does the setup, from a later
 * entry that only checks and returns the result.
 */
package unnamed

import java.nio.charset.CodingErrorAction
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NativeLibraryLocator
import uniffi.zenwork_mobile_core.RustBufferHelper
import uniffi.zenwork_mobile_core.StringConverter2
import uniffi.zenwork_mobile_core.UniffiLib

/**
 * Suspend lambda that runs one async [MobileClient] call, selected by [operation],
 * with a single string argument.
 */
class MobileClientCall3(
    val client: HostManager,
    val `clientId`: String,
    val `threadId`: String,
    completion: Continuation<*>?,
    val operation: Byte,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {
    /**
     * Set on the first pass through invokeSuspend, before the handle is pinned, so any later entry
     * on the same instance skips setup and takes the result path. An early null return from the
     * pin loop also leaves it true.
     */
    var invoked = false

    /**
     * Every call builds a new instance rather than reusing this one, so invoked starts false and
     * the setup path runs once per invocation. Whatever that first invokeSuspend returns goes
     * straight back to the caller, and it may be COROUTINE_SUSPENDED.
     */
    override operator fun invoke(completion: Continuation<Any?>): Any? = when (operation) {
        // Codes 0 to 6 map to themselves. The copy keeps client, clientId and threadId unchanged
        // and only swaps in the given completion.
        0.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            0
        ).invokeSuspend(Unit)
        1.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            1
        ).invokeSuspend(Unit)
        2.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            2
        ).invokeSuspend(Unit)
        3.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            3
        ).invokeSuspend(Unit)
        4.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            4
        ).invokeSuspend(Unit)
        5.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            5
        ).invokeSuspend(Unit)
        // Code 6 is the last explicit case. Any other byte, including negative values and values
        // above 7, falls to the else arm below, which builds an instance with code 7; for example,
        // operation 42 becomes 7.
        6.toByte() ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            6
        ).invokeSuspend(Unit)
        else ->
        MobileClientCall3(
            client,
            `clientId`,
            `threadId`,
            completion,
            7
        ).invokeSuspend(Unit)
    }

    /**
     * Entered first from invoke with Unit, and again with invoked already true when resumed. It
     * throws when the object has been destroyed, returns null when the call count would overflow,
     * COROUTINE_SUSPENDED when the native future is still pending, or the delivered value.
     */
    override fun invokeSuspend(`result`: Any?): Any? {
        // Codes 0 to 6 share one template that writes threadId as raw UTF-8 bytes into a native
        // buffer. The else arm lowers threadId through StringConverter2 together with a second
        // fixed string, and it finishes with Unit instead of the delivered value.
        when (operation) {
            // git_branches
            0.toByte() -> {
                if (!invoked) {
                    // Called before getClient, so whatever it does with the incoming result
                    // happens before any handle lookup or pinning.
                    ResultChecks.throwOnFailure(`result`)
                    // The handle is looked up by clientId on every first pass rather than cached
                    // on the instance, so each invocation sees the handle HostManager holds at
                    // that moment.
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    // callCount also marks liveness: zero means the object has been destroyed, and
                    // each call in flight adds one while it uses the native pointer.
                    val aliveCounter = aliveHandle.callCount
                    // May be null. It is run only when this call's decrement takes the count to
                    // zero.
                    val cleaner = aliveHandle.cleaner
                    // Pin the native handle so it is not freed while the call is set up
                    do {
                        // Read, check, then compareAndSet the value just read plus one. If another
                        // thread changed the count in between, the CAS fails and the loop reads
                        // again; for example, two threads both read 3, one moves it to 4, and the
                        // other fails and retries from 4 to 5.
                        val counter = aliveCounter.get()
                        // The loop never raises a count from zero, so a destroyed handle is never
                        // revived. An exception is thrown without starting any native call.
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        // Refuses to increment at Long.MAX_VALUE, so counter + 1L cannot wrap
                        // around to Long.MIN_VALUE.
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    // Declared outside the try so the future handle is still available after the
                    // finally block that unpins the object.
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            // The clone is taken while the count is held above zero, so the
                            // cleaner cannot run between the pin and the clone.
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                // A fresh encoder is made for each call. With REPORT, malformed
                                // input such as a lone surrogate makes encode throw a
                                // CharacterCodingException instead of substituting bytes; the
                                // finally block still releases the count.
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                // The native buffer is sized to the encoded byte count, which can
                                // exceed the string length: "aé" is 2 chars but 3 UTF-8 bytes, so
                                // 3 bytes are allocated.
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                // The view covers the newly allocated native memory. put copies
                                // the encoded bytes from position 0 up to the encoder buffer's
                                // limit.
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                // The RustBuffer itself, not the ByteBuffer view, is what the
                                // native method receives.
                                byteBuf
                            }
                            // Returns a Long future handle, which rustCallAsync drives below.
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_branches(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        // Runs even when cloning, encoding or the native call throws, so the pin
                        // is always released. If another party dropped its share while this call
                        // held the pin, this decrement reaches zero and runs the cleaner: count 2
                        // drops to 1 from that party, then to 0 here.
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    // The count is released before awaiting, so the handle is not pinned while the
                    // future is pending. The four objects passed after the future differ for each
                    // operation. Whatever rustCallAsync returns, including COROUTINE_SUSPENDED,
                    // goes straight back to the caller.
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        FuturePollTask(15),
                        RustFutureCompleter(29),
                        RustFutureHandler(12),
                        RustFutureHandler(13),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                // Resume path: invoked is already true, so no second native call is started on
                // this instance.
                ResultChecks.throwOnFailure(`result`)
                // Returned as is, so its type depends on the helper objects rustCallAsync was
                // given for this code.
                return `result`
            }
            // git_create_checkpoint
            1.toByte() -> {
                // Same setup as code 0, but the native method and the objects given to
                // rustCallAsync differ. Editing one arm does not change the others.
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    // Same pin loop: without any native call, it throws when the count is zero
                    // and returns null when it is already at Long.MAX_VALUE.
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_create_checkpoint(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    // Uses a different set of helper objects than code 0. The value delivered on
                    // resume is returned unchanged at the end of this arm.
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        LongConverter(17),
                        FfiSpecB(2),
                        ErrorConverter(20),
                        ErrorConverter(21),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // git_push
            2.toByte() -> {
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                // The byte length again sizes the buffer. An empty threadId
                                // allocates a zero-length buffer, and put copies nothing.
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_push(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        // This decrement happens before rustCallAsync is reached, even when the
                        // future was created without error.
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        RustFuturePoller(21),
                        RustFutureCompleter(7),
                        RustFutureCallback(4),
                        RustFutureCallback(11),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // git_summary
            3.toByte() -> {
                // Same template again; only the native method and the rustCallAsync helpers are
                // specific to this code.
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_summary(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        // decrementAndGet hands each thread a distinct value, so only one
                        // decrement can see zero and the cleaner runs at most once from this path.
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        FuturePollTask(20),
                        RustFutureCompleter2(5),
                        RustFutureHandler(23),
                        RustFutureHandler(24),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // git_worktrees
            4.toByte() -> {
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            // Each invocation clones its own handle; the native method receives
                            // the clone, not the handle returned by getClient.
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_worktrees(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    // Like every arm, this one passes this object as the continuation, so
                    // resumption comes back through invokeSuspend with invoked set.
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        FuturePollTask(11),
                        RustFutureCompleter(26),
                        RustFutureHandler(6),
                        RustFutureHandler(7),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // read_file
            5.toByte() -> {
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                // Encoding and allocation happen inside the try, so if either
                                // throws, the pin is still released.
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_read_file(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        LongConverter(4),
                        RustFutureCompleter2(19),
                        RustFutureResultMapper(22),
                        RustFutureResultMapper(23),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // read_text_file
            6.toByte() -> {
                // Same pin, encode and start sequence; a null return here still leaves invoked
                // set, and no future is created.
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            val bb = run {
                                val buf = kotlin.text.Charsets.UTF_8.newEncoder().apply {
                                    onMalformedInput(CodingErrorAction.REPORT)
                                }.encode(java.nio.CharBuffer.wrap(`threadId`))
                                val byteBuf = RustBufferHelper.alloc(buf.limit().toLong())
                                val byteBufBB = byteBuf.asByteBuffer()!!
                                byteBufBB.put(buf)
                                byteBuf
                            }
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_read_text_file(
                                clonedHandle, bb
                            )
                        }
                    } finally {
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    // Helper objects specific to this code; the delivered value is returned on
                    // resume just as in the other raw-buffer arms.
                    return NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        FuturePollTask(17),
                        RustFutureCompleter2(2),
                        RustFutureHandler(16),
                        RustFutureHandler(17),
                        IoDispatcher.errorHandler,
                        this
                    )
                }
                ResultChecks.throwOnFailure(`result`)
                return `result`
            }
            // revoke_conversation_share
            else -> {
                // Handles code 7 and any other byte, because operation is a public constructor
                // parameter and a direct construction can pass any value.
                if (!invoked) {
                    ResultChecks.throwOnFailure(`result`)
                    val aliveHandle = client.getClient(`clientId`)
                    invoked = true
                    val aliveCounter = aliveHandle.callCount
                    val cleaner = aliveHandle.cleaner
                    do {
                        val counter = aliveCounter.get()
                        if (counter == 0L) {
                            throw IllegalStateException(
                                MobileClient::class.java.getSimpleName() + " object has already been destroyed"
                            )
                        }
                        if (counter == Long.MAX_VALUE) {
                            Logger.error(MobileClient::class.java.getSimpleName() + " call counter would overflow")
                            return null
                        }
                    } while (!aliveCounter.compareAndSet(counter, counter + 1L))
                    val rustFuture: Long
                    try {
                        rustFuture = run {
                            val clonedHandle = aliveHandle.cloneHandle()
                            // Unlike codes 0 to 6, threadId is converted with
                            // StringConverter2.lower rather than by hand. A fixed second string
                            // argument, "default", is passed alongside it.
                            UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_revoke_conversation_share(
                                clonedHandle, StringConverter2.lower(`threadId`), StringConverter2.lower("default")
                            )
                        }
                    } finally {
                        if (aliveCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean()
                        }
                    }
                    // The result is kept in a local rather than returned, so that a completion
                    // without suspension can be replaced by Unit.
                    val outcome = NativeLibraryLocator.rustCallAsync(
                        rustFuture,
                        LongConverter(27),
                        FfiSpecB(12),
                        FfiSpecC(10),
                        FfiSpecC(11),
                        IoDispatcher.errorHandler,
                        this
                    )
                    // Compared by identity with the suspension marker. Only a suspension is passed
                    // up; any other value is discarded.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    // Resume path for this arm: the delivered value goes through
                    // ResultChecks.throwOnFailure but is not returned.
                    ResultChecks.throwOnFailure(`result`)
                }
                // The immediate and the resumed paths both end here, so callers of this code
                // receive Unit once it completes.
                return Unit
            }
        }
    }
}
