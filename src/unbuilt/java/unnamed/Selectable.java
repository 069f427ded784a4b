/*
 * Lets callers ask an item whether it is currently enabled.
 */
package unnamed;

public interface Selectable {
    boolean isEnabled();
}
