/*
 * Single ExceptionHandler that ignores the cause and throws what ReflectionUtil.toException builds
 * from the completion; loading the class registers a nested MarkerType descriptor.
 */
package unnamed;

public final class ThrowingHandler implements ExceptionHandler {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    @Override
    public final void handle(Object dispatchedCompletion, Object cause) {
        throw ReflectionUtil.toException(dispatchedCompletion);
    }

    static {
        ReflectionUtil.register(ReflectionUtil.typed(MarkerType.class, ReflectionUtil.nested(ReflectionUtil.typed(MarkerType.class, ReflectionUtil.nested(ReflectionUtil.typed(MarkerType.class, new MarkerEntry(1)), 2)), 3)));
    }
}
