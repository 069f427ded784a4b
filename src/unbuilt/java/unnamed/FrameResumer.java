/*
 * Choreographer frame callback that runs block with the frame time in nanoseconds and resumes
 * continuation with the result. Any Throwable from block is wrapped in a FailedResult, so the
 * continuation is resumed on every frame delivered.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameResumer implements Choreographer.FrameCallback {
   public final SuspendedCall continuation;
   public final ContentBlock block;

   public FrameResumer(final SuspendedCall continuation, final FrameScheduler scheduler, final ContentBlock block) {
      this.continuation = continuation;
      this.block = block;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      ContentBlock block = this.block;
      Object result;
      try {
         result = block.invoke(frameTimeNanos);
      } catch (Throwable error) {
         result = new FailedResult(error);
      }

      this.continuation.resume(result);
   }
}
