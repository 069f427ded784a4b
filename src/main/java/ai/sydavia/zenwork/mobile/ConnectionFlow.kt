package ai.sydavia.zenwork.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uniffi.zenwork_mobile_core.ConnectionState

// 各主机状态的规约视图：连接中的优先，其次首项，皆无则 .idle。
internal fun Flow<List<HostState>>.connectionFlow(): Flow<ConnectionState> =
    map { states -> states.primaryConnection() }
