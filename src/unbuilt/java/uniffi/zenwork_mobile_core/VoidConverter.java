/*
 * Declares an abstract LiftingConverter with no members of its own.
 */
package uniffi.zenwork_mobile_core;

public abstract class VoidConverter implements LiftingConverter {
}
