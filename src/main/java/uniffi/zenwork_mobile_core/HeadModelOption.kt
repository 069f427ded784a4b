/*
 * Pairs an identifier string with a description that may be null.
 */
package uniffi.zenwork_mobile_core

data class HeadModelOption(var `id`: kotlin.String, var `description`: kotlin.String?)
