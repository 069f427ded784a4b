/*
 * Converts a Group to and from a buffer as three int counters followed by its list of file
 * changes. Size and read use SequenceConverter for the list, while write emits the list inline.
 * The per-file layout here (path string, additions and deletions ints, status string) must
 * therefore stay identical to what SequenceConverter reads.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.FileChangeItem;
import unnamed.Group;

public final class FfiConverterGroup implements LiftingConverter {
    public static final FfiConverterGroup INSTANCE = new FfiConverterGroup();

    @Override
    public final long allocationSize(Object valueRaw) {
        var value = (Group) valueRaw;
        // Three int counters precede the file list
        return SequenceConverter.INSTANCE.computeSize(value.files) + 12L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        var value = (Group) valueRaw;
        buf.putInt(value.added);
        buf.putInt(value.modified);
        buf.putInt(value.removed);
        ArrayList files = value.files;
        // Writes the element count and returns it, and the loop then walks exactly that many
        // entries by index.
        int count = BufferUtils.writeSize(files, buf);
        int index = 0;
        while (index < count) {
            Object element = files.get(index);
            index++;
            FileChangeItem file = (FileChangeItem) element;
            String path = file.path;
            FfiConverterString strings = FfiConverterString.INSTANCE;
            strings.writeString(path, buf);
            buf.putInt(file.additions);
            buf.putInt(file.deletions);
            strings.writeString(file.status, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Counters come first, in the same added, modified, removed order as write.
        int added = buf.getInt();
        int modified = buf.getInt();
        int removed = buf.getInt();
        List files = SequenceConverter.INSTANCE.read(buf);
        Group group = new Group();
        group.added = added;
        group.modified = modified;
        group.removed = removed;
        group.files = (ArrayList) files;
        return group;
    }
}
