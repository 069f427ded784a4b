/*
 * Maps TaskBucket to a four-byte int that counts from 1 rather than 0, and back.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTaskBucket: FfiConverterRustBuffer<TaskBucket> {
    override fun read(buf: ByteBuffer) = try {
        // The wire value minus one indexes the constants; 0 or an out-of-range value is wrapped in
        // RuntimeException.
        TaskBucket.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TaskBucket) = 4UL

    override fun write(value: TaskBucket, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
