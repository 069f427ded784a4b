/*
 * A one-argument function f whose case is fixed by the byte b given to the constructor: 0 builds a
 * ks3 from an fs3 wrapped in an hs3, and any other value builds an ot3 from an nt3. Both cases
 * read a Context and a zh2 through a(...) on fg1.b() before constructing the result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ts3 extends gz {
    public final byte b;

    public ts3(byte b) {
        super((byte) 1);
        this.b = b;
    }

    @Override
    public final Object f(Object obj) {
        // Only 0 has its own case: every other byte falls to default, which casts obj to nt3 and
        // throws ClassCastException if obj is of another type.
        switch (this.b) {
            case 0: {
                fs3 options = (fs3) obj;
                Object ignored = ks3.i;
                fg1 registry = fg1.b();
                Context context = (Context) fg1.b().a(Context.class);
                hs3 inner = new hs3(context, options);
                Context appContext = (Context) registry.a(Context.class);
                zh2 dependency = (zh2) registry.a(zh2.class);
                return new ks3(appContext, dependency, inner);
            }
            default: {
                nt3 options = (nt3) obj;
                Object ignored = ot3.b;
                fg1 registry = fg1.b();
                Context context = (Context) fg1.b().a(Context.class);
                ArrayList list = new ArrayList<>();
                vs3 entry = new vs3((byte) 17);
                yr target = yr.e;
                // b is called with the context before a() is used to call c with yr.e.
                g13.b(context);
                g13.a().c(target);
                yr.d.contains(new af0("json"));
                list.add(entry);
                Context appContext = (Context) registry.a(Context.class);
                zh2 dependency = (zh2) registry.a(zh2.class);
                return new ot3(appContext, dependency);
            }
        }
    }
}
