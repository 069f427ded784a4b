/*
 * Counts activity starts on the shared ry1: when f rises to 1 while i is set, ON_START goes
 * through k and i is cleared, and every post-resume calls a on the owner.
 */
package unnamed;

import android.app.Activity;

public final class PostActivityCallbacks extends ne0 {
    final ry1 owner;

    public PostActivityCallbacks(ry1 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        this.owner.a();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        ry1 lifecycleOwner = this.owner;
        int i = lifecycleOwner.f + 1;
        lifecycleOwner.f = i;
        if (i == 1 && lifecycleOwner.i) {
            lifecycleOwner.k.e(m81.ON_START);
            lifecycleOwner.i = false;
        }
    }
}
