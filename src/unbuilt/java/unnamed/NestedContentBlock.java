/*
 * Provides two composable steps that share one text theme and content lambda. Kind 0 shows
 * ContentHost around a remembered kind-1 block, and kind 1 renders the content under the theme's
 * body style. Both kinds skip their body when the change flags allow it, and otherwise return Unit
 * after composing.
 */
package unnamed;

public final class NestedContentBlock implements SuspendFunction2 {
    public final byte kind;
    public final TextTheme state;
    public final ComposableLambda content;

    public NestedContentBlock(TextTheme state, ComposableLambda content, byte b) {
        this.kind = b;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object foldIn(Object arg0, Object arg1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        ComposableLambda content = this.content;
        TextTheme state = this.state;
        Composer composer = (Composer)arg0;
        int flags = (Integer)arg1;
        switch (kind) {
            case 0: {
                // Skips only when flags & 3 equals 2, meaning the forced bit 0 is clear and bit 1
                // is set. For example, flags 2 skips, while flags 3 or 0 runs.
                boolean active = (flags & 3) != 2 ? true : fallback;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if (impl.shouldExecute(forced, active)) {
                    // The inner block is remembered under a fixed key and reuses this instance's
                    // state and content, so both kinds work on the same theme and lambda.
                    ContentHost.show(ComposableLambdaHelper.rememberLambda(-241536773, new NestedContentBlock(state, content, (byte) 1), impl), impl, 6);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean active = (flags & 3) != 2;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if (impl.shouldExecute(forced, active)) {
                    // Applies state.bodyStyle as the text style for everything the content lambda
                    // draws.
                    SettingsRowText.withStyle(state.bodyStyle, content, impl, 0);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
