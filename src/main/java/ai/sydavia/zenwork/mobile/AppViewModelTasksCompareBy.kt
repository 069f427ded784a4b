package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskSummary

/** 任务先按分组（bucket 的声明次序）排列。 */
internal val taskBucketOrder: Comparator<TaskSummary> = compareBy { it.bucket.ordinal }
