/*
 * Base for member references that store the receiver, owner class, name, signature, and whether
 * the member is top-level. reflect returns the reference itself. ownerType gives a package
 * reference for top-level members and the class reference otherwise.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base for references to a named member of an owner class.
 */
public abstract class MemberReference implements Reflected, Serializable {
    /**
     * Transient, so it is not written when the reference is serialized, unlike the other fields.
     */
    public transient Reflected reflected;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean topLevel;

    public MemberReference(Object receiver, Class ownerClass, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public Reflected reflect() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }

    public final KClassRef ownerType() {
        boolean topLevel = this.topLevel;
        Class ownerClass = this.ownerClass;
        // Top-level members are owned by a package rather than a class
        if (topLevel) {
            ReflectionFactory.INSTANCE.getClass();
            return new PackageRef(ownerClass);
        }
        return ReflectionFactory.classOf(ownerClass);
    }
}
