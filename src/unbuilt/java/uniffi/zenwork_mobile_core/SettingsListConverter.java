/*
 * Converts lists of Settings records, leaving each element's write and read to SettingsConverter2
 * while listSize works out its own byte estimate. The layout is a 4-byte count followed by the
 * records, so listSize's arithmetic has to follow the per-record layout SettingsConverter2
 * produces.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Sizes;

public final class SettingsListConverter implements LiftingConverter {
    public static final SettingsListConverter INSTANCE = new SettingsListConverter();

    @Override
    public final long allocationSize(Object o) {
        return listSize((List) o);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Iterator it = BufferUtils.beginList((List) o, buffer);
        while (it.hasNext())
            SettingsConverter2.writeSettings((unnamed.Settings) it.next(), buffer);
    }

    public final long listSize(List settings) {
        settings.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOf(settings));
        for (Object o : settings) {
            unnamed.Settings s = (unnamed.Settings) o;
            // A null element throws NullPointerException before it is sized.
            s.getClass();

            // The name is charged at 3 bytes per char, each optional limit costs 1 byte when absent
            // or 5 with its int, and the constants 4, 1, 4 and 2 cover the fixed parts; name "ab"
            // with both limits set comes to 4 + 6 + 5 + 5 + 1 + 4 + 2 = 27.
            long size = 4L + s.name.length() * 3L +
                    (null == s.minLimit ? 1L : 5L) +
                    (null == s.maxLimit ? 1L : 5L) + 1L + 4L + 2L;
            // An absent note costs only its presence byte, while a note "hi" costs 5 + 6 = 11.
            size += null == s.note ? 1L : 5L + s.note.length() * 3L;
            BufferUtils.addSize(size, sizes);
        }
        // Adds 4 for the list count.
        return Sizes.totalSize(sizes) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int size = buffer.getInt();

        List<unnamed.Settings> result = new ArrayList<unnamed.Settings>(size);
        for (int i = 0; i < size; i++)
            result.add(SettingsConverter2.readSettings(buffer));
        return result;
    }
}
