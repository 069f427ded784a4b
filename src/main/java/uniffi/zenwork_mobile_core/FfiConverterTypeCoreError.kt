/*
 * Converts CoreException variants to and from a ByteBuffer using an int tag from 1 to 8, chosen by
 * variant. read uses the tag to pick the variant and then reads one String as its argument. write
 * emits only the tag, and allocationSize reports the 4 bytes of that int.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeCoreError: FfiConverterRustBuffer<CoreException> {
    override fun read(buf: ByteBuffer): CoreException {
        // The tag selects the subclass. For example, 3 yields Connection built from the String
        // that follows. Any value outside 1 to 8 throws before any String is read.
        return when(buf.getInt()) {
            1 -> CoreException.InvalidPairing(
                FfiConverterString.read(buf),
                )
            2 -> CoreException.PairingRejected(
                FfiConverterString.read(buf),
                )
            3 -> CoreException.Connection(
                FfiConverterString.read(buf),
                )
            4 -> CoreException.NotConnected(
                FfiConverterString.read(buf),
                )
            5 -> CoreException.NoConversation(
                FfiConverterString.read(buf),
                )
            6 -> CoreException.Protocol(
                FfiConverterString.read(buf),
                )
            7 -> CoreException.Remote(
                FfiConverterString.read(buf),
            )
            8 -> CoreException.Unsupported(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: CoreException) = 4UL

    override fun write(value: CoreException, buf: ByteBuffer) {
        // Each branch must write the same number that read maps back to that variant. A new
        // variant therefore needs matching entries in both methods.
        when(value) {
            is CoreException.InvalidPairing -> {
                buf.putInt(1)
            }
            is CoreException.PairingRejected -> {
                buf.putInt(2)
            }
            is CoreException.Connection -> {
                buf.putInt(3)
            }
            is CoreException.NotConnected -> {
                buf.putInt(4)
            }
            is CoreException.NoConversation -> {
                buf.putInt(5)
            }
            is CoreException.Protocol -> {
                buf.putInt(6)
            }
            is CoreException.Remote -> {
                buf.putInt(7)
            }
            is CoreException.Unsupported -> {
                buf.putInt(8)
            }
        }
    }
}
