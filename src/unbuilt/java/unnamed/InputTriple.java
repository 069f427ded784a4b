/*
 * Immutable holder that groups a text value, a Density and a font resolver cache so the three
 * travel together.
 */
package unnamed;

public final class InputTriple {

    public final ImageVector text;

    public final Density density;

    public final WeakValueCache fontFamilyResolver;

    public InputTriple(ImageVector text, Density density, WeakValueCache fontFamilyResolver) {
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }
}
