/*
 * Three-valued mode; ordinals follow DEFAULT, SIGNED, FIXED, so reordering the constants changes
 * them.
 */
package unnamed;

public enum ScaleMode {
    DEFAULT,
    SIGNED,
    FIXED
}
