/*
 * Re-runs TerminalUiKt.renderKeyButton with the arguments captured at construction, so the same
 * button can be drawn again on demand.
 */
package unnamed;

public final class TextRowContent implements SuspendFunction2 {

    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final String subtitle;
    public final Modifier modifier;
    public final ClickHandler onClick;
    public final int changedFlags;
    public final byte defaultFlags;

    public TextRowContent(String title, boolean enabled, boolean selected, boolean visible, String subtitle, Modifier modifier, ClickHandler onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int flags = this.changedFlags;
        int c1 = ChangedFlags.toFlags(flags | 1);
        TerminalUiKt.renderKeyButton(title, enabled, selected, visible, subtitle, modifier, onClick, $composer, c1, defaultFlags);
        return Unit.INSTANCE;
    }
}
