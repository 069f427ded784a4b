/*
 * Maps x onto a power curve after clamping negative inputs to 0: mode 0 takes the exponent-th
 * root, any other mode raises x to the exponent.
 */
package unnamed;

public final class PowerEasing implements DoubleMapper {

    public final byte mode;
    public final double exponent;

    public PowerEasing(double v, byte mode) {
        this.mode = mode;
        this.exponent = v;
    }

    @Override
    public final double apply(double x) {
        switch (mode) {
            case 0: {
                // With exponent 2, x = 0.25 gives 0.5 here and 0.0625 in the other mode.
                return Math.pow(x < 0.0 ? 0.0 : x, 1.0 / exponent);
            }
            default: {
                return Math.pow(x < 0.0 ? 0.0 : x, exponent);
            }
        }
    }
}
