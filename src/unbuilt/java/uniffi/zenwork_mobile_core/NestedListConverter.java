/*
 * Serializes three levels of nesting: a list of lists of lists of Diagnostic values. Each level is
 * written as a 4-byte count followed by its elements, and the diagnostics themselves go through
 * DiagnosticConverter. computeSize sizes each innermost list through EntryListConverter.listSize
 * and adds 4 bytes for each enclosing count. read and writeNested walk the levels in the same
 * depth-first order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Diagnostic;
import unnamed.Sizes;

public final class NestedListConverter implements LiftingConverter {
    public static final NestedListConverter INSTANCE = new NestedListConverter();

    /**
     * Sums from the bottom up: each middle list adds up its inner-list sizes plus 4 for its own
     * count, and the outer list sums those plus 4. One middle list holding two inner lists of
     * listSize 20 gives (20 + 20 + 4) + 4 = 48.
     */
    public long computeSize(List value) {
        ArrayList outerSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            Iterable inner = (List) it.next();
            ArrayList innerSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(inner));
            for (List entries : (Iterable<List>) inner) {
                BufferUtils.addSize(EntryListConverter.INSTANCE.listSize(entries), innerSizes);
            }
            BufferUtils.addSize(Sizes.sum(innerSizes) + 4L, outerSizes);
        }
        return Sizes.sum(outerSizes) + 4L;
    }

    @Override
    public Object read(ByteBuffer buffer) {
        // Each level reads its count immediately before its elements, so the nesting is rebuilt
        // from the counts alone. A diagnostic whose kind code is invalid is added as null.
        int counter = buffer.getInt();
        List list = new ArrayList(counter);
        int i = 0;
        while (i < counter) {
            i++;
            int n = buffer.getInt();
            List subList = new ArrayList(n);
            int i2 = 0;
            while (i2 < n) {
                i2++;
                int n2 = buffer.getInt();
                List subList2 = new ArrayList(n2);
                int i3 = 0;
                while (i3 < n2) {
                    i3++;
                    subList2.add(DiagnosticConverter.readDiagnostic(buffer));
                }
                subList.add(subList2);
            }
            list.add(subList);
        }
        return list;
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        List value = (List) o;
        writeNested(value, buffer);
    }

    /**
     * Writes depth first, putting each list's count before its contents, which mirrors read.
     */
    public void writeNested(List value, ByteBuffer buffer) {
        Iterator outer = BufferUtils.writeSizeAndIterate(value, buffer);
        while (outer.hasNext()) {
            Iterator it = BufferUtils.writeSizeAndIterate((List) outer.next(), buffer);
            while (it.hasNext()) {
                Iterator it2 = BufferUtils.writeSizeAndIterate((List) it.next(), buffer);
                while (it2.hasNext()) {
                    DiagnosticConverter.writeDiagnostic((Diagnostic) it2.next(), buffer);
                }
            }
        }
    }

    @Override
    public long allocationSize(Object o) {
        List value = (List) o;
        return computeSize(value);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        return (List) LiftingConverter.super.liftFromRustBuffer(buf);
    }
}
