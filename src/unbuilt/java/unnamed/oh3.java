/*
 * Registers a nested descriptor built from nd3 and ed3 when the class loads, and its encoder a
 * always throws instead of writing anything.
 */
package unnamed;

public final class oh3 implements in1 {
    public static final oh3 a = new oh3();

    static {
        Class<nd3> innermost = nd3.class;
        Class<nd3> inner = nd3.class;
        Class<nd3> middle = nd3.class;
        Class<nd3> outer = nd3.class;
        // The descriptor is built inside-out: ed3(1) is wrapped with tags 2, 3, 4 and 5 in turn,
        // each layer paired with nd3, before register is called once.
        CommonOutlines.register(CommonOutlines.withProperty(nd3.class,
                CommonOutlines.withTag(CommonOutlines.withProperty(outer, CommonOutlines.withTag(CommonOutlines.withProperty(middle,
                CommonOutlines.withTag(CommonOutlines.withProperty(inner, CommonOutlines.withTag(CommonOutlines.withProperty(innermost, new ed3(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every value passed in, including null, ends in the exception built by encodingFailure.
        throw CommonOutlines.encodingFailure(value);
    }
}
