/*
 * A ColorTransition for the color's ColorKey is taken from P, or rebuilt and passed to k0 when f
 * reports the key changed or P yields ComposeEmpty.EMPTY. The transition then goes, with the
 * animation spec, to AnimateKt.animateValue under the label ColorAnimation.
 */
package unnamed;

public abstract class ColorAnimationKt {
    public static final ob colorAnimation(long j, mm2 animationSpec, qz composer) {
        ColorKey colorKey = ColorVector.keyOf(j);
        tq0 composerImpl = (tq0) composer;
        boolean changed = composerImpl.f(colorKey);
        Object remembered = composerImpl.P();
        if (changed || remembered == ComposeEmpty.EMPTY) {
            ColorKey colorKey2 = ColorVector.keyOf(j);
            ColorTransition transition = new ColorTransition(ColorConverter.CONVERT, new ColorKeyFunction(colorKey2, (byte) 2));
            composerImpl.k0(transition);
            remembered = transition;
        }
        return AnimateKt.animateValue(new ColorVector(j), (ColorTransition) remembered, animationSpec, null, "ColorAnimation", composerImpl, 0, 8);
    }
}
