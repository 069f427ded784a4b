/*
 * b20 subclass that stores the result passed to q in j, sets the sign bit of l, then calls the
 * owner's a again with itself.
 */
package unnamed;

public final class oi2 extends b20 {
    public b22 i;
    public Object j;
    public int l;
    public final qi2 k;

    public oi2(qi2 owner, b20 completion) {
        super(completion);
        k = owner;
    }

    @Override
    public final Object q(Object result) {
        this.j = result;
        l |= 0x80000000;
        return k.a(null, 0.0F, this);
    }
}
