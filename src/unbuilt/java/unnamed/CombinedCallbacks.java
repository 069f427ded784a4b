/*
 * Joins the read and write callback contracts into one type, adding nothing.
 */
package unnamed;

public interface CombinedCallbacks extends ReadCallback, WriteCallback {
}
