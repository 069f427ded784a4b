/*
 * Contract for an object that is bound to a z7 item together with a JobRef and later released
 * through dispose.
 */
package unnamed;

public interface Bindable extends Disposable {
    void bind(z7 item, JobRef jobRef);

    void dispose();
}
