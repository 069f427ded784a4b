/*
 * Mirrors a native byte buffer as a JNA structure of capacity, length and data pointer, obtained
 * via native alloc or create, read through asByteBuffer and released via native free.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * Field order fixes the in-memory layout, so it must match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            // Note: need to convert the size to a `Long` value to make this work on Java.
            val value = UniffiLib.ffi_zenwork_mobile_core_rustbuffer_alloc(size.toLong(), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // Passing the status check alone does not rule out a null pointer, so it is reported
            // here with the requested size.
            if(value.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return value
        }

        /**
         * No native call is made here; the ULong sizes are stored as signed Long fields.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue =
            RustBuffer.ByValue().also {
                it.capacity = capacity.toLong()
                it.len = len.toLong()
                it.data = data
            }

        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_zenwork_mobile_core_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            // Yields null when data is null, otherwise a view of len bytes from offset 0 read in
            // big-endian order.
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
