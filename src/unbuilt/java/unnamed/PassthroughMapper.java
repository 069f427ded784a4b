/*
 * A LongMapper whose convert returns its input unchanged, so 42 maps to 42; the constructor passes
 * all its arguments to the superclass.
 */
package unnamed;

public final class PassthroughMapper extends LongMapper {
    public PassthroughMapper(aw first, aw second, int mode) {
        super(first, second, mode);
    }

    @Override
    public final long convert(long value) {
        return value;
    }
}
