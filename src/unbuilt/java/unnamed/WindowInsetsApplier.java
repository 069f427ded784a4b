/*
 * Watches window-inset changes for one view and, when the insets move, animates from the previous
 * insets to the new ones instead of jumping. The constructor seeds lastInsets from the root
 * insets, copied through a builder chosen by SDK level. Each onApplyWindowInsets call compares the
 * new insets with lastInsets type by type. It then builds an InsetsAnimationController and a
 * ValueAnimator, dispatches prepare, and defers the run to the next pre-draw through
 * PreDrawAttachListener. Every path ends by returning the insets unchanged when the view carries a
 * tag_on_apply_window_listener tag, or the view's own onApplyWindowInsets result otherwise.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final ViewInsetsHolder state;

    /**
     * The insets the next callback compares against. It stays null until root insets or a callback
     * supply them, and after an animation starts it already holds the target insets.
     */
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, ViewInsetsHolder viewInsetsHolder) {
        this.state = viewInsetsHolder;
        int marker = ViewIdConstants.marker;
        WindowInsetsCompat rootInsets = RootInsetsFinder.find(view);
        WindowInsetsCompat initialInsets = null;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Builders are checked from the highest SDK level down, so the first level the device
            // meets wins. Each copies rootInsets, and build() yields the starting snapshot.
            initialInsets = (sdk >= 36 ? new InsetsImplApi36(rootInsets) : sdk >= 35 ? new InsetsImplApi35(rootInsets) : sdk >= 34 ? new InsetsImplApi34(rootInsets) : sdk >= 31 ? new InsetsImplApi31(rootInsets) : sdk >= 30 ? new InsetsImplApi30(rootInsets) : sdk >= 29 ? new InsetsImplApi29(rootInsets) : new InsetsImplBase(rootInsets)).build();
        }
        this.lastInsets = initialInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Before the first layout nothing is animated; the insets are only recorded as the
        // baseline for the next call.
        if (!v.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.wrap(insets, v);
            return v.getTag(R.id.tag_on_apply_window_listener) != null ? insets : v.onApplyWindowInsets(insets);
        }
        WindowInsetsCompat currentInsets = WindowInsetsCompat.wrap(insets, v);
        InsetsStore insetsStore = currentInsets.store;
        WindowInsetsCompat previousInsets = this.lastInsets;
        // No baseline yet, so fall back to the root insets found from the view and keep them as
        // the baseline.
        if (previousInsets == null) {
            int marker = ViewIdConstants.marker;
            previousInsets = RootInsetsFinder.find(v);
            this.lastInsets = previousInsets;
        }
        // Still nothing to compare with, so the current insets become the baseline and no
        // animation runs.
        if (previousInsets == null) {
            this.lastInsets = currentInsets;
            return v.getTag(R.id.tag_on_apply_window_listener) != null ? insets : v.onApplyWindowInsets(insets);
        }
        ViewInsetsHolder holder = InsetsAnimationUtils.getHolder(v);
        // When the view's holder already carries equal insets, the callback returns at once;
        // lastInsets is deliberately left as it was on this path.
        if (holder != null && Objects.equals((WindowInsetsCompat) holder.lastInsets, currentInsets)) {
            return v.getTag(R.id.tag_on_apply_window_listener) != null ? insets : v.onApplyWindowInsets(insets);
        }
        int[] increasedTypes = new int[1];
        int[] decreasedTypes = new int[1];
        WindowInsetsCompat startInsets = this.lastInsets;
        // Classify each inset type by whether it only grew or only shrank
        for (int type = 1; type <= 512; type <<= 1) {
            EdgeInsets current = insetsStore.getInsets(type);
            EdgeInsets previous = startInsets.store.getInsets(type);
            boolean grew = current.left >= previous.left && current.top >= previous.top && current.right >= previous.right && current.bottom >= previous.bottom;
            boolean shrank = current.left <= previous.left && current.top <= previous.top && current.right <= previous.right && current.bottom <= previous.bottom;
            if (grew != shrank) {
                if (grew) {
                    increasedTypes[0] = type | increasedTypes[0];
                } else {
                    decreasedTypes[0] = type | decreasedTypes[0];
                }
            }
        }
        int increased = increasedTypes[0];
        int decreased = decreasedTypes[0];
        int changedTypes = increased | decreased;
        // No type moved in a single direction, so the new insets are recorded without an
        // animation.
        if (changedTypes == 0) {
            this.lastInsets = currentInsets;
            return v.getTag(R.id.tag_on_apply_window_listener) != null ? insets : v.onApplyWindowInsets(insets);
        }
        WindowInsetsCompat fromInsets = this.lastInsets;
        // Priority order: growth in bit 8, then shrinkage in bit 8, then growth and then shrinkage
        // in any bit of 519. If none of these match, the interpolator is null.
        Interpolator interpolator = (increased & 8) != 0 ? InsetsAnimationUtils.showImeInterpolator : (decreased & 8) != 0 ? InsetsAnimationUtils.hideImeInterpolator : (increased & 519) != 0 ? InsetsAnimationUtils.showBarsInterpolator : ((decreased & 519) != 0 ? InsetsAnimationUtils.hideBarsInterpolator : null);
        // Changes that include bit 8 run for 160 ms; all others run for 250 ms.
        InsetsAnimationController insetsAnimationController = new InsetsAnimationController(changedTypes, interpolator, (changedTypes & 8) != 0 ? 160L : 250L);
        insetsAnimationController.spec.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(insetsAnimationController.spec.getDurationMillis());
        EdgeInsets targetEdges = insetsStore.getInsets(changedTypes);
        EdgeInsets sourceEdges = fromInsets.store.getInsets(changedTypes);
        // Per edge, the lower and upper bounds span both snapshots over the combined changed
        // types. For bottom 0 becoming 100, the lower bound is 0 and the upper bound is 100.
        EdgeInsets lowerBound = EdgeInsets.of(Math.min(targetEdges.left, sourceEdges.left), Math.min(targetEdges.top, sourceEdges.top), Math.min(targetEdges.right, sourceEdges.right), Math.min(targetEdges.bottom, sourceEdges.bottom));
        EdgeInsets upperBound = EdgeInsets.of(Math.max(targetEdges.left, sourceEdges.left), Math.max(targetEdges.top, sourceEdges.top), Math.max(targetEdges.right, sourceEdges.right), Math.max(targetEdges.bottom, sourceEdges.bottom));
        CodecPair bounds = new CodecPair(lowerBound, upperBound, (byte) 11);
        // Prepare is dispatched with the target insets before any listener is attached, so it runs
        // ahead of the first animated frame.
        InsetsAnimationUtils.dispatchPrepare(v, insetsAnimationController, currentInsets, false);
        animator.addUpdateListener(new InsetsUpdateListener(insetsAnimationController, currentInsets, fromInsets, changedTypes, v));
        InsetsAnimationController controller = insetsAnimationController;
        animator.addListener(new InsetsAnimatorListener(controller, v));
        // The runner is registered as both a pre-draw and an attach-state listener, so the
        // animator starts on the view's next draw.
        InsetsAnimationRunner insetsAnimationRunner = new InsetsAnimationRunner(v, controller, bounds, animator);
        if (v != null) {
            PreDrawAttachListener preDrawAttachListener = new PreDrawAttachListener(v, insetsAnimationRunner);
            v.getViewTreeObserver().addOnPreDrawListener(preDrawAttachListener);
            v.addOnAttachStateChangeListener(preDrawAttachListener);
        } else {
            DebugLog.report("view == null");
        }
        // lastInsets jumps to the target now, so a callback arriving mid-animation compares
        // against the destination and not against an intermediate frame.
        this.lastInsets = currentInsets;
        return v.getTag(R.id.tag_on_apply_window_listener) != null ? insets : v.onApplyWindowInsets(insets);
    }
}
