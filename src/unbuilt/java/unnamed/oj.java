/*
 * Encoder that writes an ft0's a field under a descriptor named "storageMetrics", which carries
 * one sz1-keyed entry.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class oj implements in1 {
    public static final oj a = new oj();
    public static final ki0 b;

    static {
        HashMap properties = VectorBuilderHelper.hashMapOf(sz1.class, new yi(1));
        // The properties map is copied into an unmodifiable form before being attached to the
        // descriptor.
        b = new ki0("storageMetrics", VectorBuilderHelper.unmodifiableCopy(properties));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ft0 metrics = (ft0) value;
        ((jn1) context).a(b, metrics.a);
    }
}
