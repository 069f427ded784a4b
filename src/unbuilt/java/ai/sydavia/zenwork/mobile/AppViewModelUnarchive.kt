package ai.sydavia.zenwork.mobile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.TaskAddress

/** 解除归档；失败时把错误信息交给错误横幅。 */
fun AppViewModel.unarchive(client: MobileClient, address: TaskAddress) {
    viewModelScope.launch {
        try {
            client.unarchiveTask(address)
        } catch (e: Exception) {
            // The message may be null, so a failure can store a null error.
            _error.value = e.message
        }
    }
}
