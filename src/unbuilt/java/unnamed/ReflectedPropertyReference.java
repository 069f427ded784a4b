/*
 * Property reference whose get, and so invoke, depends on kind: kind 1 returns the simple class
 * name of the receiver, and every other kind reads the receiver as a StateReader.
 */
package unnamed;

public final class ReflectedPropertyReference extends CallableReference implements Reflected {

    public final byte kind;

    public ReflectedPropertyReference(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.get();
    }

    @Override
    public final ReflectedCallable asKProperty() {
        // The call only checks that ReflectionFactory.INSTANCE is not null; this reference itself
        // is returned as the property.
        ReflectionFactory.INSTANCE.getClass();

        return this;
    }

    @Override
    public final Object get() {

        switch (kind) {
            case 0: {
                return ((StateReader) this.receiver).getValue();
            }
            case 1: {
                return this.receiver.getClass().getSimpleName();
            }
            default: {
                return ((StateReader) this.receiver).getValue();
            }

        }
    }
}
