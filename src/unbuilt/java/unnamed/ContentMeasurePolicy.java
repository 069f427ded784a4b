/*
 * Measure policy that lays out content at the size read from the packed constraints, with the
 * width and height extracted separately. Placement of the measured list is delegated to an
 * ItemListPolicy built from the list and this policy.
 */
package unnamed;

import java.util.List;

public final class ContentMeasurePolicy implements MeasurePolicy {

    public final ClickHandler content;

    public ContentMeasurePolicy(ClickHandler clickHandler) {
        this.content = clickHandler;
    }

    @Override
    public final MeasureResult measure(LookaheadScope lookaheadScope, List list, long constraints) {
        int width = LookaheadKey.widthOf(constraints);
        int height = LookaheadKey.heightOf(constraints);
        return lookaheadScope.layout(width, height, Alignment2.EMPTY, new ItemListPolicy(list, this, (byte) 23));
    }
}
