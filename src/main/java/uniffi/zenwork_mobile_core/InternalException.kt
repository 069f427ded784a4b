/*
 * An exception that carries only a message, with no cause or other data attached.
 */
package uniffi.zenwork_mobile_core

class InternalException: Exception {
    constructor(message: String) : super(message)
}
