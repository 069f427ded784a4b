/*
 * Reads and writes lists of ProjectFolder as a 4-byte count and then the elements in order, so
 * write and allocationSize must match what read consumes.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeProjectFolder: FfiConverterRustBuffer<List<ProjectFolder>> {
    override fun read(buf: ByteBuffer): List<ProjectFolder> {
        val len = buf.getInt()
        // Each call reads one element, so the buffer advances element by element, len times.
        return List<ProjectFolder>(len) {
            FfiConverterTypeProjectFolder.read(buf)
        }
    }

    override fun allocationSize(value: List<ProjectFolder>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeProjectFolder.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ProjectFolder>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeProjectFolder.write(it, buf)
        }
    }
}
