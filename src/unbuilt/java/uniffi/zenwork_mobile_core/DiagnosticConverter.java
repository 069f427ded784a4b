/*
 * Reads and writes a single Diagnostic: a 4-byte kind code (ordinal plus one), a message string,
 * then an optional detail string behind a presence byte. ItemConverter and NestedListConverter
 * call these static helpers for each diagnostic in their lists.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.Diagnostic;
import unnamed.DiagnosticKind;
import unnamed.Logger;
import unnamed.wt;

public abstract class DiagnosticConverter implements LiftingConverter {
    /**
     * A kind code outside the enum range is logged, and null is returned after only that int has
     * been consumed. Otherwise the message is read as a 4-byte length plus bytes decoded with
     * wt.a.
     */
    public static Diagnostic readDiagnostic(ByteBuffer buffer) {
        DiagnosticKind kind;
        try {
            kind = DiagnosticKind.values()[buffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Logger.error("invalid enum value, something is very wrong!!", e);
            return null;
        }
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        String s = new String(bytes, wt.a);
        String optionalString = null;
        // A presence byte of 0 leaves detail null; any nonzero byte means a length-prefixed string
        // follows.
        if (buffer.get() != 0) {
            byte[] bytes2 = new byte[buffer.getInt()];
            optionalString = BufferUtils.readString(buffer, bytes2, bytes2, wt.a);
        }
        Diagnostic diagnostic = new Diagnostic();
        diagnostic.kind = kind;
        diagnostic.message = s;
        diagnostic.detail = optionalString;
        return diagnostic;
    }

    /**
     * The kind is written as ordinal plus one, matching the minus one in readDiagnostic. A
     * CharacterCodingException from encoding is rethrown unchecked through sneakyThrow, so callers
     * get it without a throws clause.
     */
    public static void writeDiagnostic(Diagnostic value, ByteBuffer buffer) {
        try {
            Diagnostic v = value;
            buffer.putInt(v.kind.ordinal() + 1);
            java.nio.charset.CharsetEncoder encoder = wt.a.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            String str = v.message;
            ByteBuffer bytes = BufferUtils.encode(encoder, codingErrorAction, str);
            BufferUtils.writeBytes(bytes, buffer, bytes);
            if (v.detail == null) {
                buffer.put((byte) 0);
                return;
            }
            buffer.put((byte) 1);
            java.nio.charset.CharsetEncoder encoder2 = wt.a.newEncoder();
            // Only the malformed-input action is set here. The unmappable action keeps the
            // encoder's default, which for a new CharsetEncoder is REPORT.
            encoder2.onMalformedInput(codingErrorAction);
            String str2 = v.detail;
            ByteBuffer bytes2 = encoder2.encode(CharBuffer.wrap(str2));
            BufferUtils.writeBytes(bytes2, buffer, bytes2);
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
