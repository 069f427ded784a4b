/*
 * Window insets listener that converts platform insets, forwards them to an InsetsListener and
 * returns that listener's result. Below API 30 it also dispatches the insets through the legacy
 * path to targetView and remembers the last insets it handled.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View targetView;
    public final InsetsListener listener;
    public WindowInsetsCompat lastInsets;


    public InsetsApplier(View targetView, InsetsListener listener) {
        this.targetView = targetView;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets platformInsets) {
        WindowInsetsCompat newInsets = WindowInsetsCompat.toWindowInsetsCompat(platformInsets, view);
        int sdk = Build.VERSION.SDK_INT;

        InsetsListener listener = this.listener;

        if (sdk < 30) {
            InsetsHelper.dispatchLegacy(platformInsets, this.targetView);
            // Unchanged insets below API 30 return at once without updating lastInsets or calling
            // requestApplyInsets, which keeps the re-request below from repeating endlessly.
            if (newInsets.equals(this.lastInsets)) {
                return listener.onApplyWindowInsets(view, newInsets).toWindowInsets();
            }
        }

        this.lastInsets = newInsets;

        newInsets = listener.onApplyWindowInsets(view, newInsets);

        if (sdk >= 30) {
            return newInsets.toWindowInsets();
        }

        int tag = ViewIdConstants.initTrigger;

        // Below API 30 another apply pass is requested; that pass sees equal insets and takes the
        // early return above.
        view.requestApplyInsets();
        return newInsets.toWindowInsets();
    }
}
