/*
 * Builds a LinkedMapBase holding all entries of another one's map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedLinkedMap extends LinkedMapBase {

    public CopiedLinkedMap(LinkedMapBase linkedMapBase) {
        super();
        // A null argument fails here with NullPointerException.
        linkedMapBase.getClass();
        LinkedHashMap map = linkedMapBase.map;
        this.map.putAll(map);
    }

}
