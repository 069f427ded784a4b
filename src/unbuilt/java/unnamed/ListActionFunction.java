/*
 * Adapts a list and a ContentBlock mapper into a two-argument callback that renders the list
 * through ChatPanelsKt.renderTextItems with the composer given as the first argument.
 */
package unnamed;

import java.util.ArrayList;

public final class ListActionFunction implements bq0 {
    public final ArrayList list;
    public final ContentBlock mapper;
    public final byte type;

    /**
     * The int argument is not stored; only the list, mapper and type are kept.
     */
    public ListActionFunction(ArrayList arrayList, ContentBlock contentBlock, int i, byte b) {
        this.type = b;
        this.list = arrayList;
        this.mapper = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k33 unit = k33.a;
        qz composer = (qz) obj;
        Integer num = (Integer) obj2;
        // Both branches make the same call; the Integer argument is cast but not otherwise used,
        // and k33.a is always returned.
        switch (this.type) {
            case 0:
                ChatPanelsKt.renderTextItems(this.list, this.mapper, composer, ChangedBits.forIndex(1));
                break;
            default:
                ChatPanelsKt.renderTextItems(this.list, this.mapper, composer, ChangedBits.forIndex(1));
                break;
        }
        return unit;
    }
}
