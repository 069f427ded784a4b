/*
 * Tells which classes it can describe and fetches their message info from a default instance. Kind
 * 0 handles cr0 and its subclasses; any other kind accepts nothing, and its a throws. Callers are
 * expected to check b before calling a.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements lf1 {
    public static final ProtoMessageInfoFactory INSTANCE;
    public final byte kind;

    public ProtoMessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    static {
        INSTANCE = new ProtoMessageInfoFactory((byte) 0);
    }

    /**
     * Only kind 0 ever returns true, and only for cr0 or its subclasses.
     */
    @Override
    public final boolean b(Class type) {
        switch (this.kind) {
            case 0:
                return cr0.class.isAssignableFrom(type);
            default:
                return false;
        }
    }

    /**
     * Calls c(3) on the default instance from cr0.d and casts the result to b12. Any exception is
     * logged and null is returned, the same result as for a class outside cr0.
     */
    @Override
    public final b12 a(Class type) {
        switch (this.kind) {
            case 0:
                b12 info = null;
                if (cr0.class.isAssignableFrom(type)) {
                    try {
                        Class asSubclass = type.asSubclass(cr0.class);
                        cr0 defaultInstance = cr0.d(asSubclass);
                        info = (b12) defaultInstance.c(3);
                    }
                    catch (Exception f2) {
                        Logger.logError("Unable to get message info for " + type.getName(), f2);
                    }
                }
                else {
                    Logger.logError("Unsupported message type: " + type.getName());
                }
                return info;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }
}
