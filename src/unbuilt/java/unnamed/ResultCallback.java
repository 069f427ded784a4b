/*
 * Receiver that is told either a result value or a cancellation; it is also an f30.
 */
package unnamed;

public interface ResultCallback extends f30 {
    void onCancel();

    void onResult(Object value);
}
