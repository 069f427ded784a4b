/*
 * A single shared CoroutineScope whose context is always DefaultTag.INSTANCE. INSTANCE is created
 * once, in the static initializer.
 */
package unnamed;

public final class DefaultContextProvider implements CoroutineScope {
    public static final DefaultContextProvider INSTANCE;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return DefaultTag.INSTANCE;
    }

    static {
        DefaultContextProvider defaultContextProvider = new DefaultContextProvider();
        INSTANCE = defaultContextProvider;
    }
}
