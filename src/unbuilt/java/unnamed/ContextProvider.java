/*
 * Disposable contract whose defaultSpec returns the shared SpecDefaults.DEFAULT unless an
 * implementer overrides it.
 */
package unnamed;

public interface ContextProvider extends Disposable {
    default ArrayHelpers defaultSpec() {
        return SpecDefaults.DEFAULT;
    }
}
