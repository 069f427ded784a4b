/*
 * Holds a shared default LayoutConfig and requireOwner, which returns a node's owner or throws
 * IllegalStateException when the node has none.
 */
package unnamed;

public abstract class LayoutNodeOwnerUtils {

    public static final LayoutConfig defaultConfig = ConfigFactory.create();

    public static final InputView requireOwner(Modifiers $this$requireOwner) {
        InputView o = $this$requireOwner.owner;
        if (o == null) {
            throw BufferUtils.illegalState("LayoutNode should be attached to an owner");
        }
        return o;
    }
}
