package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.LinkStats
import uniffi.zenwork_mobile_core.TaskSummary
import uniffi.zenwork_mobile_core.WorkspaceSummary

/** The UI-relevant snapshot of one paired host. */
data class HostState(
    val info: HostInfo,
    val connection: ConnectionState = ConnectionState(ConnectionStatus.IDLE, null, null),
    val linkStats: LinkStats? = null,
    val tasks: List<TaskSummary> = emptyList(),
    val archived: List<TaskSummary> = emptyList(),
    val workspaces: List<WorkspaceSummary> = emptyList(),
)
