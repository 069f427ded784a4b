/*
 * Moves a SessionConfigView through a ByteBuffer as nine fields in a fixed order: provider, model
 * and thought as optional strings, the thoughtLevels list, optional mode, the planEnabled flag,
 * the required head string, then optional headModel and headPermission. The read, allocationSize
 * and write methods must keep that order together, since read fills the constructor purely by
 * position. Of the nine fields, only thoughtLevels, planEnabled and head use non-optional
 * converters.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeSessionConfigView: FfiConverterRustBuffer<SessionConfigView> {
    override fun read(buf: ByteBuffer): SessionConfigView {
        // Each converter continues from where the last one stopped in the shared buffer, so one
        // read out of step shifts every later value into the wrong field.
        return SessionConfigView(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The total is nine per-field sizes added together, listed in the same order that write emits
     * the fields.
     */
    override fun allocationSize(value: SessionConfigView): ULong = (
            FfiConverterOptionalString.allocationSize(value.`provider`) +
            FfiConverterOptionalString.allocationSize(value.`model`) +
            FfiConverterOptionalString.allocationSize(value.`thought`) +
            FfiConverterSequenceString.allocationSize(value.`thoughtLevels`) +
            FfiConverterOptionalString.allocationSize(value.`mode`) +
            FfiConverterBoolean.allocationSize(value.`planEnabled`) +
            FfiConverterString.allocationSize(value.`head`) +
            FfiConverterOptionalString.allocationSize(value.`headModel`) +
            FfiConverterOptionalString.allocationSize(value.`headPermission`)
    )

    /**
     * Provider goes first and headPermission last; this must mirror read exactly.
     */
    override fun write(value: SessionConfigView, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.`provider`, buf)
            FfiConverterOptionalString.write(value.`model`, buf)
            FfiConverterOptionalString.write(value.`thought`, buf)
            FfiConverterSequenceString.write(value.`thoughtLevels`, buf)
            FfiConverterOptionalString.write(value.`mode`, buf)
            FfiConverterBoolean.write(value.`planEnabled`, buf)
            FfiConverterString.write(value.`head`, buf)
            FfiConverterOptionalString.write(value.`headModel`, buf)
            FfiConverterOptionalString.write(value.`headPermission`, buf)
    }
}
