/*
 * Maps a NewTerminal to and from a byte buffer as four fields: an optional WorkspaceSummary, a
 * TerminalLaunch, and two unsigned ints for cols and rows. Every method uses that order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeNewTerminal: FfiConverterRustBuffer<NewTerminal> {
    /**
     * Each nested converter reads from the same buffer, so the two uints are read only after the
     * workspace and launch data.
     */
    override fun read(buf: ByteBuffer): NewTerminal {
        return NewTerminal(
            FfiConverterOptionalTypeWorkspaceSummary.read(buf),
            FfiConverterTypeTerminalLaunch.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: NewTerminal) = (
            FfiConverterOptionalTypeWorkspaceSummary.allocationSize(value.workspace) +
            FfiConverterTypeTerminalLaunch.allocationSize(value.launch) +
            FfiConverterUInt.allocationSize(value.cols) +
            FfiConverterUInt.allocationSize(value.rows)
    )

    override fun write(value: NewTerminal, buf: ByteBuffer) {
        FfiConverterOptionalTypeWorkspaceSummary.write(value.workspace, buf)
        FfiConverterTypeTerminalLaunch.write(value.launch, buf)
        // cols is written before rows. Swapping these lines would swap the terminal's dimensions
        // when the value is read back.
        FfiConverterUInt.write(value.cols, buf)
        FfiConverterUInt.write(value.rows, buf)
    }
}
