/*
 * Default content-type function: every terminal maps to null, one shared type.
 */
package ai.sydavia.zenwork.mobile

internal val TerminalContentTypeDefault: (HostTerminal) -> Any? = { null }
