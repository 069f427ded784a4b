/*
 * Reads the current value from source and writes it to the ValueWriter passed to g. Every kind
 * does the same thing, and g always returns k33.a.
 */
package unnamed;

public final class WriterAction implements xp0 {
    public final byte kind;
    public final ValueSource source;

    public WriterAction(final ValueSource source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * o must be a ValueWriter, or the cast throws.
     */
    @Override
    public final Object g(Object o) {
        final k33 unit = k33.a;
        final ValueWriter writer = (ValueWriter) o;
        switch (this.kind) {
            default: {
                writer.write(this.source.read());
                return unit;
            }
            case 1: {
                writer.write(this.source.read());
                return unit;
            }
            case 0: {
                writer.write(this.source.read());
                return unit;
            }
        }
    }
}
