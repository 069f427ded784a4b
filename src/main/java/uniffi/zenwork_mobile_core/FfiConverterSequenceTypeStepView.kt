/*
 * Serializes lists of StepView through a byte buffer as a 4-byte count first, then each element
 * encoded by FfiConverterTypeStepView.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeStepView: FfiConverterRustBuffer<List<StepView>> {
    override fun read(buf: ByteBuffer): List<StepView> {
        val len = buf.getInt()
        return List<StepView>(len) {
            FfiConverterTypeStepView.read(buf)
        }
    }

    override fun allocationSize(value: List<StepView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeStepView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StepView>, buf: ByteBuffer) {
        // The count goes first because read takes it before any element to size the list.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeStepView.write(it, buf)
        }
    }
}
