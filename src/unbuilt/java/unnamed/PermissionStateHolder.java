/*
 * Declares a ul0 subtype exposing a single untyped value through getValue.
 */
package unnamed;

public interface PermissionStateHolder extends ul0 {
    Object getValue();
}
