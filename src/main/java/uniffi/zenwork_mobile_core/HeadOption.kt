/*
 * Carries one head's availability to and from the native library. HeadOption holds the head name,
 * an availability flag, an optional reason and version, and its model options, and
 * FfiConverterTypeHeadOption moves it through a ByteBuffer. read, allocationSize and write all
 * visit the fields in the same order, so the bytes one side writes are the bytes the other side
 * reads.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

data class HeadOption (
    var `head`: kotlin.String, 
    var `available`: kotlin.Boolean, 
    var `reason`: kotlin.String?, 
    var `version`: kotlin.String?, 
    var `models`: List<HeadModelOption>
) {
    companion object
}

public object FfiConverterTypeHeadOption: FfiConverterRustBuffer<HeadOption> {
    override fun read(buf: ByteBuffer): HeadOption {
        // Values are read by position in declaration order, so reordering either the constructor
        // parameters or these reads would shift every later field.
        return HeadOption(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceTypeHeadModelOption.read(buf),
        )
    }

    override fun allocationSize(value: HeadOption) = (
            FfiConverterString.allocationSize(value.`head`) +
            FfiConverterBoolean.allocationSize(value.`available`) +
            FfiConverterOptionalString.allocationSize(value.`reason`) +
            FfiConverterOptionalString.allocationSize(value.`version`) +
            FfiConverterSequenceTypeHeadModelOption.allocationSize(value.`models`)
    )

    override fun write(value: HeadOption, buf: ByteBuffer) {
        FfiConverterString.write(value.`head`, buf)
        FfiConverterBoolean.write(value.`available`, buf)
        FfiConverterOptionalString.write(value.`reason`, buf)
        FfiConverterOptionalString.write(value.`version`, buf)
        FfiConverterSequenceTypeHeadModelOption.write(value.`models`, buf)
    }
}
