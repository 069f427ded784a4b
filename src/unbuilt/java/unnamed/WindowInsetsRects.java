/*
 * Subclass of w83 whose f and g return the bounding rects of field c for an int type mapped
 * through a93.a, and whose q does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class WindowInsetsRects extends w83 {
   public WindowInsetsRects(b93 insetsCompat, WindowInsets insets) {
      super(insetsCompat, insets);
   }

   @Override
   public List<Rect> f(int type) {
      return c.getBoundingRects(a93.a(type));
   }

   @Override
   public List<Rect> g(int type) {
      // Unlike f, this also reports rects for insets that are currently hidden.
      return c.getBoundingRectsIgnoringVisibility(a93.a(type));
   }

   @Override
   public void q() {}

   public WindowInsetsRects(b93 insetsCompat, WindowInsetsRects other) {
      super(insetsCompat, other);
   }
}
