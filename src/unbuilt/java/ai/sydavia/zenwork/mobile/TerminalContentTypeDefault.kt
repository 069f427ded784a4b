package ai.sydavia.zenwork.mobile

/**
 * Gives every entry a null content type, ignoring the entry itself.
 */
private val TerminalContentTypeDefault: (HostTerminal) -> Any? = { null }
