/*
 * Value type pairing a backend name, a byte payload and a Priority, with equality and hashing
 * based on content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final String backendName;

    public final byte[] payload;

    public final Priority priority;

    public TransportContext(String backendName, byte[] payload, Priority priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * Returns a builder with priority preset to Priority.DEFAULT, so callers that never set one
     * get the default.
     */
    public static TransportContextBuilder builder() {
        TransportContextBuilder transportContextBuilder = new TransportContextBuilder((byte) 3, false);
        transportContextBuilder.priority = Priority.DEFAULT;
        return transportContextBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // The payload is compared by contents with Arrays.equals, so two contexts with equal
            // bytes in separate arrays are equal.
            if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes by XOR and multiplier 1000003. Arrays.hashCode is used for the
        // payload to stay consistent with equals.
        return ((((1000003 ^ this.backendName.hashCode()) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        byte[] bytes = this.payload;
        // The payload is printed as Base64 with flag 2 (Base64.NO_WRAP, no line breaks). A null
        // payload prints as nothing between the last comma and the closing parenthesis.
        String encoded = bytes == null ? "" : Base64.encodeToString(bytes, 2);
        return SharedHelpers.appendAndBuild(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), encoded, ")");
    }
}
