/*
 * Feeds a list to a lazy list: invoke registers one entry per element, with key and type lambdas
 * reading the same list. Every row gets the same callbacks, renderers, padding, scroll state and
 * title. The list is held by reference, so rows see whatever it holds when they run.
 */
package unnamed;

import java.util.List;

// Emits one lazy-list item per entry of items.
public final class ItemListContent implements ContentBlock {
    public final List items;
    public final fk1 onClick;
    public final fk1 emptyRenderer;
    public final fk1 onLongClick;
    public final fk1 onRefresh;
    public final fk1 onDismiss;
    public final fk1 placeholderRenderer;
    public final HostManager scrollState;
    public final AppColors layoutSpec;
    public final String title;
    public final p30 contentPadding;

    /**
     * Arguments arrive in a different order from the field declarations. RunRecordContent in
     * invoke takes them in this constructor's order, so the two must be kept in sync.
     */
    public ItemListContent(List items, fk1 placeholderRenderer, fk1 emptyRenderer, AppColors layoutSpec, p30 contentPadding, HostManager scrollState, String title, fk1 onClick, fk1 onLongClick, fk1 onDismiss, fk1 onRefresh) {
        this.items = items;
        this.placeholderRenderer = placeholderRenderer;
        this.emptyRenderer = emptyRenderer;
        this.layoutSpec = layoutSpec;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        b71 listScope = (b71) obj;
        // Throws NullPointerException before any work if no list scope is given.
        listScope.getClass();
        ItemKeyFactory itemKeyFactory = new ItemKeyFactory((byte) 8);
        List list = this.items;
        // The count is taken once, so for three items b is told 3 even if the list grows
        // afterward.
        int size = list.size();
        ItemKeyLambda keyLambda = new ItemKeyLambda(itemKeyFactory, list, (byte) 5);
        ItemTypeLambda typeLambda = new ItemTypeLambda(list, (byte) 1);
        RunRecordContent rowContent = new RunRecordContent(list, this.placeholderRenderer, this.emptyRenderer, this.layoutSpec, this.contentPadding, this.scrollState, this.title, this.onClick, this.onLongClick, this.onDismiss, this.onRefresh);
        listScope.b(size, keyLambda, typeLambda, new ly(802480018, true, rowContent));
        return k33.a;
    }
}
