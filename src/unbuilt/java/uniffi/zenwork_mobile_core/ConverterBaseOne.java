/*
 * Empty abstract base whose only content is the LiftingConverter interface it declares.
 */
package uniffi.zenwork_mobile_core;

public abstract class ConverterBaseOne implements LiftingConverter { }
