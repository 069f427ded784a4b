/*
 * A task token taken apart: the id of the task it names and the hash that follows the id.
 */
package unnamed;

public final class ParsedTaskRef {

    public final String id;

    public final String hash;

    public ParsedTaskRef(String id, String hash) {
        this.id = id;
        this.hash = hash;
    }
}
