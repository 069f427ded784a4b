/*
 * Reads and writes a HeadOption as a head string, an available flag, an optional reason, an
 * optional version, then the models sequence through FfiConverterSequenceTypeHeadModelOption.
 * read, allocationSize and write must keep this field order identical, since the buffer carries no
 * field names.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeHeadOption : FfiConverterRustBuffer<HeadOption> {
    override fun read(buf: ByteBuffer): HeadOption = HeadOption(
        FfiConverterString.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterSequenceTypeHeadModelOption.read(buf),
    )

    /**
     * The total depends on the string lengths and the number of models, so it is computed for each
     * value rather than being a constant.
     */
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
