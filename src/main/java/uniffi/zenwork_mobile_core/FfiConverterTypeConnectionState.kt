/*
 * Converts a ConnectionState to and from a ByteBuffer as seven consecutive fields: a status enum,
 * an optional path, an optional message, an optional disconnect reason and three booleans. read,
 * allocationSize and write walk these fields in the same order, and read passes them positionally
 * to the constructor. A change to any one of them must be mirrored in the others.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeConnectionState: FfiConverterRustBuffer<ConnectionState> {
    override fun read(buf: ByteBuffer): ConnectionState {
        // The three booleans are adjacent and share a type, so reordering unreachable, hostSilent
        // and relayExpired here would decode without error but give each flag another field's
        // value.
        return ConnectionState(
            FfiConverterTypeConnectionStatus.read(buf),
            FfiConverterOptionalTypeConnectionPath.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeDisconnectReason.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: ConnectionState) = (
            FfiConverterTypeConnectionStatus.allocationSize(value.`status`) +
            FfiConverterOptionalTypeConnectionPath.allocationSize(value.`path`) +
            FfiConverterOptionalString.allocationSize(value.`message`) +
            FfiConverterOptionalTypeDisconnectReason.allocationSize(value.`reason`) +
            FfiConverterBoolean.allocationSize(value.`unreachable`) +
            FfiConverterBoolean.allocationSize(value.`hostSilent`) +
            FfiConverterBoolean.allocationSize(value.`relayExpired`)
    )

    override fun write(value: ConnectionState, buf: ByteBuffer) {
            FfiConverterTypeConnectionStatus.write(value.`status`, buf)
            FfiConverterOptionalTypeConnectionPath.write(value.`path`, buf)
            FfiConverterOptionalString.write(value.`message`, buf)
            FfiConverterOptionalTypeDisconnectReason.write(value.`reason`, buf)
            FfiConverterBoolean.write(value.`unreachable`, buf)
            FfiConverterBoolean.write(value.`hostSilent`, buf)
            FfiConverterBoolean.write(value.`relayExpired`, buf)
    }
}
