/*
 * Holds a mutable key and main-axis size, printed by toString as, for example, CachedItem(key=a,
 * mainAxisSize=12).
 */
package unnamed;

public final class CachedItem {
    /**
     * One AppContainer built with type 9, shared by all instances.
     */
    public static final AppContainer CODEC = new AppContainer((byte) 9);
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        Object obj = this.key;
        int i = this.mainAxisSize;
        StringBuilder sb = new StringBuilder("CachedItem(key=");
        sb.append(obj);
        sb.append(", mainAxisSize=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
