package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.NewTaskOptions
import uniffi.zenwork_mobile_core.WorkspaceSummary

// a workspace's new-task options.
private suspend fun newTaskOptions2(
    client: MobileClient,
    workspace: WorkspaceSummary,
): NewTaskOptions = client.newTaskOptions(workspace)
