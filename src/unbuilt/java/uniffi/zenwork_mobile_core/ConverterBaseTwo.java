/*
 * Empty abstract base that adds nothing beyond declaring LiftingConverter.
 */
package uniffi.zenwork_mobile_core;

public abstract class ConverterBaseTwo implements LiftingConverter { }
