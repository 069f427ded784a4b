/*
 * Registers MobileListener with the shared callback-interface converter, adding nothing of its
 * own.
 */
package uniffi.zenwork_mobile_core

public object FfiConverterTypeMobileListener: FfiConverterCallbackInterface<MobileListener>() {

}
