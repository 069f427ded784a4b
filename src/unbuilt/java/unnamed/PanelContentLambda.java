/*
 * A two-argument lambda that renders one PanelWidgets item from the stored title, modifier, two
 * click actions and color. It uses the composer passed as obj and ignores the integer in obj2.
 */
package unnamed;

public final class PanelContentLambda implements bq0 {

    public final String title;

    public final ih1 modifier;

    public final mp0 primaryAction;

    public final mp0 secondaryAction;

    public final long color;

    public PanelContentLambda(String str, ih1 modifier, mp0 clickHandler, mp0 clickHandler2, long j, int i) {
        this.title = str;
        this.modifier = modifier;
        this.primaryAction = clickHandler;
        this.secondaryAction = clickHandler2;
        this.color = j;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        qz composer = (qz) obj;
        ((Integer) obj2).getClass();
        // The composer flag 1 is always passed through uq3.c, whatever obj2 held.
        PanelWidgets.item(this.title, this.modifier, this.primaryAction, this.secondaryAction, this.color, composer, uq3.c(1));
        return k33.a;
    }
}
