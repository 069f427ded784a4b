/*
 * Converts a list of TaskItem2 records to and from a buffer as an int count followed by each
 * record's fields. Each record starts with its Header (id string, optional title and subtitle,
 * kind string). The header's size and read live in FfiConverterTypeRecord1 but its write is inline
 * here, so the three must agree. After the header come id, title and description strings, then
 * fixed-size fields for priority, progress, status, pinned, position and depth, then three
 * optional strings and an archived flag.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Header;
import unnamed.Logger;
import unnamed.Sizes;
import unnamed.TaskItem2;
import unnamed.TaskStatus;

public final class FfiConverterSequenceRecord implements LiftingConverter {
    public static final FfiConverterSequenceRecord INSTANCE = new FfiConverterSequenceRecord();

    @Override
    public final long allocationSize(Object valueRaw) {
        Iterable records = (List) valueRaw;
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(records));
        for (TaskItem2 task : (Iterable<TaskItem2>) records) {
            // The header's byte bound comes from the same class that reads it back.
            long headerSize = FfiConverterTypeRecord1.sizeOf(task.header);
            long withId = BufferUtils.addStringSize(task.id.length(), 3L, 4L, headerSize);
            long withTitle = BufferUtils.addStringSize(task.title.length(), 3L, 4L, withId);
            // Description plus the fixed-size fields that follow it
            long withDescription = BufferUtils.addStringSizePlus(task.description.length(), 3L, 4L, withTitle, 25L);
            String assignee = task.assignee;
            long withAssignee = withDescription + (assignee == null ? 1L : assignee.length() * 3L + 5L);
            String dueDate = task.dueDate;
            long withDueDate = withAssignee + (dueDate == null ? 1L : dueDate.length() * 3L + 5L);
            String notes = task.notes;
            // The final 1 is the archived flag byte written last.
            BufferUtils.addSize(withDueDate + (notes == null ? 1L : notes.length() * 3L + 5L) + 1L, sizes);
        }
        // Plus 4 for the leading record count.
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        Iterator iterator = BufferUtils.writeSizeAndIterate((List) valueRaw, buf);
        while (iterator.hasNext()) {
            TaskItem2 task = (TaskItem2) iterator.next();
            Header header = task.header;
            // Header fields are written in the order FfiConverterTypeRecord1.readHeader expects.
            String headerId = header.id;
            FfiConverterString strings = FfiConverterString.INSTANCE;
            strings.writeString(headerId, buf);
            String headerTitle = header.title;
            FfiConverterOptionalString optionalStrings = FfiConverterOptionalString.INSTANCE;
            optionalStrings.writeString(headerTitle, buf);
            optionalStrings.writeString(header.subtitle, buf);
            strings.writeString(header.kind, buf);
            strings.writeString(task.id, buf);
            strings.writeString(task.title, buf);
            strings.writeString(task.description, buf);
            buf.putInt(task.priority);
            buf.putDouble(task.progress);
            // Status is sent one-based, so the first constant goes out as 1.
            buf.putInt(task.status.ordinal() + 1);
            buf.put(task.pinned ? (byte) 1 : (byte) 0);
            buf.putInt(task.position);
            buf.putInt(task.depth);
            optionalStrings.writeString(task.assignee, buf);
            optionalStrings.writeString(task.dueDate, buf);
            optionalStrings.writeString(task.notes, buf);
            buf.put(task.archived ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            Header header = FfiConverterTypeRecord1.readHeader(buf);
            // The id is decoded inline, and title and description go through
            // BufferUtils.readString, all as length-prefixed UTF-8.
            byte[] idBytes = new byte[buf.getInt()];
            buf.get(idBytes);
            Charset charset = Charsets.UTF_8;
            String id = new String(idBytes, charset);
            byte[] titleBytes = new byte[buf.getInt()];
            String title = BufferUtils.readString(buf, titleBytes, titleBytes, charset);
            byte[] descriptionBytes = new byte[buf.getInt()];
            String description = BufferUtils.readString(buf, descriptionBytes, descriptionBytes, charset);
            int priority = buf.getInt();
            double progress = buf.getDouble();
            TaskItem2 task;
            // The labelled block lets a bad status skip building the record.
            parse: {
                TaskStatus status;
                try {
                    // Subtracting one undoes the shift from write. A value of 0, or one past the
                    // last constant, is caught and logged, and the record becomes null.
                    status = TaskStatus.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Logger.error("invalid enum value, something is very wrong!!", e);
                    // Consume the rest of this record so the next one starts at its own fields.
                    buf.get();
                    buf.getInt();
                    buf.getInt();
                    FfiConverterOptionalString.INSTANCE.read(buf);
                    FfiConverterOptionalString.INSTANCE.read(buf);
                    FfiConverterOptionalString.INSTANCE.read(buf);
                    buf.get();
                    task = null;
                    break parse;
                }
                boolean pinned = buf.get() != 0;
                int position = buf.getInt();
                int depth = buf.getInt();
                FfiConverterOptionalString optionalStrings = FfiConverterOptionalString.INSTANCE;
                String assignee = optionalStrings.read(buf);
                String dueDate = optionalStrings.read(buf);
                String notes = optionalStrings.read(buf);
                // Any nonzero byte reads as true.
                boolean archived = buf.get() != 0;
                task = new TaskItem2();
                task.header = header;
                task.id = id;
                task.title = title;
                task.description = description;
                task.priority = priority;
                task.progress = progress;
                task.status = status;
                task.pinned = pinned;
                task.position = position;
                task.depth = depth;
                task.assignee = assignee;
                task.dueDate = dueDate;
                task.notes = notes;
                task.archived = archived;
            }
            // Null is still added here, so the list holds one entry per counted record even when a
            // status fails to decode.
            list.add(task);
        }
        return list;
    }
}
