/*
 * Converts a list of Diagnostic values as a 4-byte count followed by each item through
 * DiagnosticConverter. listSize is the size estimate that other converters reuse for every
 * diagnostics list they embed.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Diagnostic;
import unnamed.Sizes;
import unnamed.CollectionUtils2;
import unnamed.BufferUtils;

public final class EntryListConverter implements LiftingConverter, RustBufferConverter {
    public static final EntryListConverter INSTANCE = new EntryListConverter();

    @Override
    public final long allocationSize(final Object list) {
        return this.listSize((List)list);
    }

    @Override
    public final Object liftFromRustBuffer(final RustBuffer.ByValue byValue) {
        return RustBufferConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(final Object obj, final ByteBuffer buf) {
        final Iterator iterator = BufferUtils.putSizeAndIterate((List)obj, buf);
        while (iterator.hasNext()) {
            DiagnosticConverter.writeDiagnostic((Diagnostic) iterator.next(), buf);
        }
    }

    public final long listSize(final List list) {
        list.getClass();
        final ArrayList destination = new ArrayList<>(CollectionUtils2.sizeOrDefault(list));
        for (final Diagnostic item : (List<Diagnostic>) list) {
            item.getClass();
            // Each item counts three bytes per message char plus 8 fixed bytes, then 1 for a null
            // detail, or 5 plus three per char when detail is set; message "abc" with no detail
            // counts 18.
            final long n = item.message.length() * 3L + 8L;
            final String detail = item.detail;
            BufferUtils.addLong(n + (detail == null ? 1L : 5L + detail.length() * 3L), destination);
        }
        // Adds the count prefix, so a list holding that one item totals 22.
        return Sizes.sumOfLongs(destination) + 4L;
    }

    @Override
    public final Object read(final ByteBuffer buf) {
        // read relies on DiagnosticConverter.readDiagnostic consuming exactly the bytes that
        // writeDiagnostic wrote for each item.
        final int int1 = buf.getInt();
        final ArrayList list = new ArrayList<>(int1);
        for (int i = 0; i < int1; ++i) {
            list.add(DiagnosticConverter.readDiagnostic(buf));
        }
        return list;
    }
}
