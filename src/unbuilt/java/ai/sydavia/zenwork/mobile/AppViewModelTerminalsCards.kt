package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TerminalCard

/** 取主机上的终端卡片列表。 */
internal suspend fun appViewModelTerminalsCards(client: MobileClient): List<TerminalCard> = client.listTerminals()
