/*
 * Provides static helpers: finding an embedded Android view, resolving the pick-images activity,
 * mapping a request to a MIME type, and choosing the largest or smallest measured width.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

public abstract class PickerUtils {

   public static final View interopView(InteropHost interopHost) {
      AndroidViewHolder holder = ComposeViewUtils.ownerOf(interopHost.owner).viewHolder;
      View view;
      if (holder != null) {
         view = holder.getInteropView();
      } else {
         view = null;
      }

      // A missing holder and a missing view both lead to the logged error and a null result.
      if (view != null) {
         return view;
      }

      ErrorLog.error("Could not fetch interop view");
      return null;
   }

   public static ResolveInfo findPickImagesActivity(Context context) {
      // resolveActivity returns null when no activity handles this action.
      return context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 0x110000);
   }

   public static String mimeTypeOf(PickerRequest mediaType) {
      if (mediaType instanceof ImageRequest) {
         return "image/*";
      }
      if (mediaType instanceof VideoRequest) {
         // Video requests yield no MIME type; request types that match neither branch are logged
         // and also return null.
         return null;
      }
      ErrorLog.noBranchMatched();
      return null;
   }

   public static final float selectNearest(MeasureContext measureScope, boolean findMax, MeasureItem[] measurables, float constraintWidthPx) {
      float selected = Float.NaN;

      for (MeasureItem measurable : measurables) {
         float currentWidth = measureScope.measure(measurable);
         // Operator precedence makes this findMax == (currentWidth > selected). With findMax set,
         // the larger width wins; without it, any width that is not larger wins. For widths 3, 5
         // and 4 the result is 5 for max and 3 for min.
         if (Float.isNaN(selected) || findMax == currentWidth > selected) {
            selected = currentWidth;
         }
      }

      // An empty array leaves the result as NaN, so the constraint width is returned instead.
      if (Float.isNaN(selected)) {
         selected = constraintWidthPx;
      }

      return selected;
   }
}
