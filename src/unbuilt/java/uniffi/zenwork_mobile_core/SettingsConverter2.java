/*
 * Reads and writes a Settings record with a fixed field sequence: a name string, optional minLimit
 * and maxLimit ints each behind a presence byte, five boolean bytes, an optional note string, then
 * two more booleans. readSettings and writeSettings must keep exactly this order; any shift
 * misreads every later field.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import unnamed.BoxedInt;
import unnamed.BufferUtils;
import unnamed.Settings;
import unnamed.wt;

public abstract class SettingsConverter2 implements LiftingConverter {
    /**
     * Reads every field into a local in wire order before building the object. For each optional
     * field, a presence byte of 0 means absent, and a nonzero byte means a 4-byte int or a
     * length-prefixed string follows. For example, minLimit absent and maxLimit 7 arrive as byte
     * 0, then byte 1 followed by int 7.
     */
    public static Settings readSettings(ByteBuffer buffer) {
        BoxedInt maxLimit;
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        String s = new String(bytes, wt.a);
        String note = null;
        // The presence byte is read first, and the int only when it is nonzero.
        BoxedInt minLimit = buffer.get() == 0 ? null : new BoxedInt(buffer.getInt());
        if (buffer.get() != 0) {
            maxLimit = new BoxedInt(buffer.getInt());
        } else {
            maxLimit = null;
        }
        boolean enabled = buffer.get() != 0;
        boolean visible = buffer.get() != 0;
        boolean editable = buffer.get() != 0;
        boolean notify = buffer.get() != 0;
        boolean sync = buffer.get() != 0;
        // The optional note sits between the sync flag and the pinned flag.
        if (buffer.get() != 0) {
            byte[] bytes2 = new byte[buffer.getInt()];
            note = BufferUtils.readString(buffer, bytes2, bytes2, wt.a);
        }
        boolean pinned = buffer.get() != 0;
        boolean archived = buffer.get() != 0;
        Settings settings = new Settings();
        settings.name = s;
        settings.minLimit = minLimit;
        settings.maxLimit = maxLimit;
        settings.enabled = enabled;
        settings.visible = visible;
        settings.editable = editable;
        settings.notify = notify;
        settings.sync = sync;
        settings.note = note;
        settings.pinned = pinned;
        settings.archived = archived;
        return settings;
    }

    /**
     * Writes the fields in the same order readSettings reads them. The name is encoded through
     * BufferUtils.encode, and the note through an encoder that reports malformed input. A
     * CharacterCodingException is rethrown unchecked through sneakyThrow.
     */
    public static void writeSettings(Settings value, ByteBuffer buffer) {
        try {
            Settings v = value;
            java.nio.charset.CharsetEncoder encoder = wt.a.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            String str = v.name;
            ByteBuffer bytes = BufferUtils.encode(encoder, codingErrorAction, str);
            BufferUtils.writeBytes(bytes, buffer, bytes);
            if (v.minLimit == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) 1);
                // Only the wrapped int is written; the presence byte before it tells the reader to
                // expect it.
                buffer.putInt(v.minLimit.value);
            }
            if (v.maxLimit == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) 1);
                buffer.putInt(v.maxLimit.value);
            }
            buffer.put(v.enabled ? (byte) 1 : (byte) 0);
            buffer.put(v.visible ? (byte) 1 : (byte) 0);
            buffer.put(v.editable ? (byte) 1 : (byte) 0);
            buffer.put(v.notify ? (byte) 1 : (byte) 0);
            buffer.put(v.sync ? (byte) 1 : (byte) 0);
            if (v.note == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) 1);
                java.nio.charset.CharsetEncoder encoder2 = wt.a.newEncoder();
                encoder2.onMalformedInput(codingErrorAction);
                String str2 = v.note;
                ByteBuffer bytes2 = encoder2.encode(CharBuffer.wrap(str2));
                BufferUtils.writeBytes(bytes2, buffer, bytes2);
            }
            // The two trailing flags come after the optional note, so they must be written even
            // when the note is absent.
            buffer.put(v.pinned ? (byte) 1 : (byte) 0);
            buffer.put(v.archived ? (byte) 1 : (byte) 0);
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
