/*
 * Decodes one Item from a buffer in this order: a kind byte, an enabled byte, an optional int
 * limit behind a presence byte, then a counted list of diagnostics read through
 * DiagnosticConverter.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.BoxedInt;
import unnamed.Item;

public abstract class ItemConverter implements LiftingConverter {
    public static Item readItem(ByteBuffer buffer) {
        BoxedInt obj;
        byte kind = buffer.get();
        boolean enabled = buffer.get() != 0;
        // A presence byte of 0 means no limit; any other value means a 4-byte int follows.
        if (buffer.get() == 0) {
            obj = null;
        } else {
            int len = buffer.getInt();
            obj = new BoxedInt(len);
        }
        int count = buffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        int i = 0;
        while (i < count) {
            i++;
            arrayList.add(DiagnosticConverter.readDiagnostic(buffer));
        }
        Item item = new Item();
        item.kind = kind;
        item.enabled = enabled;
        item.limit = obj;
        item.diagnostics = arrayList;
        return item;
    }
}
