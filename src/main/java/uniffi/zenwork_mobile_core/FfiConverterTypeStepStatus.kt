/*
 * Maps StepStatus to a four-byte int equal to its ordinal plus one, and back.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeStepStatus: FfiConverterRustBuffer<StepStatus> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 selects the first constant; 0 or an over-large value ends in
        // RuntimeException.
        StepStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: StepStatus) = 4UL

    override fun write(value: StepStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
