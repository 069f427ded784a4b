package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient

internal suspend fun resizeTerminalView(client: MobileClient, cols: Int, rows: Int) {
    // Failures are discarded here, unlike setTerminalView, which lets them propagate.
    runCatching { client.resizeTerminal(cols.toUInt(), rows.toUInt()) }
}
