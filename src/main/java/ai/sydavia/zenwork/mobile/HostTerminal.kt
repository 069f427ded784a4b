/*
 * Tags a terminal card with the host it came from.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TerminalCard

data class HostTerminal(val host: HostInfo, val card: TerminalCard)
