/*
 * Converts a list of TerminalCard records, leaving each element's sizing, writing and reading to
 * TerminalCardConverter and handling only the list framing itself. The layout is a 4-byte count
 * followed by the records back to back, so this class stays correct only while
 * TerminalCardConverter's per-record read and write agree.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Sizes;
import unnamed.TerminalCard;

public final class TerminalCardListConverter implements LiftingConverter {
    public static final TerminalCardListConverter INSTANCE = new TerminalCardListConverter();

    @Override
    public final long allocationSize(Object o) {
        Iterable iterable = (List) o;
        // A null list fails here with NullPointerException before any sizing is done.
        iterable.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOf(iterable));
        for (Object o1 : iterable)
            BufferUtils.addSize(TerminalCardConverter.computeSize(
                    (TerminalCard) o1), sizes);
        // Sum of the per-card estimates plus 4 bytes for the count; an empty list sizes to 4.
        return Sizes.totalSize(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Iterator it = BufferUtils.beginList((List) o, buffer);
        while (it.hasNext()) TerminalCardConverter.writeRecord((TerminalCard) it.next(), buffer);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int size = buffer.getInt();

        List<TerminalCard> result = new ArrayList<TerminalCard>(size);
        // Exactly size records are read, so a count that disagrees with the data shifts every
        // later read.
        for (int i = 0; i < size; i++) result.add(TerminalCardConverter.readRecord(buffer));
        return result;
    }
}
