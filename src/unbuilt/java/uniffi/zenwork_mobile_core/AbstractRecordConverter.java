/*
 * Abstract base that implements LiftingConverter, with no members or behavior of its own.
 */
package uniffi.zenwork_mobile_core;

public abstract class AbstractRecordConverter implements LiftingConverter {
}
