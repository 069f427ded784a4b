/*
 * An f30 element bound to a g30 key that is fixed at construction. n, x and k pass this element
 * and their argument to ep3.a, ep3.b and ep3.c; t calls operation.f once with the initial value
 * and this element.
 */
package unnamed;

public abstract class AbstractContextElement implements f30 {
    public final g30 key;

    public AbstractContextElement(g30 key) {
        this.key = key;
    }

    /**
     * n and x are not final, so subclasses may replace them; k, t and getKey cannot be overridden.
     */
    @Override
    public f30 n(g30 otherKey) {
        return ep3.a(this, otherKey);
    }

    @Override
    public final h30 k(h30 context) {
        return ep3.c(this, context);
    }

    @Override
    public h30 x(g30 otherKey) {
        return ep3.b(this, otherKey);
    }

    @Override
    public final Object t(bq0 operation, Object initial) {
        return operation.f(initial, this);
    }

    @Override
    public final g30 getKey() {
        return this.key;
    }
}
