/*
 * Holds a single pk1 instance created when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final pk1 DEFAULT_INSTANCE = new pk1();
}
