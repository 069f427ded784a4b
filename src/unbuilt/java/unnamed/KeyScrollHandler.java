/*
 * Turns key events into new positions within ScrollBounds, reports each position to the next
 * callback, and returns whether the key was handled. Events of type 1 only report whether the key
 * is in the handled set. Events of type 2 compute the new value from step, the key and the flags.
 * reverseLayout decides which key pairs move up or down, and inverted flips the sign of the moves.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyScrollHandler implements BooleanCallback {
    public final ScrollBounds bounds;
    public final float step;
    public final boolean enabled;
    public final boolean inverted;
    public final byte repeatCount;
    public final boolean reverseLayout;
    public final BooleanCallback next;

    public KeyScrollHandler(boolean z, ScrollBounds scrollBounds, int i, boolean z2, BooleanCallback booleanCallback, boolean z3, float f) {
        this.enabled = z;
        this.bounds = scrollBounds;
        // Stored as a byte, so counts above 127 wrap to zero or a negative number; for example,
        // 200 becomes −56 and falls back to the 100-part default.
        this.repeatCount = (byte) i;
        this.inverted = z2;
        this.next = booleanCallback;
        this.reverseLayout = z3;
        this.step = f;
    }

    @Override
    public final Object apply(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        float f = this.bounds.end;
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        // Type 1 events change nothing; they return TRUE for exactly the keys the type 2 branch
        // acts on in the same layout.
        int c = KeyActions.eventType(keyEvent);
        boolean z = this.reverseLayout;
        if (c != 2) {
            if (c != 1) {
                return Boolean.FALSE;
            }
            if (z) {
                // The key code is moved into the high 32 bits to match the packed form the
                // constants use; each key is tested against a pair of constants.
                long keyCode = (long) keyEvent.getKeyCode() << 32;
                return (KeyMask.sameKey(keyCode, 81604378624L) || KeyMask.sameKey(keyCode, -4294967300294967296L) || KeyMask.sameKey(keyCode, 85899345920L) || KeyMask.sameKey(keyCode, -4294967304589934592L) || KeyMask.sameKey(keyCode, 523986010112L) || KeyMask.sameKey(keyCode, -4294967317474836480L) || KeyMask.sameKey(keyCode, 528280977408L) || KeyMask.sameKey(keyCode, -4294967321769803776L) || KeyMask.sameKey(keyCode, 395136991232L) || KeyMask.sameKey(keyCode, -4294967326064771072L) || KeyMask.sameKey(keyCode, 399431958528L) || KeyMask.sameKey(keyCode, -4294967330359738368L)) ? Boolean.TRUE : Boolean.FALSE;
            }
            long keyCode2 = (long) keyEvent.getKeyCode() << 32;
            return (KeyMask.sameKey(keyCode2, 94489280512L) || KeyMask.sameKey(keyCode2, -4294967313179869184L) || KeyMask.sameKey(keyCode2, 90194313216L) || KeyMask.sameKey(keyCode2, -4294967308884901888L) || KeyMask.sameKey(keyCode2, 523986010112L) || KeyMask.sameKey(keyCode2, -4294967317474836480L) || KeyMask.sameKey(keyCode2, 528280977408L) || KeyMask.sameKey(keyCode2, -4294967321769803776L) || KeyMask.sameKey(keyCode2, 395136991232L) || KeyMask.sameKey(keyCode2, -4294967326064771072L) || KeyMask.sameKey(keyCode2, 399431958528L) || KeyMask.sameKey(keyCode2, -4294967330359738368L)) ? Boolean.TRUE : Boolean.FALSE;
        }
        float start = this.bounds.start;
        float abs = Math.abs(f - start);
        byte b = this.repeatCount;
        // Splits the span of the bounds into repeatCount + 1 parts, or 100 parts when repeatCount
        // is not positive. For bounds 0..10, repeatCount 4 gives a small move f3 = 2, and
        // repeatCount 0 gives f3 = 0.1.
        int i = b > 0 ? b + 1 : 100;
        float f3 = abs / i;
        int i2 = this.inverted ? -1 : 1;
        BooleanCallback booleanCallback = this.next;
        long keyCode3 = (long) keyEvent.getKeyCode() << 32;
        // These two key pairs jump straight to the start or the end of the bounds, ignoring step
        // and the flags.
        if (KeyMask.sameKey(keyCode3, 523986010112L) || KeyMask.sameKey(keyCode3, -4294967317474836480L)) {
            booleanCallback.apply(start);
            return Boolean.TRUE;
        }
        if (KeyMask.sameKey(keyCode3, 528280977408L) || KeyMask.sameKey(keyCode3, -4294967321769803776L)) {
            booleanCallback.apply(f);
            return Boolean.TRUE;
        }
        // step is the position every move is taken from, and coerceIn clamps each result to the
        // bounds.
        float f2 = this.step;
        if (z) {
            if (KeyMask.sameKey(keyCode3, 81604378624L) || KeyMask.sameKey(keyCode3, -4294967300294967296L)) {
                booleanCallback.apply(MathUtil.coerceIn(f2 - i2 * f3, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 85899345920L) || KeyMask.sameKey(keyCode3, -4294967304589934592L)) {
                booleanCallback.apply(MathUtil.coerceIn(i2 * f3 + f2, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 395136991232L) || KeyMask.sameKey(keyCode3, -4294967326064771072L)) {
                // Larger moves take clamp(i / 10, 1, 10) small moves using integer division. With
                // 100 parts that is 10 × 0.1 = 1, a tenth of the span; with 5 parts it is 0,
                // clamped up to 1, which is just f3.
                booleanCallback.apply(MathUtil.coerceIn(f2 - MathUtil.clamp(i / 10, 1, 10) * i2 * f3, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 399431958528L) || KeyMask.sameKey(keyCode3, -4294967330359738368L)) {
                booleanCallback.apply(MathUtil.coerceIn(MathUtil.clamp(i / 10, 1, 10) * i2 * f3 + f2, this.bounds));
            } else {
                return Boolean.FALSE;
            }
        } else {
            // In this branch the larger moves below are not multiplied by the inverted sign,
            // unlike in the reverseLayout branch.
            if (KeyMask.sameKey(keyCode3, 94489280512L) || KeyMask.sameKey(keyCode3, -4294967313179869184L)) {
                booleanCallback.apply(MathUtil.coerceIn(i2 * f3 + f2, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 90194313216L) || KeyMask.sameKey(keyCode3, -4294967308884901888L)) {
                booleanCallback.apply(MathUtil.coerceIn(f2 - i2 * f3, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 395136991232L) || KeyMask.sameKey(keyCode3, -4294967326064771072L)) {
                booleanCallback.apply(MathUtil.coerceIn(MathUtil.clamp(i / 10, 1, 10) * f3 + f2, this.bounds));
            } else if (KeyMask.sameKey(keyCode3, 399431958528L) || KeyMask.sameKey(keyCode3, -4294967330359738368L)) {
                booleanCallback.apply(MathUtil.coerceIn(f2 - MathUtil.clamp(i / 10, 1, 10) * f3, this.bounds));
            } else {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
