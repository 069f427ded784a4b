/*
 * Serializes a Workspace and its list of WorkspaceEntry records to and from the byte layout passed
 * across the Rust boundary, and estimates the buffer size needed before writing. allocationSize
 * gives an upper bound, write fills a ByteBuffer, and read rebuilds the objects from the same
 * bytes. The three must agree field by field and in the same order: id, optional label, entry
 * count, then for each entry its id, enabled flag, optional title, optional subtitle and optional
 * timestamp.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Sizes;
import unnamed.Timestamp;
import unnamed.Workspace;
import unnamed.WorkspaceEntry;

public final class BatchRecordConverter implements LiftingConverter {
    public static final BatchRecordConverter INSTANCE = new BatchRecordConverter();

    @Override
    public final long allocationSize(Object value) {
        Workspace workspace = (Workspace) value;
        // Strings take a 4-byte length prefix plus up to 3 bytes per char; optionals add a 1-byte tag.
        long allocationSize = workspace.id.length() * 3L + 4L;
        String label = workspace.label;
        long withLabel = allocationSize + (label == null ? 1L : label.length() * 3L + 5L);
        ArrayList entries = workspace.entries;
        ArrayList entrySizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries));
        int size = entries.size();
        int i = 0;
        while (i < size) {
            Object element = entries.get(i);
            i++;
            WorkspaceEntry entry = (WorkspaceEntry) element;
            // The byte beyond the 4-byte prefix is the entry's enabled flag, which write always
            // emits.
            long entrySize = entry.id.length() * 3L + 5L;
            String title = entry.title;
            long withTitle = entrySize + (title == null ? 1L : title.length() * 3L + 5L);
            String subtitle = entry.subtitle;
            // A present timestamp costs its tag plus one 8-byte long; a null one costs the tag
            // alone.
            BufferUtils.addLong(withTitle + (subtitle == null ? 1L : subtitle.length() * 3L + 5L) + (entry.timestamp == null ? 1L : 9L), entrySizes);
        }
        // Example: id "ab", a null label and one entry with id "x", null title, subtitle "hi" and
        // a timestamp give 10 + 1 for the workspace and 8 + 1 + 11 + 9 = 29 for the entry. With
        // the 4-byte count the total is 44 bytes.
        return Sizes.sumLongs(entrySizes) + 4L + withLabel;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Workspace) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        // CharsetEncoder.encode throws the checked CharacterCodingException on text it cannot
        // encode, and this catch passes that exception and any other throwable on through rethrow,
        // so write need not declare it.
        try {
            Workspace workspace = (Workspace) value;
            String id = workspace.id;
            Charset utf8 = Charsets.UTF_8;
            CharsetEncoder encoder = utf8.newEncoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            ByteBuffer buf = BufferUtils.encode(encoder, action, id);
            // read expects each required string as a 4-byte length followed by its UTF-8 bytes.
            BufferUtils.writeSized(buf, bytes, buf);
            String label = workspace.label;
            // Tag byte 0 marks an absent label and nothing follows it; tag 1 is followed by the
            // sized string.
            if (label == null) {
                bytes.put((byte) 0);
            } else {
                bytes.put((byte) 1);
                CharsetEncoder labelEncoder = utf8.newEncoder();
                labelEncoder.onMalformedInput(action);
                ByteBuffer buf2 = labelEncoder.encode(CharBuffer.wrap(label));
                BufferUtils.writeSized(buf2, bytes, buf2);
            }
            ArrayList entries = workspace.entries;
            // The count written here drives the loop, and read sizes its list from the same
            // leading int.
            int count = BufferUtils.writeSize(entries, bytes);
            int i = 0;
            while (i < count) {
                Object element = entries.get(i);
                i++;
                WorkspaceEntry entry = (WorkspaceEntry) element;
                String entryId = entry.id;
                ByteBuffer buf3 = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, entryId);
                BufferUtils.writeSized(buf3, bytes, buf3);
                bytes.put(entry.enabled ? (byte) 1 : (byte) 0);
                String title = entry.title;
                StringConverter nullableStrings = StringConverter.INSTANCE;
                // read decodes these nullable strings as a tag byte, followed by a sized string
                // only when the tag is nonzero.
                nullableStrings.writeString(title, bytes);
                nullableStrings.writeString(entry.subtitle, bytes);
                Timestamp timestamp = entry.timestamp;
                if (timestamp == null) {
                    bytes.put((byte) 0);
                    // continue skips the long, so an absent timestamp occupies only its tag byte.
                    continue;
                }
                bytes.put((byte) 1);
                bytes.putLong(timestamp.value);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        // Fields are read strictly in the order write emits them; reading one out of turn would
        // misalign every later field.
        byte[] idBytes = new byte[bytes.getInt()];
        bytes.get(idBytes);
        Charset utf8 = Charsets.UTF_8;
        String id = new String(idBytes, utf8);
        String label;
        if (bytes.get() == 0) {
            label = null;
        } else {
            byte[] labelBytes = new byte[bytes.getInt()];
            label = BufferUtils.readString(bytes, labelBytes, labelBytes, utf8);
        }
        int count = bytes.getInt();
        ArrayList entries = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            byte[] entryIdBytes = new byte[bytes.getInt()];
            bytes.get(entryIdBytes);
            Charset entryCharset = Charsets.UTF_8;
            String entryId = new String(entryIdBytes, entryCharset);
            boolean enabled = bytes.get() != 0;
            String title;
            if (bytes.get() == 0) {
                title = null;
            } else {
                byte[] titleBytes = new byte[bytes.getInt()];
                title = BufferUtils.readString(bytes, titleBytes, titleBytes, entryCharset);
            }
            String subtitle;
            if (bytes.get() == 0) {
                subtitle = null;
            } else {
                byte[] subtitleBytes = new byte[bytes.getInt()];
                subtitle = BufferUtils.readString(bytes, subtitleBytes, subtitleBytes, entryCharset);
            }
            Timestamp timestamp;
            if (bytes.get() == 0) {
                timestamp = null;
            } else {
                long raw = bytes.getLong();
                timestamp = new Timestamp(raw);
            }
            WorkspaceEntry entry = new WorkspaceEntry();
            entry.id = entryId;
            entry.enabled = enabled;
            entry.title = title;
            entry.subtitle = subtitle;
            entry.timestamp = timestamp;
            entries.add(entry);
        }
        Workspace workspace = new Workspace();
        workspace.id = id;
        workspace.label = label;
        workspace.entries = entries;
        return workspace;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
