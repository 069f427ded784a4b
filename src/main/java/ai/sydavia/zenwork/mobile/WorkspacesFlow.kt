/*
 * Flattens each host's workspaces into one list, pairing every workspace with its host's info.
 */
package ai.sydavia.zenwork.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun workspacesFlow(hosts: Flow<List<HostState>>): Flow<List<HostWorkspace>> =
    hosts.map { list ->
        list.flatMap { state -> state.workspaces.map { HostWorkspace(state.info, it) } }
    }
