/*
 * Static aliases that re-expose nine ph2 values under short names; the static block compares
 * constants only and issues no other work.
 */
package unnamed;

public abstract class oh2 {
    /**
     * Each field only copies a ph2 value at class initialisation, so these aliases reflect ph2 as
     * it stands when this class first loads.
     */
    public static final i52 a = ph2.d;
    public static final i52 b = ph2.h;
    public static final i52 c = ph2.g;
    public static final i52 d = ph2.e;
    public static final i52 e = ph2.f;
    public static final i52 f = ph2.b;
    public static final i52 g = ph2.c;
    public static final i52 h = ph2.a;
    public static final wa0 i = ph2.i;

    static {
        // Range check for a 100 percent size.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            hz0.a("The percent should be in the range of [0, 100]");
        }
    }
}
