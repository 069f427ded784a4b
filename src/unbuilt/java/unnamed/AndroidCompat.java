/*
 * Static one-line wrappers around Android APIs for biometric prompts, notification delegates,
 * render nodes, raw motion-event coordinates and WindowInsets.Builder. Each method hands its
 * arguments straight to one platform call, returns whatever that call returns and keeps no state.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.hardware.biometrics.BiometricPrompt;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class AndroidCompat {
    public static void allowDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setDeviceCredentialAllowed(true);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static RenderNode createRenderNode() {
        // The string is only the node's debug name; every call returns a new RenderNode.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Sets the delegate to the fixed package string, whereas clearNotificationDelegate passes
     * null.
     */
    public static void disableNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static float rawX0(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    /**
     * Pointer index 1 requires a second pointer in the event; rawX0 and rawY0 read the first
     * pointer.
     */
    public static float rawX1(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static float rawY0(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static float rawY1(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    /**
     * Left and top are always 0, so right and bottom act as width and height: (100, 50) gives a
     * 100 by 50 node.
     */
    public static void setRenderNodePosition(RenderNode renderNode, int right, int bottom) {
        renderNode.setPosition(0, 0, right, bottom);
    }

    /**
     * These setters change the given builder in place and ignore the builder the call returns.
     */
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
