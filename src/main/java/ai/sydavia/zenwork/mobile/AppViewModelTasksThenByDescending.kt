package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskSummary

/** 同一分组内按最近活动时间降序。 */
internal val taskOrder: Comparator<TaskSummary> = taskBucketOrder.thenByDescending { it.lastActivityAt }
