/*
 * A Callable that looks up ResultProvider.INSTANCE by a key read from target. Kind 0 expects a
 * PrimaryRequest and any other kind expects a SecondaryRequest.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final byte kind;
    public final Object target;

    public ResultCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    PrimaryRequest request = (PrimaryRequest) target;
                    return ResultProvider.INSTANCE.get(request.key);
                }
            default:
                {
                    // The target's type is checked only when call runs. A mismatch throws
                    // ClassCastException there, not at construction.
                    SecondaryRequest request = (SecondaryRequest) target;
                    return ResultProvider.INSTANCE.get(request.key);
                }
        }
    }
}
