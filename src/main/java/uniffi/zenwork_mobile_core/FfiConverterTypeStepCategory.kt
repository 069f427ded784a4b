/*
 * Maps StepCategory to a four-byte int, one above its ordinal, and back.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeStepCategory: FfiConverterRustBuffer<StepCategory> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 gives ordinal 0; a value of 0, or anything past the last constant,
        // fails the index and is rethrown.
        StepCategory.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: StepCategory) = 4UL

    override fun write(value: StepCategory, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
