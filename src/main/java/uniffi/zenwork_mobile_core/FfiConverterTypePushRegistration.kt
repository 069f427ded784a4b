/*
 * Converts a PushRegistration to and from a ByteBuffer and reports how many bytes it needs: four
 * strings, then the prefs through their own converter. The sizing, write and read methods all walk
 * handle, secret, platform, relay and prefs in that one order, because fields are matched by
 * position rather than by name.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypePushRegistration: FfiConverterRustBuffer<PushRegistration> {
    override fun read(buf: ByteBuffer): PushRegistration {
        // Each call continues from where the previous one stopped in the shared buffer, so
        // swapping two string reads would silently swap those values.
        return PushRegistration(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypePushPrefs.read(buf),
        )
    }

    /**
     * The size is the plain sum of the five field sizes, with nothing added for the record itself.
     */
    override fun allocationSize(value: PushRegistration): ULong = (
            FfiConverterString.allocationSize(value.`handle`) +
            FfiConverterString.allocationSize(value.`secret`) +
            FfiConverterString.allocationSize(value.`platform`) +
            FfiConverterString.allocationSize(value.`relay`) +
            FfiConverterTypePushPrefs.allocationSize(value.`prefs`)
    )

    override fun write(value: PushRegistration, buf: ByteBuffer) {
            FfiConverterString.write(value.`handle`, buf)
            FfiConverterString.write(value.`secret`, buf)
            FfiConverterString.write(value.`platform`, buf)
            FfiConverterString.write(value.`relay`, buf)
            FfiConverterTypePushPrefs.write(value.`prefs`, buf)
    }
}
