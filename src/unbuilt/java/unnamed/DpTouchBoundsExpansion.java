/*
 * Describes a fixed touch-bounds expansion of 10dp at start and end and 40dp at top and bottom,
 * aware of layout direction. It holds no fields, so every instance compares equal, shares one hash
 * code and prints the same text.
 */
package unnamed;

/**
 * Fixed touch-bounds expansion of 10dp at start/end and 40dp at top/bottom; all instances are equal.
 */
public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof DpTouchBoundsExpansion && DpValues.equalsDp(10.0F, 10.0F)
                && DpValues.equalsDp(40.0F, 40.0F) && DpValues.equalsDp(10.0F, 10.0F)
                && DpValues.equalsDp(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        return 905970895;
    }

    @Override
    public final String toString() {
        String start = DpValues.formatDp(10.0F);
        String top = DpValues.formatDp(40.0F);
        String end = DpValues.formatDp(10.0F);
        String bottom = DpValues.formatDp(40.0F);
        // The values are printed in start, top, end, bottom order.
        return ReflectionUtil.join(BufferUtils.append("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="),
                end, ", bottom=", bottom, ", isLayoutDirectionAware=true)");
    }
}
