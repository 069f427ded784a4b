/*
 * Encodes PushPrefs as four booleans: attention, error, finished and showTitle. read,
 * allocationSize and write all keep this fixed order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypePushPrefs: FfiConverterRustBuffer<PushPrefs> {
    override fun read(buf: ByteBuffer): PushPrefs {
        // All four fields share one type, so only position tells them apart, and read must follow
        // write's order exactly.
        return PushPrefs(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: PushPrefs) = (
            FfiConverterBoolean.allocationSize(value.attention) +
            FfiConverterBoolean.allocationSize(value.error) +
            FfiConverterBoolean.allocationSize(value.finished) +
            FfiConverterBoolean.allocationSize(value.showTitle)
    )

    /**
     * showTitle is written last, matching the fourth argument built in read.
     */
    override fun write(value: PushPrefs, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.attention, buf)
        FfiConverterBoolean.write(value.error, buf)
        FfiConverterBoolean.write(value.finished, buf)
        FfiConverterBoolean.write(value.showTitle, buf)
    }
}
