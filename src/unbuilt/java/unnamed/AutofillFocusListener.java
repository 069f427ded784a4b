/*
 * Reports focus moves between semantics nodes to the platform autofill manager for one view.
 * onPairChanged receives the node losing focus and the node gaining it: the old one gets
 * notifyViewExited, and the new one is looked up in autofillTree and gets notifyViewEntered with
 * its stored bounds. Only nodes whose semantics config passes ComplexMath.isEligible are reported.
 * The constructor marks the view important for autofill and fails fast if the view has no
 * AutofillId.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillFocusListener extends AutofillBase implements PairCallback {

    public final GfPoly activity;
    public final ViewManager viewManager;
    public final InputView view;
    public final String viewName;
    public final AutofillTree autofillTree;
    public final Rect visibleRect;
    public final AutofillId autofillId;
    public final FieldTracker fieldTracker;

    public boolean wasFocused;

    public AutofillFocusListener(
            GfPoly activity,
            ViewManager viewManager,
            InputView view,
            AutofillTree autofillTree,
            String viewName) {

        this.activity = activity;
        this.viewManager = viewManager;
        this.view = view;
        this.autofillTree = autofillTree;
        this.viewName = viewName;
        this.visibleRect = new Rect();

        // This is set before getAutofillId is read; a null id throws IllegalStateException, so no
        // listener exists without an id.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);

        AutofillId autofillId = view.getAutofillId();
        if (autofillId == null) {
            throw BufferUtils.illegalState("Required value was null.");
        }
        this.autofillId = autofillId;
        this.fieldTracker = new FieldTracker();
    }

    @Override
    public final void onPairChanged(FocusNode focusNode, FocusNode view2) {
        InputView view = this.view;
        GfPoly activity = this.activity;

        // Either argument may be null and each side is handled on its own, so when both are
        // present the exit notification is sent before the enter.
        if (focusNode != null) {

            Modifiers i = FocusUtils.findLayoutNode(focusNode);

            if (i != null) {
                NodeConfig config = i.getSemanticsConfig();

                if (config != null) {
                    if (ComplexMath.isEligible(config)) {
                        activity.getAutofillManager().notifyViewExited(
                                view, i.semanticsId
                        );
                    }
                }
            }
        }

        if (view2 != null) {

            Modifiers i = FocusUtils.findLayoutNode(view2);

            if (i != null) {
                NodeConfig config = i.getSemanticsConfig();

                if (config != null) {

                    if (ComplexMath.isEligible(config)) {

                        int id = i.semanticsId;

                        AutofillTree autofillTree = this.autofillTree;
                        Modifiers layoutNode = (Modifiers) autofillTree.nodes.get(id);

                        if (layoutNode != null) {
                            // A node missing from autofillTree.nodes, or one whose status is -4,
                            // gets no enter notification.
                            if (layoutNode.status != -4) {

                                BoundsHolder measurable = autofillTree.bounds;
                                int depth = autofillTree.indexOf(layoutNode);

                                // bounds are stored as packed (x, y) pairs: top-left, then bottom-right
                                long[] values = (long[]) measurable.values;
                                long result = values[depth];
                                long result2 = values[depth + 1];

                                // Example: result = (10L << 32) | 20 and result2 = (110L << 32) |
                                // 60 give Rect(10, 20, 110, 60).
                                Rect rect = new Rect(
                                        (int) (result >> 32),
                                        (int) result,
                                        (int) (result2 >> 32),
                                        (int) result2
                                );

                                activity.getAutofillManager().notifyViewEntered(view, id, rect);
                            }
                        }
                    }
                }
            }
        }
    }
}
