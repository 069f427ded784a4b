/*
 * A lambda whose byte variant selects how its second argument is read: as a qn1's a value for
 * variants 0 and 2, or as a Number's float for variant 1. Each call then builds a fresh
 * StateLambda of the same variant, with arity 3 and obj3 as its z10, and invokes its q with the
 * unit value.
 */
package unnamed;

public final class StateLambda extends jp2 implements cq0 {

    public final byte variant;

    public StateLambda(int i, z10 z, byte b) {
        super(i, z);
        this.variant = b;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        k33 unit = k33.a;
        switch (b) {
            case 0:
                // The cast fails with a ClassCastException if obj2 is not a qn1.
                long j = ((qn1) obj2).a;
                new StateLambda(3, (z10) obj3, (byte) 0).q(unit);
                return unit;
            case 1:
                ((Number) obj2).floatValue();
                new StateLambda(3, (z10) obj3, (byte) 1).q(unit);
                return unit;
            default:
                long j2 = ((qn1) obj2).a;
                new StateLambda(3, (z10) obj3, (byte) 2).q(unit);
                return unit;
        }
    }

    @Override
    public final Object q(Object obj) {
        byte b = this.variant;
        k33 unit = k33.a;
        switch (b) {
            case 0:
                cr3.c(obj);
                return unit;
            case 1:
                cr3.c(obj);
                return unit;
            default:
                cr3.c(obj);
                return unit;
        }
    }
}
