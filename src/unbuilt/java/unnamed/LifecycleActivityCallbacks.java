/*
 * Keeps the counters of a shared ry1 in step with activity callbacks. Pauses count g down toward a
 * delayed post of l on j, and stops count f down toward sending ON_STOP through k.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleActivityCallbacks extends ne0 {
    final ry1 owner;

    public LifecycleActivityCallbacks(ry1 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Before API 29 the report fragment forwards lifecycle events to the owner's listener
        if (Build.VERSION.SDK_INT < 29) {
            int i = c32.g;
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((c32) findFragmentByTag).f = this.owner.m;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ry1 lifecycleOwner = this.owner;
        // When g drops from 1 to 0, l is posted on j after 700 ms.
        int i = lifecycleOwner.g - 1;
        lifecycleOwner.g = i;
        if (i == 0) {
            Handler handler = lifecycleOwner.j;
            handler.postDelayed(lifecycleOwner.l, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        e10.j(activity, new PostActivityCallbacks(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ry1 lifecycleOwner = this.owner;
        int i = lifecycleOwner.f - 1;
        lifecycleOwner.f = i;
        // ON_STOP is sent only when the last stop brings f to 0 while h is set. Setting i
        // afterwards lets PostActivityCallbacks send ON_START on the next start.
        if (i == 0 && lifecycleOwner.h) {
            lifecycleOwner.k.e(m81.ON_STOP);
            lifecycleOwner.i = true;
        }
    }
}
