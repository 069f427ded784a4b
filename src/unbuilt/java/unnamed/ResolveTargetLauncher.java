/*
 * Callback that launches a resolved activity target through the shared TargetLauncher and then
 * closes the handle it was given.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveTargetLauncher implements ContentBlock {
   public final Context context;
   public final ResolveInfo resolveInfo;
   public final boolean pinned;
   public final CharSequence label;
   public final long timestamp;

   public ResolveTargetLauncher(Context context, ResolveInfo resolveInfo, boolean pinned, CharSequence label, long timestamp) {
      super();
      this.context = context;
      this.resolveInfo = resolveInfo;
      this.pinned = pinned;
      this.label = label;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke(Object handleArg) {
      ClosableHandle handle = (ClosableHandle)handleArg;
      TargetLauncher launcher = TargetLauncher.INSTANCE;
      Context launchContext = this.context;
      ResolveInfo info = this.resolveInfo;
      // pinned is boxed to Boolean and the timestamp is wrapped in a TimeMark to match launch's
      // parameter types.
      Boolean pinnedValue = this.pinned;
      CharSequence labelText = this.label;
      TimeMark mark = new TimeMark(this.timestamp);
      launcher.launch(launchContext, info, pinnedValue, labelText, mark);
      // The handle is closed only after launch returns; if launch throws, it stays open.
      handle.close();
      return Unit.INSTANCE;
   }
}
