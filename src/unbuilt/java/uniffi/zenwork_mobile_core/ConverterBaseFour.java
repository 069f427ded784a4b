package uniffi.zenwork_mobile_core;

public abstract class ConverterBaseFour implements LiftingConverter { }
