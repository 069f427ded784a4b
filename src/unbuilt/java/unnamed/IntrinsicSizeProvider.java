/*
 * Size callbacks in which the width defaults to 0 unless overridden, while implementers must
 * supply the height.
 */
package unnamed;

public interface IntrinsicSizeProvider {
    public abstract boolean supportsAutoSize();

    default int getIntrinsicWidth(Density density, int maxAllowedWidth) {
        return 0;
    }

    int getIntrinsicHeight(Density density, int maxAllowedWidth);
}
