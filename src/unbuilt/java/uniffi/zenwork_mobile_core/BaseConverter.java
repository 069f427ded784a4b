/*
 * Abstract base that implements LiftingConverter and adds no members of its own.
 */
package uniffi.zenwork_mobile_core;

public abstract class BaseConverter implements LiftingConverter {
}
