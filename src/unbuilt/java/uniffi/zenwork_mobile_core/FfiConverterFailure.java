/*
 * Maps the Failure variants to a buffer and back, each starting with an int tag: 1 validation, 2
 * network, 3 I/O, 4 parse and 5 unknown. allocationSize, write and read all switch on the same
 * variants, so adding one means a new tag in all three places. Messages and the parse file name
 * are written as length-prefixed UTF-8. Only the validation variant carries an optional code, and
 * only the parse variant carries a source position.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.DebugLog;
import unnamed.ErrorCode;
import unnamed.Failure;
import unnamed.IoFailure;
import unnamed.Logger;
import unnamed.NetworkFailure;
import unnamed.ParseFailure;
import unnamed.SourceLocation;
import unnamed.UnknownFailure;
import unnamed.ValidationFailure;

public final class FfiConverterFailure implements LiftingConverter {
    public static final FfiConverterFailure INSTANCE = new FfiConverterFailure();

    @Override
    public final long allocationSize(Object valueRaw) {
        switch (((Failure) valueRaw)) {
            case ValidationFailure v -> {
                // The 8 is the four-byte tag plus the string's length prefix. The optional code
                // adds a tag byte and, when present, four more bytes, so a 20-char message with a
                // code gives 60 + 8 + 5 = 73.
                return v.message.length() * 3L + 8L + (v.code == null ? 1L : 5L);
            }
            case NetworkFailure v -> {
                return v.message.length() * 3L + 8L;
            }
            case IoFailure v -> {
                return v.message.length() * 3L + 8L;
            }
            case ParseFailure v -> {
                // The 12 is the tag, the file name's length prefix and two two-byte shorts for
                // line and column.
                return v.location.file.length() * 3L + 12L;
            }
            case UnknownFailure v -> {
                return v.message.length() * 3L + 8L;
            }
            default -> {
                // Any other subtype has no encoding here, so it reports the invalid state and
                // returns size 0.
                Logger.invalidState();
                return 0L;
            }
        }
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        switch (((Failure) valueRaw)) {
            case ValidationFailure v -> {
                buf.putInt(1);
                String message = v.message;
                // REPORT makes the encoder flag characters it cannot map instead of substituting
                // them, and the encoded bytes are then written with their length.
                ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
                BufferUtils.writeEncoded(encoded, buf, encoded);
                ErrorCode code = v.code;
                if (code == null) {
                    buf.put((byte) 0);
                    // With no code, nothing more follows the zero tag byte.
                    return;
                }
                buf.put((byte) 1);
                buf.putInt(code.value);
            }
            case NetworkFailure v -> {
                buf.putInt(2);
                String message = v.message;
                ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
                BufferUtils.writeEncoded(encoded, buf, encoded);
            }
            case IoFailure v -> {
                buf.putInt(3);
                String message = v.message;
                ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
                BufferUtils.writeEncoded(encoded, buf, encoded);
            }
            case ParseFailure v -> {
                buf.putInt(4);
                SourceLocation location = v.location;
                String file = location.file;
                ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, file);
                BufferUtils.writeEncoded(encoded, buf, encoded);
                // Line and column go out as shorts of two bytes each, matching the 12 in
                // allocationSize.
                buf.putShort(location.line);
                buf.putShort(location.column);
            }
            case UnknownFailure v -> {
                buf.putInt(5);
                String message = v.message;
                ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
                BufferUtils.writeEncoded(encoded, buf, encoded);
            }
            default -> Logger.invalidState();
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1 -> {
                // Each branch reads the byte length, copies that many bytes, then decodes them as
                // UTF-8.
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                Charset charset = Charsets.UTF_8;
                String message = new String(bytes, charset);
                ErrorCode code = null;
                // A nonzero tag byte means a four-byte code value follows.
                if (buf.get() != 0) {
                    int codeValue = buf.getInt();
                    code = new ErrorCode(codeValue);
                }
                return new ValidationFailure(message, code);
            }
            case 2 -> {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                Charset charset = Charsets.UTF_8;
                String message = new String(bytes, charset);
                return new NetworkFailure(message);
            }
            case 3 -> {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                Charset charset = Charsets.UTF_8;
                String message = new String(bytes, charset);
                return new IoFailure(message);
            }
            case 4 -> {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                Charset charset = Charsets.UTF_8;
                String file = new String(bytes, charset);
                short line = buf.getShort();
                short column = buf.getShort();
                SourceLocation location = new SourceLocation();
                location.file = file;
                location.line = line;
                location.column = column;
                return new ParseFailure(location);
            }
            case 5 -> {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                Charset charset = Charsets.UTF_8;
                String message = new String(bytes, charset);
                return new UnknownFailure(message);
            }
            default -> {
                // Unknown tags are logged and yield null rather than throwing.
                DebugLog.debug("invalid enum value, something is very wrong!!");
                return null;
            }
        }
    }
}
