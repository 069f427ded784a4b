/*
 * Tags a workspace summary with the host it came from.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.WorkspaceSummary

data class HostWorkspace(val host: HostInfo, val workspace: WorkspaceSummary)
