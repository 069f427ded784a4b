/*
 * Registers a four-level nested Frame description once, on class initialization, and offers one
 * shared handler as INSTANCE.
 */
package unnamed;

public final class FrameNestedCodec implements ExceptionHandler {
   public static final FrameNestedCodec INSTANCE = new FrameNestedCodec();

   // Builds a Frame description nested four levels deep.
   static {
      InitializePropertiesTask.register(InitializePropertiesTask.wrap(Frame.class, InitializePropertiesTask.nest(InitializePropertiesTask.wrap(Frame.class, InitializePropertiesTask.nest(InitializePropertiesTask.wrap(Frame.class, InitializePropertiesTask.nest(InitializePropertiesTask.wrap(Frame.class, new ArgumentBox(1)), 2)), 3)), 4)));
   }

   @Override
   public final void fail(Object value, Object context) {
      throw InitializePropertiesTask.failure(value);
   }
}
