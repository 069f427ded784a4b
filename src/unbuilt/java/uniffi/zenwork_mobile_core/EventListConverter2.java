/*
 * Converts a list of Event records to and from the byte layout crossing the Rust boundary: a
 * 4-byte count, then for each event a sized action string, a single duration byte and three longs.
 * allocationSize bounds the bytes, write delegates to writeList, and read decodes each event in
 * the same field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Event;
import unnamed.Sizes;

public final class EventListConverter2 implements LiftingConverter {
    public static final EventListConverter2 INSTANCE = new EventListConverter2();

    @Override
    public final long allocationSize(Object value) {
        Iterable events = (List) value;
        ArrayList eventSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(events));
        for (Event event : (Iterable<Event>) events) {
            // Length prefix (4), one byte and three longs (25).
            BufferUtils.addLong(event.action.length() * 3L + 29L, eventSizes);
        }
        return Sizes.sumLongs(eventSizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        // writeList is public, so callers holding a List can write it without going through the
        // Object-typed interface method.
        writeList((List) value, bytes);
    }

    public final void writeList(List value, ByteBuffer bytes) {
        Iterator it = BufferUtils.writeSizeAndIterate(value, bytes);
        while (it.hasNext()) {
            Event event = (Event) it.next();
            String action = event.action;
            // The REPORT action makes encoding fail instead of substituting characters when the
            // action text cannot be encoded.
            ByteBuffer buf = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, action);
            BufferUtils.writeSized(buf, bytes, buf);
            // durationSeconds travels as one signed byte, so only values from -128 to 127 survive
            // the round trip.
            bytes.put(event.durationSeconds);
            bytes.putLong(event.createdAt);
            bytes.putLong(event.updatedAt);
            bytes.putLong(event.deletedAt);
        }
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        // The leading int is the event count that writeList wrote; each iteration consumes exactly
        // one event's bytes.
        int len = bytes.getInt();
        ArrayList events = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] actionBytes = new byte[bytes.getInt()];
            bytes.get(actionBytes);
            Charset utf8 = Charsets.UTF_8;
            String action = new String(actionBytes, utf8);
            byte durationSeconds = bytes.get();
            long createdAt = bytes.getLong();
            long updatedAt = bytes.getLong();
            long deletedAt = bytes.getLong();
            Event event = new Event();
            event.action = action;
            event.durationSeconds = durationSeconds;
            event.createdAt = createdAt;
            event.updatedAt = updatedAt;
            event.deletedAt = deletedAt;
            events.add(event);
        }
        return events;
    }
}
