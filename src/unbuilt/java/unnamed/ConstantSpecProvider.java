/*
 * Returns the same shared SpringSpec for every index, so all callers receive one identical
 * animation spec.
 */
package unnamed;

public final class ConstantSpecProvider implements SpecProvider {

    public static final ConstantSpecProvider INSTANCE = new ConstantSpecProvider();

    public static final SpringSpec DEFAULT_SPEC = new SpringSpec(1.0F, 1500.0F);

    @Override
    public final Spec get(int i) {
        return DEFAULT_SPEC;
    }
}
