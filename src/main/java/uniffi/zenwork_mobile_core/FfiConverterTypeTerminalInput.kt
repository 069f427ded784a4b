package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalInput : FfiConverterRustBuffer<TerminalInput>{
  override fun read(buf: ByteBuffer): TerminalInput {
    // The leading Int picks the variant: 1 Text, 2 Key, 3 Ctrl. Any other value throws after those
    // four bytes are already consumed.
    return when(buf.getInt()) {
      1 -> TerminalInput.Text(
        FfiConverterString.read(buf),
        )
      2 -> TerminalInput.Key(
        FfiConverterTypeTerminalKey.read(buf),
        )
      3 -> TerminalInput.Ctrl(
        FfiConverterString.read(buf),
        )
      else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }
  }

  /**
   * Each case is 4 bytes for the putInt tag plus its payload; for example, a Key is 4 + 4 = 8
   * bytes.
   */
  override fun allocationSize(value: TerminalInput) = when(value) {
    is TerminalInput.Text -> (
        // Add the size for the Int that specifies the variant plus the size needed for all fields
        4UL
        + FfiConverterString.allocationSize(value.text)
      )
    is TerminalInput.Key -> (
        // Add the size for the Int that specifies the variant plus the size needed for all fields
        4UL
        + FfiConverterTypeTerminalKey.allocationSize(value.key)
      )
    is TerminalInput.Ctrl -> (
        // Add the size for the Int that specifies the variant plus the size needed for all fields
        4UL
        + FfiConverterString.allocationSize(value.letter)
      )
  }

  override fun write(value: TerminalInput, buf: ByteBuffer) {
    when(value) {
      is TerminalInput.Text -> {
        // The tags written here must stay in step with the cases in read.
        buf.putInt(1)
        FfiConverterString.write(value.text, buf)
        Unit
      }
      is TerminalInput.Key -> {
        buf.putInt(2)
        FfiConverterTypeTerminalKey.write(value.key, buf)
        Unit
      }
      is TerminalInput.Ctrl -> {
        buf.putInt(3)
        FfiConverterString.write(value.letter, buf)
        Unit
      }
    }
  }
}
