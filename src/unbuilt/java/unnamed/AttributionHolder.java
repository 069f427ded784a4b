/*
 * Holds one Android AttributionSource, set by the constructor as a public final field.
 */
package unnamed;

import android.content.AttributionSource;

public final class AttributionHolder {
    public final AttributionSource source;

    public AttributionHolder(AttributionSource source) {
        this.source = source;
    }
}
