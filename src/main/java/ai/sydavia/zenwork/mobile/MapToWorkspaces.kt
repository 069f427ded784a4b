package ai.sydavia.zenwork.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** 把上游逐条映射成主机工作区列表。 */
internal fun <T> Flow<T>.mapToWorkspaces(transform: suspend (T) -> List<HostWorkspace>): Flow<List<HostWorkspace>> =
    map(transform)
