/*
 * Three shared instances created once at class load: a q0 with byte tag 0, a q90 with tag 1, and
 * an r0.
 */
package unnamed;

public abstract class Factories {
    public static final q0 first = new q0((byte) 0);
    public static final q90 second = new q90((byte) 1);
    public static final r0 third = new r0();
}
