package unnamed;

import android.graphics.Insets;

/**
 * Immutable left, top, right and bottom insets that convert to and from android.graphics.Insets.
 * The factory b returns the shared all-zero e for zero input, so it is the only way to avoid extra
 * empty instances.
 */
public final class sz0 {
    public static final sz0 e = new sz0(0, 0, 0, 0);
    /**
     * a, b, c and d hold left, top, right and bottom; the declaration order differs from the
     * constructor order.
     */
    public final int d;
    public final int a;
    public final int c;
    public final int b;

    public sz0(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /**
     * Takes the larger value per side. For example, (10, 0, 0, 5) and (4, 8, 0, 2) give (10, 8, 0,
     * 5).
     */
    public static sz0 a(sz0 first, sz0 second) {
        return b(Math.max(first.a, second.a), Math.max(first.b, second.b), Math.max(first.c, second.c), Math.max(first.d, second.d));
    }

    public static sz0 b(int left, int top, int right, int bottom) {
        // Only an all-zero input reuses e; any nonzero side allocates a new object.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? e : new sz0(left, top, right, bottom);
    }

    public static sz0 c(Insets insets) {
        return b(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets d() {
        return e10.i(this.a, this.b, this.c, this.d);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so equality is judged field by field rather than by identity
        // with e.
        if (o == null || sz0.class != o.getClass()) {
            return false;
        }
        sz0 other = (sz0) o;
        return this.d == other.d && this.a == other.a && this.c == other.c && this.b == other.b;
    }

    @Override
    public final int hashCode() {
        return (((((this.a * 31) + this.b) * 31) + this.c) * 31) + this.d;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.a + ", top=" + this.b + ", right=" + this.c + ", bottom=" + this.d + "}";
    }
}
