package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.NewTerminal
import uniffi.zenwork_mobile_core.TerminalCard

/**
 * createTerminal errors are not caught here; they reach the caller.
 */
private suspend fun createTerminalCard1(
    session: AppViewModel.Session,
    request: NewTerminal,
): TerminalCard = session.client.createTerminal(request)
