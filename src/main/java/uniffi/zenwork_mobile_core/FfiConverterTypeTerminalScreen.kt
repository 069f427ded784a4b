/*
 * Serializes a TerminalScreen to and from a ByteBuffer field by field: read rebuilds it from
 * fifteen values, allocationSize sums the byte cost of each field, and write emits the same
 * fields. All three must walk the fields in one fixed order, because the buffer carries no field
 * names or tags, so reordering one method would shift every later value.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalScreen: FfiConverterRustBuffer<TerminalScreen> {
    override fun read(buf: ByteBuffer): TerminalScreen {
        // Arguments are positional and follow the order write uses: id, then five UInts (cols,
        // rows, scrollbackRows, cursorRow, cursorCol), then five Booleans.
        return TerminalScreen(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterSequenceTypeTerminalLine.read(buf),
        )
    }

    /**
     * Sums the per-field sizes so a buffer big enough for write can be sized in advance; the
     * string, optional and sequence fields vary with content, so the total differs per value.
     */
    override fun allocationSize(value: TerminalScreen) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterUInt.allocationSize(value.cols) +
            FfiConverterUInt.allocationSize(value.rows) +
            FfiConverterUInt.allocationSize(value.scrollbackRows) +
            FfiConverterUInt.allocationSize(value.cursorRow) +
            FfiConverterUInt.allocationSize(value.cursorCol) +
            FfiConverterBoolean.allocationSize(value.alternateScreen) +
            FfiConverterBoolean.allocationSize(value.sizeKnown) +
            FfiConverterBoolean.allocationSize(value.exited) +
            FfiConverterBoolean.allocationSize(value.owned) +
            FfiConverterBoolean.allocationSize(value.reflowed) +
            FfiConverterOptionalString.allocationSize(value.claudeSessionId) +
            FfiConverterOptionalUInt.allocationSize(value.sizeLeaseCols) +
            FfiConverterUInt.allocationSize(value.linesOffset) +
            FfiConverterSequenceTypeTerminalLine.allocationSize(value.lines)
    )

    override fun write(value: TerminalScreen, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterUInt.write(value.cols, buf)
        FfiConverterUInt.write(value.rows, buf)
        FfiConverterUInt.write(value.scrollbackRows, buf)
        FfiConverterUInt.write(value.cursorRow, buf)
        FfiConverterUInt.write(value.cursorCol, buf)
        FfiConverterBoolean.write(value.alternateScreen, buf)
        FfiConverterBoolean.write(value.sizeKnown, buf)
        FfiConverterBoolean.write(value.exited, buf)
        FfiConverterBoolean.write(value.owned, buf)
        FfiConverterBoolean.write(value.reflowed, buf)
        FfiConverterOptionalString.write(value.claudeSessionId, buf)
        FfiConverterOptionalUInt.write(value.sizeLeaseCols, buf)
        FfiConverterUInt.write(value.linesOffset, buf)
        // Lines come last, after linesOffset, so the variable-length list ends the record.
        FfiConverterSequenceTypeTerminalLine.write(value.lines, buf)
    }
}
