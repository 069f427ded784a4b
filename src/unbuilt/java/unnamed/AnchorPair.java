/*
 * Holds two separate ComposeLayoutKeys instances, each built with the same byte argument 13.
 */
package unnamed;

public final class AnchorPair {
    public final ComposeLayoutKeys first;
    public final ComposeLayoutKeys second;

    public AnchorPair() {
        this.first = new ComposeLayoutKeys((byte) 13);
        this.second = new ComposeLayoutKeys((byte) 13);
    }
}
