package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus

/** 已连接的主机优先，其次取首项，列表为空则给出空闲状态。 */
internal fun List<HostState>.primaryConnection(): ConnectionState =
    firstOrNull { it.connection.status == ConnectionStatus.CONNECTED }?.connection
        ?: firstOrNull()?.connection
        ?: ConnectionState(ConnectionStatus.IDLE, null, null)
