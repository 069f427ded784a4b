/*
 * Gives each thread its own lazily created cg0, an ho bound to that thread, cached in a
 * ThreadLocal so later calls on the same thread return the same instance.
 */
package unnamed;

public abstract class sy2 {
    public static final ThreadLocal a = new ThreadLocal();

    public static cg0 a() {
        ThreadLocal local = sy2.a;
        cg0 loop = (cg0) local.get();
        if (loop != null) return loop;
        loop = new ho(Thread.currentThread());
        local.set(loop);
        return loop;
    }
}
