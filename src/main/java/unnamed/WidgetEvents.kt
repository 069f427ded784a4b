package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the home-screen widget asks of the running app. */
object WidgetEvents {
    /** A refresh the widget accepted; the model reads its computers' tasks again. */
    @JvmField val refreshRequests = MutableSharedFlow<RefreshSignal>(extraBufferCapacity = 1)
}
