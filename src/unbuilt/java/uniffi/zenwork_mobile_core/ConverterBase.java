/*
 * Empty abstract base that implements LiftingConverter and adds no members.
 */
package uniffi.zenwork_mobile_core;

public abstract class ConverterBase implements LiftingConverter {
}
