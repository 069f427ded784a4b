package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient

// end one terminal by id.
private suspend fun endTerminalAction(
    client: MobileClient,
    id: String,
) {
    // endTerminal errors are not caught here; they reach the caller.
    client.endTerminal(id)
}
