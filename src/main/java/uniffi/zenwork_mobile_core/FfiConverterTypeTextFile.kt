/*
 * Converts a TextFile as path, content, totalBytes, truncated and isBinary, in that order; read,
 * allocationSize and write must keep one order since the buffer has no field tags.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTextFile: FfiConverterRustBuffer<TextFile> {
    override fun read(buf: ByteBuffer): TextFile {
        return TextFile(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: TextFile) = (
            FfiConverterString.allocationSize(value.`path`) +
            FfiConverterString.allocationSize(value.`content`) +
            FfiConverterULong.allocationSize(value.`totalBytes`) +
            FfiConverterBoolean.allocationSize(value.`truncated`) +
            FfiConverterBoolean.allocationSize(value.`isBinary`)
    )

    override fun write(value: TextFile, buf: ByteBuffer) {
        FfiConverterString.write(value.`path`, buf)
        FfiConverterString.write(value.`content`, buf)
        // totalBytes travels as its own ULong, separate from the content string and its length.
        FfiConverterULong.write(value.`totalBytes`, buf)
        FfiConverterBoolean.write(value.`truncated`, buf)
        FfiConverterBoolean.write(value.`isBinary`, buf)
    }
}
