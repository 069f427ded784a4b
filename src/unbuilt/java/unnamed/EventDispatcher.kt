/*
 * Decides whether terminal gesture events reach a subclass and marks their pointer responders
 * consumed, depending on whether a job started through launchAndAwait is still running.
 * launchAndAwait sets running for the lifetime of the launched block, and dispatchCallbacks reads
 * that flag to choose between the Initial and Main origins.
 */
package unnamed

import java.util.Objects

abstract class EventDispatcher(
    val source: GestureSource,
    val scope: SuspendFunction2,
    var policy: ItemListPolicy
) {

    var running = false
    val queue: GfPoly

    /**
     * Type 6 counts as terminal by default; subclasses may override which types qualify.
     */
    open fun isTerminal(iw: TouchGestureState): Boolean {
        return iw.type == 6
    }

    abstract fun shouldNotify(iw: TouchGestureState): Boolean

    fun dispatchCallbacks(iw: TouchGestureState, originJob: JobRef, sequence: Long) {
        val responders = iw.pointers
        val count = responders.size
        // If any responder has already consumed the event, nothing more is done, so an event is
        // consumed at most once here.
        for (index in 0 until count) {
            if ((responders[index] as PointerResponder).isConsumed()) {
                return
            }
        }
        if (!isTerminal(iw)) {
            return
        }
        // While a job runs, Initial events notify the subclass and are consumed whatever
        // shouldNotify returns.
        if (originJob == JobRef.Initial && running) {
            shouldNotify(iw)
            for (index in 0 until responders.size) {
                (responders[index] as PointerResponder).consume()
            }
        }
        // With no job running, Main events are consumed only when shouldNotify returns true.
        if (originJob == JobRef.Main && !running && shouldNotify(iw)) {
            for (index in 0 until responders.size) {
                (responders[index] as PointerResponder).consume()
            }
            return
        }
    }

    fun launchAndAwait(bq: SuspendFunction2, b: BaseContinuation): Any? {
        // Reuse the frame when this call resumes, otherwise start a new one
        val frame: LaunchAndAwaitFrame
        // A set sign bit in label marks a frame being resumed; clearing it restores the saved
        // state, so Int.MIN_VALUE + 1 becomes 1.
        if (b is LaunchAndAwaitFrame && (b.label and Int.MIN_VALUE) != 0) {
            frame = b
            frame.label = b.label - Int.MIN_VALUE
        } else {
            frame = LaunchAndAwaitFrame(this, b)
        }
        val pending = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.check(pending)
        } else {
            ResultChecks.check(pending)
            running = true
            val settlement = LaunchAndAwaitContinuation(this, bq, null, 22.toByte())
            frame.label = 1
            val coroutine = ScopedCoroutine(frame, Objects.requireNonNull(frame.context))
            // The launched coroutine runs undispatched on this thread until its first suspension,
            // and running stays true until this method completes.
            val outcome = CoroutineStarts.startUndispatched(coroutine, true, coroutine, settlement)
            val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // running is cleared both when the launch completes immediately and when the frame resumes
        // at label 1.
        running = false
        return Unit
    }

    init {
        queue = GfPoly(8.toByte())
    }
}
