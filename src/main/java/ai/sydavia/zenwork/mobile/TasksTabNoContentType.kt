/*
 * Content-type function that returns null for any item it receives.
 */
package ai.sydavia.zenwork.mobile

val TasksTabNoContentType = { _: Any? -> null }
