/*
 * Runs one of ten asynchronous MobileClient methods in native code, picked by a byte index, and
 * returns the lifted result as Any?. Every branch follows the same sequence: take a client from
 * the ClientStore, raise its callCount with a compare-and-set loop, clone its handle and start the
 * native call, lower the count again in a finally block, then hand the returned future handle to
 * rustCallAsync to suspend on. The string parameter is either the device id for getClient or, in
 * branches 1, 8 and 9, a UTF-8 argument sent to the current client. Branches differ only in the
 * native method, the poll/complete/free trio and the lift lambda, and those three must agree on
 * the return type.
 */
package unnamed

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.zenwork_mobile_core.FfiConverterByte
import uniffi.zenwork_mobile_core.FfiConverterOptionalString
import uniffi.zenwork_mobile_core.FfiConverterSequenceTypeProjectFolder
import uniffi.zenwork_mobile_core.FfiConverterString
import uniffi.zenwork_mobile_core.FfiConverterTypeResourceQueueSnapshot
import uniffi.zenwork_mobile_core.FfiConverterUShort
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.RustBuffer
import uniffi.zenwork_mobile_core.UniffiLib
import uniffi.zenwork_mobile_core.rustCallAsync

/**
 * Suspends until the selected native future finishes. Every branch returns from inside the when,
 * so the result is whatever that branch's lift produces: Unit for index 8, and possibly null from
 * the optional-string branches. Native errors are routed through NetworkErrorHandler. The check
 * calls throw IllegalStateException before any native work starts if the counter is 0 or
 * saturated.
 */
