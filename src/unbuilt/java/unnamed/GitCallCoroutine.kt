/*
 * Starts three asynchronous git operations (commit, diff and commit-message generation) on the
 * native MobileClient that HostManager returns for a root. Each function pins the client by
 * incrementing its shared call counter. It then passes a cloned pointer and encoded string buffers
 * to the native method and releases the pin in a finally block. The returned handle then goes to
 * callAsync with per-operation arguments and the client error handler. The counter must bracket
 * the native call exactly, so that the native object cannot be cleaned while its pointer is in
 * use.
 */
package unnamed

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import uniffi.zenwork_mobile_core.MobileClient
import unnamed.OptionalStringConverter
import uniffi.zenwork_mobile_core.RustBuffer
import uniffi.zenwork_mobile_core.StringConverter
import uniffi.zenwork_mobile_core.UniffiLib
import uniffi.zenwork_mobile_core.callAsync

private suspend fun runGitCommit(
    manager: HostManager,
    root: String,
    target: String,
    options: String,
    flag: Boolean,
): Any? {
    val client = manager.getClient(root)
    // Booleans cross the native boundary as a byte: 1 for true, 0 for false.
    val flagByte: Byte = if (flag) 1 else 0
    val counter = client.callCounter
    val cleanable = client.cleanable
    // Register the call so the native object is not freed while it runs.
    var count: Long
    // Compare-and-set loop: if another thread changes the count between get and compareAndSet, the
    // attempt repeats with the fresh value.
    do {
        count = counter.get()
        // A count of zero means the object was already released, so no pointer may be cloned from
        // it.
        if (count == 0L) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " object has already been destroyed"
            )
        }
        // Stopping at Long.MAX_VALUE keeps count + 1 from wrapping to a negative number.
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " call counter would overflow"
            )
        }
    } while (!counter.compareAndSet(count, count + 1L))
    val handle = try {
        UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_commit(
            client.clonePointer(),
            StringConverter.toBuffer(target),
            StringConverter.toBuffer(options),
            flagByte,
        )
    } finally {
        // Whichever decrement brings the count to zero performs the cleanup, so a release that
        // raced with this call is finished here.
        if (counter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean()
        }
    }
    // The handle is passed on only after the pin is released; the three functions differ only in
    // the native method and these callAsync arguments.
    return callAsync(handle, sg1(0), qg1(17), sc1(12), sc1(19), ErrorHandlers.client)
}

private suspend fun runGitDiff(
    manager: HostManager,
    root: String,
    target: String,
    options: String,
    flag: Boolean,
): Any? {
    val client = manager.getClient(root)
    val flagByte: Byte = if (flag) 1 else 0
    val counter = client.callCounter
    val cleanable = client.cleanable
    // Register the call so the native object is not freed while it runs.
    var count: Long
    // Same pin-and-release sequence as runGitCommit.
    do {
        count = counter.get()
        if (count == 0L) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " object has already been destroyed"
            )
        }
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " call counter would overflow"
            )
        }
    } while (!counter.compareAndSet(count, count + 1L))
    val handle = try {
        UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_diff(
            client.clonePointer(),
            StringConverter.toBuffer(target),
            StringConverter.toBuffer(options),
            flagByte,
        )
    } finally {
        if (counter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean()
        }
    }
    return callAsync(handle, kg1(2), ig1(18), jg1(26), lg1(3), ErrorHandlers.client)
}

private suspend fun runGitGenerateCommitMessage(
    manager: HostManager,
    root: String,
    target: String,
    options: String,
    flag: Boolean,
): Any? {
    val client = manager.getClient(root)
    val flagByte: Byte = if (flag) 1 else 0
    val counter = client.callCounter
    val cleanable = client.cleanable
    // Register the call so the native object is not freed while it runs.
    var count: Long
    do {
        count = counter.get()
        if (count == 0L) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " object has already been destroyed"
            )
        }
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException(
                MobileClient::class.java.simpleName + " call counter would overflow"
            )
        }
    } while (!counter.compareAndSet(count, count + 1L))
    val handle = try {
        val pointer = client.clonePointer()
        // target is encoded by hand here, and REPORT makes malformed input throw instead of being
        // replaced; that throw still runs the finally block and releases the pin.
        val encoder = wt.a.newEncoder()
        encoder.onMalformedInput(CodingErrorAction.REPORT)
        val encoded = encoder.encode(CharBuffer.wrap(target))
        // The buffer is sized to encoded.limit(), the exact encoded byte count, so put fills it
        // completely.
        val buffer = RustBuffer.allocate(encoded.limit().toLong())
        buffer.asByteBuffer()!!.put(encoded)
        // Unlike the other two calls, options travels as an optional string and comes after the
        // flag byte.
        UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_git_generate_commit_message(
            pointer,
            buffer,
            flagByte,
            OptionalStringConverter.toBuffer(options),
        )
    } finally {
        if (counter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean()
        }
    }
    return callAsync(handle, og1(11), mg1(26), pg1(6), pg1(7), ErrorHandlers.client)
}
