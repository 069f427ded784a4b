package uniffi.zenwork_mobile_core;

public abstract class ConverterBaseThree implements LiftingConverter { }
