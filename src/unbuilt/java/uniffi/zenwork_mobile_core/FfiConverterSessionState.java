/*
 * Converts a SessionState to bytes and back: an optional auth token, a status enum stored as a
 * one-based int, then two int counters. allocationSize must cover every byte that write puts, and
 * read must take the fields in the same order write emits them. The token body is written here
 * field by field but read back through FfiConverterTypeAuthToken, so both layouts must stay in
 * step.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.AuthToken;
import unnamed.Logger;
import unnamed.SessionState;
import unnamed.SessionStatus;

public final class FfiConverterSessionState implements LiftingConverter {
    public static final FfiConverterSessionState INSTANCE = new FfiConverterSessionState();

    @Override
    public final long allocationSize(Object valueRaw) {
        var value = (SessionState) valueRaw;
        AuthToken token = value.token;
        // A missing token only takes the one-byte optional tag
        long tokenSize = 1L;
        if (token != null) {
            // Each string is bounded at three UTF-8 bytes per UTF-16 char plus a four-byte length,
            // and optional strings add a tag byte, hence 5. Example: a 10-char access token, no
            // refresh or id token and a 5-char user id give 34, 35, 36, then 1 + (15 + 4 + 36 + 1)
            // = 57, and 69 in total.
            long size = token.accessToken.length() * 3L + 4L;
            String refreshToken = token.refreshToken;
            long withRefresh = size + (refreshToken == null ? 1L : refreshToken.length() * 3L + 5L);
            String idToken = token.idToken;
            long withIdToken = withRefresh + (idToken == null ? 1L : idToken.length() * 3L + 5L);
            // The trailing 1 covers the verified flag byte.
            tokenSize = 1L + (token.userId.length() * 3L + 4L + withIdToken + 1L);
        }
        // Status ordinal and the two int counters
        return tokenSize + 12L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        var value = (SessionState) valueRaw;
        AuthToken token = value.token;
        if (token == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            String accessToken = token.accessToken;
            FfiConverterString strings = FfiConverterString.INSTANCE;
            strings.writeString(accessToken, buf);
            String refreshToken = token.refreshToken;
            FfiConverterOptionalString optionalStrings = FfiConverterOptionalString.INSTANCE;
            optionalStrings.writeString(refreshToken, buf);
            optionalStrings.writeString(token.idToken, buf);
            strings.writeString(token.userId, buf);
            buf.put(token.verified ? (byte) 1 : (byte) 0);
        }
        SessionStatus status = value.status;
        // Ordinals are shifted to start at 1, so the first constant goes out as 1.
        buf.putInt(status.ordinal() + 1);
        buf.putInt(value.current);
        buf.putInt(value.total);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        AuthToken token = buf.get() == 0 ? null : FfiConverterTypeAuthToken.INSTANCE.read(buf);
        SessionStatus status;
        try {
            // Subtracting one undoes the shift made in write. A wire value of 0, or one above the
            // constant count, lands outside the array and is caught below, which returns null
            // before the counters are read.
            status = SessionStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Logger.error("invalid enum value, something is very wrong!!", e);
            return null;
        }
        int current = buf.getInt();
        int total = buf.getInt();
        return new SessionState(token, status, current, total);
    }
}
