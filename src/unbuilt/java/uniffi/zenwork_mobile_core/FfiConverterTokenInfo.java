/*
 * Converts a TokenInfo to and from a buffer as two length-prefixed UTF-8 strings, an expiry long
 * and two flag bytes, in the same order for size, write and read.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.TokenInfo;

public final class FfiConverterTokenInfo implements LiftingConverter {
    public static final FfiConverterTokenInfo INSTANCE = new FfiConverterTokenInfo();

    @Override
    public final long allocationSize(Object valueRaw) {
        var value = (TokenInfo) valueRaw;
        // The name's bound is three bytes per char plus the four-byte length prefix, and the token
        // string is added on top the same way.
        long nameSize = value.name.length() * 3L + 4L;
        // Second string plus a long and two booleans
        return BufferUtils.addStringSizePlus(value.token.length(), 3L, 4L, nameSize, 10L);
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        var value = (TokenInfo) valueRaw;
        String name = value.name;
        FfiConverterString strings = FfiConverterString.INSTANCE;
        strings.writeString(name, buf);
        strings.writeString(value.token, buf);
        buf.putLong(value.expiresAt);
        buf.put(value.valid ? (byte) 1 : (byte) 0);
        buf.put(value.persistent ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The first int is the byte length of the UTF-8 name, which is read whole before decoding.
        byte[] nameBytes = new byte[buf.getInt()];
        buf.get(nameBytes);
        Charset charset = Charsets.UTF_8;
        String name = new String(nameBytes, charset);
        byte[] tokenBytes = new byte[buf.getInt()];
        String token = BufferUtils.readString(buf, tokenBytes, tokenBytes, charset);
        long expiresAt = buf.getLong();
        // Any nonzero byte reads as true, while write only ever emits 0 or 1.
        boolean valid = buf.get() != 0;
        boolean persistent = buf.get() != 0;
        TokenInfo info = new TokenInfo();
        info.name = name;
        info.token = token;
        info.expiresAt = expiresAt;
        info.valid = valid;
        info.persistent = persistent;
        return info;
    }
}
