/*
 * Converts a NoteCollection record as one byte for enabled followed by the notes, archived and
 * pinned sequences, each handled by FfiConverterSequenceNote. allocationSize, write and read visit
 * the fields in that same order, so adding or reordering a field means changing all three
 * together.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class NoteCollectionConverter implements LiftingConverter {
    public static final NoteCollectionConverter INSTANCE = new NoteCollectionConverter();

    @Override
    public final long allocationSize(Object o) {
        unnamed.NoteCollection record = (unnamed.NoteCollection) o;
        record.getClass();
        // The leading 1 accounts for the enabled byte; each sequence then adds whatever
        // FfiConverterSequenceNote computes for it.
        long size = 1L + FfiConverterSequenceNote.INSTANCE.computeSize(
                record.notes);
        size += FfiConverterSequenceNote.INSTANCE.computeSize(record.archived);
        size += FfiConverterSequenceNote.INSTANCE.computeSize(record.pinned);
        return size;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (unnamed.NoteCollection) LiftingConverter.super.
                liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        unnamed.NoteCollection record = (unnamed.NoteCollection) o;
        record.getClass();
        // The boolean goes out as a single byte, 1 for true and 0 for false; read treats any
        // nonzero byte as true.
        buffer.put(record.enabled ? (byte) 1 : (byte) 0);
        FfiConverterSequenceNote.INSTANCE.writeList(record.notes, buffer);
        FfiConverterSequenceNote.INSTANCE.writeList(record.archived, buffer);
        FfiConverterSequenceNote.INSTANCE.writeList(record.pinned, buffer);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        boolean enabled = buffer.get() != 0;
        // Sequences must be read in write's order: notes, then archived, then pinned.
        List notes = FfiConverterSequenceNote.INSTANCE.read(
                buffer);
        List archived = FfiConverterSequenceNote.INSTANCE.read(
                buffer);
        List pinned = FfiConverterSequenceNote.INSTANCE.read(
                buffer);
        unnamed.NoteCollection collection = new unnamed.NoteCollection();
        collection.enabled = enabled;
        // The record's fields are typed ArrayList, so each decoded List is cast; any other List
        // type would fail here with ClassCastException.
        collection.notes = (ArrayList) notes;
        collection.archived = (ArrayList) archived;
        collection.pinned = (ArrayList) pinned;
        return collection;
    }
}
