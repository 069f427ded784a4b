package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient

internal suspend fun setTerminalNote(client: MobileClient, id: String, note: String) {
    // Not wrapped, so any failure from the client reaches the caller.
    client.setTerminalNote(id, note)
}
