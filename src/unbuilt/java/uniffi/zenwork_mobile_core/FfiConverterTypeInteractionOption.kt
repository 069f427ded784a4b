/*
 * Converts an InteractionOption to and from a ByteBuffer as optionId and label strings followed by
 * an optional kind string.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeInteractionOption : FfiConverterRustBuffer<InteractionOption> {
    override fun read(buf: ByteBuffer): InteractionOption = InteractionOption(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: InteractionOption) = (
            FfiConverterString.allocationSize(value.`optionId`) +
                    FfiConverterString.allocationSize(value.`label`) +
                    FfiConverterOptionalString.allocationSize(value.`kind`)
            )

    override fun write(value: InteractionOption, buf: ByteBuffer) {
        FfiConverterString.write(value.`optionId`, buf)
        FfiConverterString.write(value.`label`, buf)
        // kind uses the optional-string converter, unlike the two required strings before it, and
        // read decodes it with the same converter in the same third position.
        FfiConverterOptionalString.write(value.`kind`, buf)
    }
}
