/*
 * Maps fling gestures to focus moves on the host's compose view and ignores every other gesture.
 * onFling reads the owner's locked flag and orientation on every fling, so changes to them take
 * effect on the next gesture. Every callback that returns a value reports the event as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingFocusListener implements GestureDetector.OnGestureListener {
    public final FlingOwner owner;

    public FlingFocusListener(FlingOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onScroll(
            MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(
            MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        FlingOwner owner = this.owner;
        Host host = (Host) owner.host;
        // While locked, flings are consumed but focus stays where it is.
        if (owner.locked) {
            return true;
        }
        // A fling along the configured axis moves focus forward (1) or backward (2).
        if (owner.orientation == 1) {
            // Orientation 1 reacts only when horizontal speed strictly exceeds vertical; a tie is
            // ignored. For example, velocityX = -800 and velocityY = 300 gives direction 2.
            if (!(Math.abs(velocityX) > Math.abs(velocityY))) return true;
            int focusDirection = (velocityX > 0 ? 1 : 2);
            ((kn0) host.composeView.getFocusOwner()).g(focusDirection, false);
        } else if (owner.orientation == 2) {
            // Orientation 2 mirrors this on the vertical axis: a positive velocityY gives 1 and a
            // negative one gives 2.
            if (!(Math.abs(velocityY) > Math.abs(velocityX))) return true;
            int focusDirection = (velocityY > 0 ? 1 : 2);
            ((kn0) host.composeView.getFocusOwner()).g(focusDirection, false);
        }
        // Any other orientation value moves nothing but still reports the fling as handled.
        return true;
    }
}
