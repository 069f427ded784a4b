/*
 * Converts a Settings value to and from bytes: an enabled flag byte, a counted list of
 * length-prefixed names, then a counted list of labels whose four strings each go through
 * StringConverter2. allocationSize estimates the same layout, and read takes the fields back in
 * the identical order into a new Settings, so all three must change together.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.Sizes;
import unnamed.CollectionUtils2;
import unnamed.Charsets;
import unnamed.BufferUtils;
import unnamed.Label;
import unnamed.Settings;

public final class SettingsConverter implements LiftingConverter, RustBufferConverter {
    public static final SettingsConverter INSTANCE = new SettingsConverter();

    @Override
    public final long allocationSize(Object reader) {
        Settings settings = (Settings) reader;
        settings.getClass();
        ArrayList names = settings.names;
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(names));
        int count = names.size();
        int i = 0;
        while (i < count) {
            Object item = names.get(i);
            i++;
            String name = (String) item;
            name.getClass();
            // Each name counts a 4-byte length prefix plus three bytes per char, so "abc" counts
            // 13.
            BufferUtils.addLong(name.length() * 3L + 4L, sizes);
        }
        // includes the flag byte and the names list header
        long size = Sizes.sumOfLongs(sizes) + 5L;
        // Labels are sized by FfiConverterSequenceLabel, which must account for the count and the
        // four strings per label written below.
        return FfiConverterSequenceLabel.INSTANCE.allocationSizeOf(settings.labels) + size;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return RustBufferConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        Settings settings = (Settings) obj;
        settings.getClass();
        // enabled goes first as a single 0/1 byte; read treats any non-zero byte as true.
        buf.put(settings.enabled ? (byte) 1 : (byte) 0);
        ArrayList names = settings.names;
        int count = BufferUtils.putSize(names, buf);
        int i = 0;
        // i is kept for the labels loop further down, while j drives the names loop.
        int j = 0;
        while (j < count) {
            Object item = names.get(j);
            j++;
            String name = (String) item;
            name.getClass();
            // Names are written without a presence byte, as a length followed by the encoded
            // bytes.
            ByteBuffer encoded = BufferUtils.encode(Charsets.DEFAULT.newEncoder(), CodingErrorAction.REPORT, name);
            BufferUtils.putEncoded(encoded, buf, encoded);
        }
        ArrayList labels = settings.labels;
        int labelCount = BufferUtils.putSize(labels, buf);
        while (i < labelCount) {
            Object item = labels.get(i);
            i++;
            Label label = (Label) item;
            label.getClass();
            String first = label.first;
            StringConverter2 strings = StringConverter2.INSTANCE;
            // Fields go in first, second, third, fourth order, the same order in which read
            // assigns them.
            strings.writeValue(first, buf);
            strings.writeValue(label.second, buf);
            strings.writeValue(label.third, buf);
            strings.writeValue(label.fourth, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        byte flag = byteBuffer.get();
        int i = 0;
        boolean enabled = flag != 0;
        int nameCount = byteBuffer.getInt();
        ArrayList names = new ArrayList<>(nameCount);
        for (int j = 0; j < nameCount; j++) {
            // Each name is a 4-byte length followed by that many bytes, decoded with
            // Charsets.DEFAULT.
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            Charset charset = Charsets.DEFAULT;
            names.add(new String(bytes, charset));
        }
        int labelCount = byteBuffer.getInt();
        ArrayList labels = new ArrayList<>(labelCount);
        for (; i < labelCount; i++) {
            StringConverter2 strings = StringConverter2.INSTANCE;
            String first = strings.read(byteBuffer);
            String second = strings.read(byteBuffer);
            String third = strings.read(byteBuffer);
            String fourth = strings.read(byteBuffer);
            Label label = new Label();
            label.first = first;
            label.second = second;
            label.third = third;
            label.fourth = fourth;
            labels.add(label);
        }
        Settings settings = new Settings();
        settings.enabled = enabled;
        settings.names = names;
        settings.labels = labels;
        return settings;
    }
}
