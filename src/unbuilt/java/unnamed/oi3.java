/*
 * Registers an nd3-based descriptor wrapping ed3(1) with tag 2 at class load; its encoder a always
 * throws.
 */
package unnamed;

public final class oi3 implements in1 {
    public static final oi3 a = new oi3();

    static {
        Class<nd3> inner = nd3.class;
        CommonOutlines.register(CommonOutlines.withProperty(nd3.class, CommonOutlines.withTag(CommonOutlines.withProperty(inner, new ed3(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // No value is ever encoded; every call ends in the encodingFailure exception.
        throw CommonOutlines.encodingFailure(value);
    }
}
