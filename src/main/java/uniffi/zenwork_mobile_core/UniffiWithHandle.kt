/*
 * Holds a single empty singleton object with no fields or methods.
 */
package uniffi.zenwork_mobile_core

object UniffiWithHandle
