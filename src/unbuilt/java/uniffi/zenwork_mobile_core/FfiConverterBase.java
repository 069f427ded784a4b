/*
 * Empty abstract base that only marks its subclasses as LiftingConverter implementations.
 */
package uniffi.zenwork_mobile_core;

public abstract class FfiConverterBase implements LiftingConverter {
}
