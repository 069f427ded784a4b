/*
 * Applies two bar styles to a window: b takes each bar's colour from field b of its style when
 * that bar is dark and from field a otherwise, then passes the negated dark flags to a controller
 * picked by API level; a does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class qd0 {
    public void a(Window window) {}

    public void b(
            zp2 statusBarStyle,
            zp2 navigationBarStyle,
            Window window,
            View view,
            boolean statusBarIsDark,
            boolean navigationBarIsDark
    ) {
        hp3.d(window, false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.b : statusBarStyle.a);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.b : navigationBarStyle.a);

        // Pick the insets controller implementation matching the platform level
        int sdkInt = Build.VERSION.SDK_INT;
        jp3 controller;
        // Levels are tested from the top down: 35 or above uses e93, 30 to 34 uses d93, anything
        // below 30 uses c93.
        if (sdkInt >= 35) {
            controller = new e93(window);
        } else if (sdkInt >= 30) {
            controller = new d93(window);
        } else {
            controller = new c93(window);
        }

        controller.d(!statusBarIsDark);
        controller.c(!navigationBarIsDark);
    }
}
