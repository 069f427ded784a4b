/*
 * A stateless singleton with no data, so every reference is the same instance.
 */
package uniffi.zenwork_mobile_core

object NoHandle
