/*
 * Routes configuration, memory-trim, multi-window and picture-in-picture callbacks to one
 * ConfigHandler. The kind, fixed at construction, chooses which of these routes a consumer takes.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConsumerDispatcher implements Consumer {
   public final byte kind;
   public final ConfigHandler handler;

   public ConsumerDispatcher(ConfigHandler handler, byte kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void accept(Object value) {
      byte kind = this.kind;
      ConfigHandler handler = this.handler;
      // Each branch casts value to the type its kind expects, so a value of another type throws
      // ClassCastException. Every handler call passes false. Kinds 0 to 2 pick a route, and any
      // other kind is treated as picture-in-picture.
      switch (kind) {
         case 0:
            Configuration configuration = (Configuration) value;
            handler.dispatchConfigurationChanged(false);
            break;
         case 1:
            // 80 is the trim level reported when memory runs out completely
            if (((Integer) value).intValue() == 80) {
               handler.dispatchLowMemory(false);
            }
            break;
         case 2:
            boolean multiWindowActive = ((MultiWindowModeInfo) value).active;
            handler.dispatchMultiWindowModeChanged(false);
            break;
         default:
            boolean pictureInPictureActive = ((PictureInPictureModeInfo) value).active;
            handler.dispatchPictureInPictureModeChanged(false);
            break;
      }
   }
}
