/*
 * Keeps inset data in arrays of ten slots, one for each single-bit type mask from 1 to 512, with
 * the slot chosen by InsetTypes.indexOf. The constructor fills rects and altRects from the source
 * once. Callers record override sizes with setSizesByMask and then call applyInsets, which passes
 * a combined main inset, and any set slots for types 16, 32 and 64, to the subclass callbacks.
 * Until the first setSizesByMask call, sizes is null and applyInsets does nothing.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsRectLayout {
   public final Rect[][] rects = new Rect[10][];
   public final Rect[][] altRects = new Rect[10][];
   public final WindowInsetsData source;
   public EdgeInsets[] sizes;

   public InsetsRectLayout() {
      this(new WindowInsetsData((WindowInsetsData)null));
   }

   public InsetsRectLayout(WindowInsetsData source) {
      this.source = source;
      // loadRects runs inside the constructor, so a subclass override executes before that
      // subclass's own fields are assigned.
      this.loadRects(source);
   }

   public final void applyInsets() {
      EdgeInsets[] sizes = this.sizes;
      if (sizes != null) {
         EdgeInsets first = sizes[0];
         EdgeInsets second = sizes[1];
         WindowInsetsData source = this.source;
         EdgeInsets secondOrDefault = second;
         // A missing override in slot 1 or slot 0 falls back to the source insets for type 2 or
         // type 1, and the main callback receives the larger of the two through EdgeInsets.max.
         if (second == null) {
            secondOrDefault = source.impl.insetsOf(2);
         }

         EdgeInsets firstOrDefault = first;
         if (first == null) {
            firstOrDefault = source.impl.insetsOf(1);
         }

         this.onMainChanged(EdgeInsets.max(firstOrDefault, secondOrDefault));
         sizes = this.sizes;
         EdgeInsets insets = sizes[InsetTypes.indexOf(16)];
         if (insets != null) {
            this.onPrimaryChanged(insets);
         }

         sizes = this.sizes;
         insets = sizes[InsetTypes.indexOf(32)];
         if (insets != null) {
            this.onSecondaryChanged(insets);
         }

         sizes = this.sizes;
         insets = sizes[InsetTypes.indexOf(64)];
         if (insets != null) {
            this.onTertiaryChanged(insets);
         }
      }

   }

   public abstract WindowInsetsData getLayoutSource();

   public void loadRects(WindowInsetsData source) {
      // Walk every single-bit type mask from 1 to 512
      for(int type = 1; type <= 512; type <<= 1) {
         List bounds = source.impl.rectsOf(type);
         int index = InsetTypes.indexOf(type);
         Rect[] boundsArray = (Rect[])bounds.toArray(new Rect[bounds.size()]);
         this.rects[index] = boundsArray;
         // Type 8 gets no visibility-ignoring rects, so altRects keeps a null entry in its slot.
         if (type != 8) {
            List ignoring = source.impl.rectsIgnoringVisibilityOf(type);
            Rect[] ignoringArray = (Rect[])ignoring.toArray(new Rect[ignoring.size()]);
            this.altRects[index] = ignoringArray;
         }
      }

   }

   public abstract void onMainChanged(EdgeInsets insets);

   public abstract void onStartChanged(EdgeInsets insets);

   public void onPrimaryChanged(EdgeInsets insets) {
   }

   public void onSecondaryChanged(EdgeInsets insets) {
   }

   public void onTertiaryChanged(EdgeInsets insets) {
   }

   public void setSizesByMask(int mask, EdgeInsets insets) {
      if (this.sizes == null) {
         this.sizes = new EdgeInsets[10];
      }

      // Every bit set in mask gets the same insets object; for mask 48, the slots for types 16 and
      // 32 both receive it, while all other slots keep their earlier values.
      for(int type = 1; type <= 512; type <<= 1) {
         if ((mask & type) != 0) {
            this.sizes[InsetTypes.indexOf(type)] = insets;
         }
      }

   }
}
