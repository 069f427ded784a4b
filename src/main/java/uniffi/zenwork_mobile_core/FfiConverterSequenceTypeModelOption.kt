/*
 * Carries a ModelOption list across a buffer as an Int count followed by each element, with
 * FfiConverterTypeModelOption handling them one at a time.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeModelOption: FfiConverterRustBuffer<List<ModelOption>> {
    override fun read(buf: ByteBuffer): List<ModelOption> {
        val len = buf.getInt()
        return List<ModelOption>(len) {
            FfiConverterTypeModelOption.read(buf)
        }
    }

    override fun allocationSize(value: List<ModelOption>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeModelOption.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ModelOption>, buf: ByteBuffer) {
        // Writing an empty list stores only the count 0, which read turns back into an empty list.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeModelOption.write(it, buf)
        }
    }
}
