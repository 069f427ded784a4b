package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskAddress

/** 归档通知：被归档任务的地址与展示名。 */
data class ArchivedNotice(val address: TaskAddress, val title: String)
