/*
 * Process-wide singleton that counts resumes and sends lifecycle events to a z81 registry, which
 * getLifecycle returns. The first resume ever emits ON_RESUME; later transitions from 0 to 1
 * resumes only cancel resumeRunnable on the handler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements w81 {
    public static final AppLifecycleOwner instance = new AppLifecycleOwner();
    public int resumedCount;
    public int startedCount;
    public boolean firstResume = true;
    public boolean pendingStop = true;
    public final z81 registry = new z81(this, true);
    public Handler handler;
    public final p resumeRunnable = new p(this, (byte) 11);
    public final u22 stopRunnable = new u22(this, (byte) 15);

    public final void dispatchResume() {
        this.resumedCount++;
        // Only the 0-to-1 transition acts. The handler must already be set for any such transition
        // after the first.
        if (this.resumedCount == 1) {
            if (this.firstResume) {
                this.registry.e(m81.ON_RESUME);
                this.firstResume = false;
            } else {
                this.handler.removeCallbacks(this.resumeRunnable);
            }
        }
    }

    @Override
    public final o81 getLifecycle() {
        return this.registry;
    }
}
