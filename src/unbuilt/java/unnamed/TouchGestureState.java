/*
 * Takes a snapshot of one pointer event: the pointer list, plus classification, button state and
 * meta state copied from the tracker's current MotionEvent, each 0 when there is no event. The
 * constructor then derives gestureType from the masked action combined with whether the tracker
 * reports a Pan or a Pinch, or, without a MotionEvent, from the pointer changes alone. Every field
 * except gestureType is fixed at construction.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

/**
 * 一次指针事件：指针列表、当前 MotionEvent 的分类/按键/修饰键状态，以及由此推算出的事件类型码。
 */
public final class TouchGestureState {
    public final List pointers;
    public final h11 tracker;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public byte gestureType;

    public TouchGestureState(List pointers, h11 gestureTracker) {
        int classification;
        byte typeCode;
        this.pointers = pointers;
        this.tracker = gestureTracker;
        // MotionEvent.getClassification exists only from API 29, so older devices always record 0.
        if (Build.VERSION.SDK_INT >= 29) {
            MotionEvent event = currentEvent();
            classification = event != null ? event.getClassification() : 0;
        } else {
            classification = 0;
        }
        this.classification = classification;
        MotionEvent event2 = currentEvent();
        this.buttonState = event2 != null ? event2.getButtonState() : 0;
        MotionEvent event3 = currentEvent();
        this.metaState = event3 != null ? event3.getMetaState() : 0;
        MotionEvent event4 = currentEvent();
        if (event4 != null) {
            // 按动作类型及当前是否处于平移/缩放手势推算类型码
            boolean hasPanTracker = (gestureTracker != null ? gestureTracker.c() : null) == hw1.Pan;
            boolean hasPinchTracker = (gestureTracker != null ? gestureTracker.c() : null) == hw1.Pinch;
            // Worked example: ACTION_UP (1) gives 12 during Pan, 9 during Pinch and 2 otherwise.
            // ACTION_MOVE (2) and ACTION_HOVER_MOVE (7) share one mapping, and ACTION_POINTER_DOWN
            // (5) and ACTION_POINTER_UP (6) both give 8 during Pinch, the same code as a move.
            switch (event4.getActionMasked()) {
                case 0:
                    typeCode = (byte) (hasPanTracker ? 10 : hasPinchTracker ? 7 : 1);
                    break;
                case 1:
                    typeCode = (byte) (hasPanTracker ? 12 : hasPinchTracker ? 9 : 2);
                    break;
                case 2:
                case 7:
                    typeCode = (byte) (hasPanTracker ? 11 : hasPinchTracker ? 8 : 3);
                    break;
                case 5:
                    typeCode = (byte) (hasPanTracker ? 10 : hasPinchTracker ? 8 : 1);
                    break;
                case 6:
                    typeCode = (byte) (hasPanTracker ? 12 : hasPinchTracker ? 8 : 2);
                    break;
                // Scroll (8), hover enter (9) and hover exit (10) ignore Pan and Pinch; any other
                // action, such as ACTION_CANCEL, gives 0.
                case 8:
                    typeCode = 6;
                    break;
                case 9:
                    typeCode = 4;
                    break;
                case 10:
                    typeCode = 5;
                    break;
                default:
                    typeCode = 0;
                    break;
            }
            this.gestureType = typeCode;
            // Returning here skips the pointer-based fallback below.
            return;
        }
        // 没有 MotionEvent 时按指针变化推算：先遇到抬起为 2，先遇到按下为 1，都没有为 3
        List collection = this.pointers;
        int size = collection.size();
        // An empty pointer list keeps 3; the first matching change decides the code, so an earlier
        // change wins over a later one.
        typeCode = 3;
        for (int i = 0; i < size; i++) {
            qw1 change = (qw1) collection.get(i);
            if (vp3.d(change)) {
                typeCode = 2;
                break;
            }
            if (vp3.b(change)) {
                typeCode = 1;
                break;
            }
        }
        this.gestureType = typeCode;
    }

    /**
     * Returns null when there is no tracker, which the constructor turns into zero values.
     */
    public final MotionEvent currentEvent() {
        h11 gestureTracker = this.tracker;
        if (gestureTracker != null) {
            return (MotionEvent) ((le) gestureTracker.c).h;
        }
        return null;
    }
}
