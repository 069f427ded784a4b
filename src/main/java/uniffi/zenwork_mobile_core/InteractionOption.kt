/*
 * Moves one selectable option of an interaction, with its id, label and optional kind, to and from
 * the native library. read, allocationSize and write all visit the fields in the same order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

data class InteractionOption (
    var `optionId`: kotlin.String, 
    var `label`: kotlin.String, 
    var `kind`: kotlin.String?
) {
    companion object
}

public object FfiConverterTypeInteractionOption: FfiConverterRustBuffer<InteractionOption> {
    override fun read(buf: ByteBuffer): InteractionOption {
        return InteractionOption(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: InteractionOption) = (
            FfiConverterString.allocationSize(value.`optionId`) +
            FfiConverterString.allocationSize(value.`label`) +
            FfiConverterOptionalString.allocationSize(value.`kind`)
    )

    override fun write(value: InteractionOption, buf: ByteBuffer) {
        FfiConverterString.write(value.`optionId`, buf)
        FfiConverterString.write(value.`label`, buf)
        // kind goes through the optional converter, so a null kind survives the round trip instead
        // of being turned into a string.
        FfiConverterOptionalString.write(value.`kind`, buf)
    }
}
