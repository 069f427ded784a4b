package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the Android components (the push service, the notification buttons) meet the app's model:
 * they write here, the model reads and sets.
 */
object MobileBridge {
    /** The id of the task the app has open now, or null; set by the model. */
    @JvmField @Volatile var activeTaskRef: String? = null

    /** The latest push token; the model registers it with every connected computer. */
    @JvmField val pushTokens = MutableStateFlow<String?>(null)

    /** Approve buttons pressed; the running model answers each task's interaction. */
    @JvmField val approvals = MutableSharedFlow<ApprovalAction>(extraBufferCapacity = 16)
}
