/*
 * Reports as a Boolean whether layout's orientation is Orientation.Vertical. Both branches of the
 * kind switch run the same comparison, so every kind value gives the same answer.
 */
package unnamed;

public final class OrientationCheck implements ClickHandler {
   public final byte kind;
   public final LayoutInfo layout;

   public OrientationCheck(LayoutInfo layout, byte kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final Object isVertical() {
      byte kind = this.kind;
      boolean vertical = false;
      Orientation orientation = Orientation.Vertical;
      LayoutInfo layout = this.layout;
      switch (kind) {
         case 0:
            if (layout.orientation == orientation) {
               vertical = true;
            }

            return vertical;
         default:
            if (layout.orientation == orientation) {
               vertical = true;
            }

            return vertical;
      }
   }
}
