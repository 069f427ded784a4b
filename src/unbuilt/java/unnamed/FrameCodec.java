/*
 * Registers a three-level nested Frame description once, when the class is first initialized, and
 * exposes one shared handler through INSTANCE.
 */
package unnamed;

public final class FrameCodec implements ExceptionHandler {
    public static final FrameCodec INSTANCE = new FrameCodec();

    // Builds a Frame description nested three levels deep.
    static {
        InitializePropertiesTask.register(InitializePropertiesTask.wrap(Frame.class, InitializePropertiesTask.nest(InitializePropertiesTask.wrap(Frame.class, InitializePropertiesTask.nest(InitializePropertiesTask.wrap(Frame.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw InitializePropertiesTask.failure(value);
    }
}
