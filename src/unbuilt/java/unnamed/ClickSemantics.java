/*
 * Fills a semantics receiver for a clickable sheet. When enabled, it adds an of2.v action labelled
 * enabledLabel that runs onClick through ro, then at most one sheet action. A PartiallyExpanded
 * current state adds an of2.t action with expandedLabel. Otherwise, if sheetState.e.e() reports
 * PartiallyExpanded, it adds an of2.u action with collapsedLabel; both act on state within scope.
 */
package unnamed;

public final class ClickSemantics implements xp0 {
    public final boolean enabled;
    public final qi2 state;
    public final String enabledLabel;
    public final String expandedLabel;
    public final String collapsedLabel;
    public final mp0 onClick;
    public final p30 scope;

    public ClickSemantics(boolean enabled, qi2 state, String enabledLabel, String expandedLabel, String collapsedLabel, mp0 onClick, p30 scope) {
        this.enabled = enabled;
        this.state = state;
        this.enabledLabel = enabledLabel;
        this.expandedLabel = expandedLabel;
        this.collapsedLabel = collapsedLabel;
        this.onClick = onClick;
        this.scope = scope;
    }

    @Override
    public final Object g(Object obj) {
        zf2 semanticsReceiver = (zf2) obj;
        // When disabled, no action is added at all, but k33.a is still returned.
        if (this.enabled) {
            ro clickAction = new ro(this.onClick, (byte) 0);
            l31[] properties = xf2.a;
            semanticsReceiver.a(of2.v, new w0(this.enabledLabel, clickAction));
            final qi2 sheetState = this.state;
            ri2 current = sheetState.c();
            final p30 coroutineScope = this.scope;
            if (current == ri2.PartiallyExpanded) {
                semanticsReceiver.a(of2.t, new w0(this.expandedLabel, new ql(sheetState, coroutineScope, sheetState, (byte) 2)));
            } else if (sheetState.e.e().c(ri2.PartiallyExpanded)) {
                semanticsReceiver.a(of2.u, new w0(this.collapsedLabel, new o5(sheetState, coroutineScope, (byte) 9)));
            }
        }
        return k33.a;
    }
}