suspend fun mobileClientCall(uniffiMethodIndex: Byte, obj: ClientStore, rustBuffer: String): Any? {
    // Indices 0 to 9 each have their own branch; any other byte, such as 10 or -1, takes the else
    // branch rather than failing.
    when (uniffiMethodIndex) {
        0.toByte() -> {
            // The whole string is treated as a device id for the lookup, and no other argument
            // reaches the native method in this branch.
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            // Holds the value read on each pass so that the compare-and-set can detect a change
            // made by another thread in between.
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                // If another thread changes the count between this read and the compare-and-set,
                // the set fails and the loop reads again, so no increment is lost.
                __cnt = uniffiHandleHolder.callCount.get()
                // Zero is treated as destroyed, so the loop never raises the count from 0 back up;
                // the message is built lazily and only when the check fails.
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                // Stopping at Long.MAX_VALUE keeps __cnt + 1 from wrapping to Long.MIN_VALUE,
                // which would break the zero test used when the pin is released.
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            // The try covers only the synchronous part, which clones the handle and starts the
            // native call. The pin is dropped before rustCallAsync suspends, so it does not span
            // the await.
            val futureHandle = try {
                // Cloning happens only after the compare-and-set succeeded, so the count is above
                // zero while the handle is copied.
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                // Index 0 starts a native method that takes only the client handle. Its future
                // later resolves to a RustBuffer lifted as a String.
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_computer_load(uniffiHandle)
            } finally {
                // Releases the pin whether or not the native call threw. Reaching 0 means no other
                // holder remains. For example, if something else lowered a count of 2 to 1 while
                // the call ran, this decrement reaches 0 and this caller runs the cleaner; with an
                // untouched 2, the count drops to 1 and nothing is cleaned.
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    // The cleaner is nullable, and when it is null this step does nothing.
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // rustCallAsync drives the future with the poll function, finishes it with complete,
            // releases it with free and converts the raw value with the lift lambda. All three
            // native functions here are the rust_buffer variants, matching a method that returns a
            // buffer.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterString.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 1 uses the store's current client, so the string becomes the method argument
        // instead of a device id.
        1.toByte() -> {
            // getCurrentClient takes no key; the string is kept for the argument that is encoded
            // below.
            val uniffiHandleHolder: MobileClient = obj.getCurrentClient()
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                // Copy the argument as UTF-8 into a native buffer
                val encoder = Charsets.UTF_8.newEncoder()
                // With REPORT, a malformed sequence such as an unpaired surrogate makes encode
                // throw a CharacterCodingException instead of substituting bytes, and the finally
                // block still releases the pin.
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                // The returned ByteBuffer starts at position 0 with its limit at the byte count.
                // "héllo" gives 6, because é takes two bytes in UTF-8, and an empty string gives
                // 0.
                val encoded = encoder.encode(CharBuffer.wrap(rustBuffer))
                // Sizes the native buffer to exactly the encoded length read from the limit.
                val argBuffer = RustBuffer.alloc(encoded.limit().toLong())
                // Copies the encoded bytes into the native buffer's memory. The non-null assertion
                // throws NullPointerException if asByteBuffer returns null.
                argBuffer.asByteBuffer()!!.put(encoded)
                // The filled buffer is passed along with the cloned handle, and this future also
                // resolves to a String.
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_file_changes(uniffiHandle, argBuffer)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // Uses the same rust_buffer trio and String lift as index 0; only the native method
            // and the client source differ.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterString.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 2 resolves its buffer with FfiConverterOptionalString, so the returned value may
        // be null.
        2.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                // Same pinning loop as index 0: a count of 0 or Long.MAX_VALUE fails the check
                // before the handle is cloned.
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_home_directory(uniffiHandle)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterOptionalString.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 3 looks up the client by device id, passes no argument and lifts a String result.
        3.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_automations(uniffiHandle)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterString.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 4 returns a primitive rather than a buffer, which changes the future functions
        // used further down.
        4.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_local_ports(uniffiHandle)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // The u16 poll, complete and free functions pair with FfiConverterUShort.lift, so the
            // caller receives a UShort. All three must stay the u16 variants to match that lift.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_u16(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_u16(
                        future,
                        status
                    )
                },
                { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_u16(future) },
                { obj1: Short -> FfiConverterUShort.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 5 yields a list that FfiConverterSequenceTypeProjectFolder lifts out of the
        // returned buffer.
        5.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_project_folders(uniffiHandle)
            } finally {
                // Decrementing right after the native call starts means the pin never covers the
                // suspension that follows.
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterSequenceTypeProjectFolder.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 6 yields a single ResourceQueueSnapshot lifted from the returned buffer.
        6.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_resource_queue_snapshot(uniffiHandle)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterTypeResourceQueueSnapshot.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 7 returns a signed byte from native code instead of a buffer.
        7.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_share_availability(uniffiHandle)
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // The i8 future functions pair with FfiConverterByte.lift, so the value arrives as a
            // Byte.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_i8(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_i8(
                        future,
                        status
                    )
                },
                { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_i8(future) },
                { obj1: Byte -> FfiConverterByte.lift(obj1) },
                NetworkErrorHandler
            )
        }
        // Index 8 sends the encoded string to the current client and expects no value back.
        8.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getCurrentClient()
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                // Copy the argument as UTF-8 into a native buffer
                val encoder = Charsets.UTF_8.newEncoder()
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                // Encoding follows the same rules as index 1, so malformed input throws before the
                // native method is called and no future is created.
                val encoded = encoder.encode(CharBuffer.wrap(rustBuffer))
                // An empty string leads to a zero-length allocation here, and that buffer is still
                // passed on.
                val argBuffer = RustBuffer.alloc(encoded.limit().toLong())
                argBuffer.asByteBuffer()!!.put(encoded)
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_head_model(
                    uniffiHandle,
                    argBuffer
                )
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // The void future functions and the empty lift lambda make this branch return Unit
            // once the native future completes.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(
                        future,
                        status
                    )
                },
                { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
                { },
                NetworkErrorHandler
            )
        }
        // Index 9 also sends the encoded string to the current client, but gets an optional string
        // back.
        9.toByte() -> {
            val uniffiHandleHolder: MobileClient = obj.getCurrentClient()
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                // Copy the argument as UTF-8 into a native buffer
                val encoder = Charsets.UTF_8.newEncoder()
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                // Encoding matches indices 1 and 8, so the same string always produces the same
                // byte length, for example 6 for "héllo".
                val encoded = encoder.encode(CharBuffer.wrap(rustBuffer))
                val argBuffer = RustBuffer.alloc(encoded.limit().toLong())
                argBuffer.asByteBuffer()!!.put(encoded)
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_mode(
                    uniffiHandle,
                    argBuffer
                )
            } finally {
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // The optional-string lift means this suspended call can return null.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterOptionalString.lift(obj1) },
                NetworkErrorHandler
            )
        }
        else -> {
            // Every unmatched index reaches this branch, which looks up the client by device id
            // and calls a native method that takes no argument.
            val uniffiHandleHolder: MobileClient = obj.getClient(deviceId = rustBuffer)
            var __cnt = 0L

            // Pin the client so it cannot be destroyed while the native call runs
            do {
                __cnt = uniffiHandleHolder.callCount.get()
                check(__cnt != 0L) { "${MobileClient::class.java.simpleName} object has already been destroyed" }
                check(__cnt != Long.MAX_VALUE) { "${MobileClient::class.java.simpleName} call counter would overflow" }
            } while (!uniffiHandleHolder.callCount.compareAndSet(__cnt, __cnt + 1))
            val futureHandle = try {
                val uniffiHandle = uniffiHandleHolder.cloneHandle()
                UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_voice_input_status(uniffiHandle)
            } finally {
                // As in every branch, a failure while starting the native call still lowers the
                // count before the exception propagates.
                if (0L == uniffiHandleHolder.callCount.decrementAndGet()) {
                    uniffiHandleHolder.cleaner?.clean()
                }
            }
            // As with index 2, the result is lifted as an optional string and may be null.
            return rustCallAsync(
                futureHandle,
                { future, continuation, continuationHandle ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
                        future,
                        continuation,
                        continuationHandle
                    )
                },
                { future, status ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
                        future,
                        status
                    )
                },
                { future ->
                    UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future)
                },
                { obj1: RustBuffer.ByValue -> FfiConverterOptionalString.lift(obj1) },
                NetworkErrorHandler
            )
        }
    }
}
