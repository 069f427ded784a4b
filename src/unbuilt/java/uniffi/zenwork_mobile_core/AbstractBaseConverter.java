/*
 * Abstract base that adds nothing beyond the LiftingConverter contract.
 */
package uniffi.zenwork_mobile_core;

public abstract class AbstractBaseConverter implements LiftingConverter {
}
