package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeHostLoad: FfiConverterRustBuffer<List<HostLoad>> {
    override fun read(buf: ByteBuffer): List<HostLoad> {
        val len = buf.getInt()
        return List<HostLoad>(len) {
            FfiConverterTypeHostLoad.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<HostLoad>): Long {
        val sizeForLength = 4L
        val sizeForItems = value.map { FfiConverterTypeHostLoad.allocationSize_I7RO_PI(it).toULong() }.sum().toLong()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<HostLoad>, buf: ByteBuffer) {
        // The count goes first so that read can size the list before decoding. Items follow in
        // list order with no separators.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHostLoad.write(it, buf)
        }
    }
}
