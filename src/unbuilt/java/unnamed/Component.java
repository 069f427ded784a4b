/*
 * Describes one injectable component: the types it provides, its dependencies, singleton and eager
 * flags, a factory and a set of exposed types. The constructor stores unmodifiable views of the
 * given sets. instance() builds a ready component around an existing object, while builderForType
 * and builderForClass start an hx builder for other cases.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 可注入组件的描述：提供的类型、依赖、两个标志位与创建实例的工厂。
 */
public final class Component {
    public final String name;
    public final Set dependencies;
    public final ey factory;
    public final boolean eager;
    public final boolean singleton;
    public final Set exposedTypes;
    /** 该组件提供的类型。 */
    public final Set<v02> provided;

    /**
     * The flags are ints, and any nonzero value means true. The sets are wrapped rather than
     * copied, so later changes to the caller's sets show through; instance() passes fresh copies.
     */
    public Component(String name, Set set, Set set2, int singleton, int eager, ey factory, Set set3) {
        this.name = name;
        this.provided = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.singleton = singleton != 0;
        this.eager = eager != 0;
        this.factory = factory;
        this.exposedTypes = Collections.unmodifiableSet(set3);
    }

    public static hx builderForType(v02 type) {
        return new hx(type);
    }

    public static hx builderForClass(Class cls) {
        return new hx(cls);
    }

    /**
     * Provides cls plus each extra interface, with duplicate classes collapsing in the set. The
     * result has no name, no dependencies and no exposed types, is neither singleton nor eager,
     * and its gx factory wraps obj.
     */
    public static Component instance(Object obj, Class cls, Class... clsArr) {
        HashSet providedTypes = new HashSet();
        HashSet deps = new HashSet();
        HashSet exposed = new HashSet();
        providedTypes.add(v02.a(cls));
        for (Class cls2 : clsArr) {
            bq3.b("Null interface", cls2);
            providedTypes.add(v02.a(cls2));
        }
        gx instanceFactory = new gx(obj, (byte) 0);
        HashSet hashSet = new HashSet(providedTypes);
        HashSet hashSet2 = new HashSet(deps);
        return new Component(null, hashSet, hashSet2, 0, 0, instanceFactory, exposed);
    }

    @Override
    public final String toString() {
        // Prints the singleton flag, then the eager flag after "type=", each as 1 or 0.
        return "Component<" + Arrays.toString(this.provided.toArray()) + ">{" + (this.singleton ? 1 : 0) + ", type=" + (this.eager ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
