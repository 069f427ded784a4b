/*
 * Wraps a modifier and a stored change byte into a two-argument composable callback. The callback
 * draws the track icon, setting the lowest flag bit before normalizing the flags and passing them
 * on.
 */
package unnamed;

public final class ContentLambda implements ComposeFunction2 {
    public final Chainable modifier;
    public final byte changed;

    /**
     * The int is narrowed to a byte, so only its low 8 bits survive: 300 is stored as 44.
     */
    public ContentLambda(Chainable chainable, int i) {
        this.modifier = chainable;
        this.changed = (byte) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before Bits.normalize, so a stored 6 is normalized from 7.
        int updatedFlags = Bits.normalize(this.changed | 1);
        UiComponentsKt.DrawTrackIcon(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
