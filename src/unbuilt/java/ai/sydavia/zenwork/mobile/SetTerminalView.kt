package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TerminalViewMode

/**
 * Not suspending, unlike resizeTerminalView, and client failures reach the caller.
 */
internal fun setTerminalView(client: MobileClient, mode: TerminalViewMode, cols: Int, rows: Int) {
    client.setTerminalView(mode, cols.toUInt(), rows.toUInt())
}
