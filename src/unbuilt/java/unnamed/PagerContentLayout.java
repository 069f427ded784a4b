/*
 * Composable body of a pager menu. It shows previous and next items when a page exists in that
 * direction, then two more items that act through topContent and bottomContent. Each item's click
 * handler is kept in the composition and rebuilt only when one of the inputs it captures changes,
 * or when nothing has been stored yet. Recomposition therefore reuses the same handler instances.
 * All handlers share scrollState and state. Previous and next each open a replaceable group with
 * its own key even when hidden, so the sequence of groups looks the same to the composer in every
 * state.
 */
package unnamed;

import java.util.ArrayList;

public final class PagerContentLayout implements ComposeFunction3 {
    public final int index;
    public final Function2 content;
    public final Score state;
    public final ArrayList pages;
    public final BooleanCallback topContent;
    public final BooleanCallback bottomContent;
    public final MutableState scrollState;
    public final ThemeColors pageContent;

    public PagerContentLayout(final int n, final Function2 content, final Score state, final ArrayList pages, final BooleanCallback topContent, final BooleanCallback bottomContent, final MutableState scrollState, final ThemeColors pageContent) {
        this.index = n;
        this.content = content;
        this.state = state;
        this.pages = pages;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.scrollState = scrollState;
        this.pageContent = pageContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final MenuContent menuContent = (MenuContent) o;
        final ListOffscreen listOffscreen = (ListOffscreen)o2;
        final int n = (int)o3;
        menuContent.getClass();
        // b is false only when bit 0x10 is set and bit 0x01 is clear in n. shouldExecute takes b
        // and the low bit, and decides whether to compose the items or skip.
        final boolean b = (n & 0x11) != 0x10;
        if (listOffscreen.shouldExecute(n & 0x1, b)) {
            final int index = this.index;
            final Function2 content = this.content;
            final Score state = this.state;
            final ArrayList pages = this.pages;
            final MutableState scrollState = this.scrollState;
            final RuntimeSingletons empty = ThemeHolder.EMPTY;
            // The previous item needs index > 0. At index 0 an empty group with its own key takes
            // the place of that branch.
            if (index > 0) {
                listOffscreen.startReplaceableGroup(775825356);
                // A bitwise | is used instead of ||, so every changed call runs and records its
                // input. Short-circuiting would leave later inputs unrecorded.
                final boolean changed = listOffscreen.changed(content) | listOffscreen.changedInstance(state) | listOffscreen.changedInstance(pages) | listOffscreen.changed(index);
                Object previousPageAction = listOffscreen.rememberedValue();
                // The stored handler is reused unless an input changed or the slot still holds the
                // EMPTY marker, which means nothing has been stored yet.
                if (changed || previousPageAction == empty) {
                    previousPageAction = new PreviousPageAction(content, state, pages, index, scrollState);
                    listOffscreen.updateRememberedValue(previousPageAction);
                }
                final ClickHandler clickHandler = (ClickHandler)previousPageAction;
                MenuItem.show(StringConstants.PREV_LABEL, clickHandler, null, StringConstants.PREV_ICON, null, false, null, null, (Composer)listOffscreen, 3078, 500);
                listOffscreen.endReplaceableGroup(false);
            }
            else {
                listOffscreen.startReplaceableGroup(776250118);
                listOffscreen.endReplaceableGroup(false);
            }
            // The next item needs an index below the last page. With 3 pages, index 1 shows it
            // because 1 < 2, and index 2 hides it.
            if (index < pages.size() - 1) {
                listOffscreen.startReplaceableGroup(776323619);
                // getOrNull returns null for a position past the end of pages, in which case nextId
                // is null and the handler is built with a null id.
                final Score score = (Score) CollectionUtils.getOrNull(index + 1, pages);
                String nextId;
                if (score != null) {
                    nextId = score.id;
                }
                else {
                    nextId = null;
                }
                // Only content, state and the resolved nextId are tracked here. A change to index
                // or pages rebuilds this handler only if it changes nextId.
                final boolean b2 = listOffscreen.changed(content) | (listOffscreen.changedInstance(state) ? true : false) | listOffscreen.changed(nextId);
                final Object rememberedValue2 = listOffscreen.rememberedValue();
                Object nextPageAction = rememberedValue2;
                if (b2 || rememberedValue2 == empty) {
                    nextPageAction = new NextPageAction(content, state, nextId, scrollState, (byte) 16);
                    listOffscreen.updateRememberedValue(nextPageAction);
                }
                final ClickHandler clickHandler2 = (ClickHandler)nextPageAction;
                MenuItem.show(StringConstants.NEXT_LABEL, clickHandler2, null, StringConstants.NEXT_ICON, null, false, null, null, (Composer)listOffscreen, 3078, 500);
                listOffscreen.endReplaceableGroup(false);
            }
            else {
                listOffscreen.startReplaceableGroup(776818534);
                listOffscreen.endReplaceableGroup(false);
            }
            // The two action items are always shown. Each handler is rebuilt when its callback or
            // state changes.
            final BooleanCallback topContent = this.topContent;
            final boolean b3 = listOffscreen.changed(topContent) | listOffscreen.changedInstance(state);
            final Object rememberedValue3 = listOffscreen.rememberedValue();
            Object deferredAction = rememberedValue3;
            if (b3 || rememberedValue3 == empty) {
                deferredAction = new DeferredAction(topContent, state, scrollState, (byte)0);
                listOffscreen.updateRememberedValue(deferredAction);
            }
            final ClickHandler clickHandler3 = (ClickHandler)deferredAction;
            MenuItem.show(StringConstants.ACTION_LABEL, clickHandler3, null, StringConstants.ACTION_ICON, null, false, null, null, (Composer)listOffscreen, 3078, 500);
            final ThemeColors colors = this.pageContent;
            // The last item's label and icon are composable lambdas over the same theme colors.
            // The kind bytes 22 and 23 tell the two ColorsLambda instances apart.
            final ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(-1004464093, new ColorsLambda(colors, (byte)22), (Composer)listOffscreen);
            final BooleanCallback bottomContent = this.bottomContent;
            final boolean b4 = listOffscreen.changed(bottomContent) | listOffscreen.changedInstance(state);
            Object rememberedValue4 = listOffscreen.rememberedValue();
            if (b4 || rememberedValue4 == empty) {
                rememberedValue4 = new DeferredAction(bottomContent, state, scrollState, (byte)1);
                listOffscreen.updateRememberedValue(rememberedValue4);
            }
            MenuItem.show(composableLambda, (ClickHandler)rememberedValue4, null, ComposableLambdaKt.composableLambda(-1783946650, new ColorsLambda(colors, (byte)23), (Composer)listOffscreen), null, false, null, null, (Composer)listOffscreen, 3078, 500);
        }
        else {
            // When nothing needs recomposing, the items composed earlier are kept as they are.
            listOffscreen.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
