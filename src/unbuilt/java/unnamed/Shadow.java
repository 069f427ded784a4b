/*
 * Immutable shadow value that holds packed color and offset longs plus a blur radius, and compares
 * by value.
 */
package unnamed;

/**
 * Shadow properties.
 *
 * @param color Color of the shadow
 * @param offset Offset of the shadow
 * @param blurRadius Blur radius of the shadow
 */
public final class Shadow {
    /**
     * NONE has zero blur and a zero offset.
     */
    public static final Shadow NONE = new Shadow(0.0f, -72057594037927936L, 0L);
    public final long color;
    public final long offset;
    public final float blurRadius;

    /**
     * The blur radius is the first argument here, although it is the last field declared.
     */
    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shadow)) return false;

        final Shadow typedOther = (Shadow) other;
        // Color and offset are compared through their helpers, while blur uses ==. A NaN blur
        // therefore never equals another instance's blur.
        return Timestamp.equalsValue(color, typedOther.color) &&
               OffsetUtils.sameOffset(offset, typedOther.offset) &&
               blurRadius == typedOther.blurRadius;
    }

    @Override
    public final int hashCode() {
        // The hash mixes color, offset and blur in that order with multiplier 31, the same fields
        // that equals compares.
        int result = Long.hashCode(color) * 31;
        result = ReflectionUtil.hashCombine(offset, result, 31);
        return Float.hashCode(blurRadius) + result;
    }

    @Override
    public final String toString() {
        return StringUtil.builderOf("Shadow(color=", ColorUtils.format(color), ", offset=", OffsetUtils.format(offset), ", blurRadius=").append(blurRadius).append(")").toString();
    }
}
