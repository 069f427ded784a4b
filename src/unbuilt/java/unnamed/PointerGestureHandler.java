/*
 * A pointer input handler that runs one gesture detector. The detector is built from two
 * PositionAction callbacks that share position, a DragAction carrying width, height, content and
 * that same position, and a ListHolder.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int width;
    public final int height;
    public final ComposeFunction3 content;
    public final FloatValue position;

    public PointerGestureHandler(int width, int height, ComposeFunction3 content, FloatValue position) {
        this.position = position;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final PointerInputScope pointerInputScope, final Continuation continuation) {
        final FloatValue position = this.position;
        // Kinds 0 and 1 select the two PositionAction behaviours. Both act on the same position
        // object.
        final PositionAction firstAction = new PositionAction(position, (byte) 0);
        final PositionAction secondAction = new PositionAction(position, (byte) 1);
        final DragAction dragAction = new DragAction(this.width, this.height, this.content, position);
        final ListHolder listHolder = new ListHolder((byte)22);
        // runGesture receives the caller's continuation so it can suspend. The GestureBlock gets
        // null in its fifth argument.
        Object gestureBlock = PointerInputRunner.runGesture(pointerInputScope, new GestureBlock(listHolder, dragAction, firstAction, secondAction, null, (byte) 1), continuation);
        // Any result other than COROUTINE_SUSPENDED becomes Unit, so the handler returns only one
        // of those two values.
        if (gestureBlock != CoroutineSingletons.COROUTINE_SUSPENDED) {
            gestureBlock = Unit.INSTANCE;
        }
        if (gestureBlock == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return gestureBlock;
        }
        return Unit.INSTANCE;
    }
}
