/*
 * Merges archived tasks from all hosts into one list, newest createdAt first, recomputed per
 * emission.
 */
package ai.sydavia.zenwork.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import uniffi.zenwork_mobile_core.TaskSummary

internal fun archivedFlow(hosts: Flow<List<HostState>>): Flow<List<TaskSummary>> =
    hosts.map { list ->
        list.flatMap { it.archived }.sortedByDescending { it.createdAt }
    }
