package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient

/** 询问主机当前是否允许新建终端。 */
internal suspend fun appViewModelTerminalCreateAllowed(client: MobileClient): Boolean = client.terminalCreateAllowed()
