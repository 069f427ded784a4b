/*
 * Provides shared rounded-corner shapes with sizes from 4 to 48 as static constants, built once
 * when the class is initialized. The static block also creates Spacing values of the same sizes,
 * and the zero one is kept in zeroDp. The class is abstract and has no members other than these
 * statics, so it is only reached through its fields.
 */
package unnamed;

public abstract class Dimens {

   public static final RoundedShape iconSizeLarge = Shapes.rounded(48.0F);
   public static final RoundedShape iconSizeSmall = Shapes.rounded(28.0F);
   public static final RoundedShape iconSizeMedium = Shapes.rounded(32.0F);
   public static final RoundedShape spacingTiny = Shapes.rounded(4.0F);
   public static final RoundedShape spacingMedium = Shapes.rounded(16.0F);
   public static final RoundedShape spacingLarge = Shapes.rounded(20.0F);
   public static final RoundedShape cornerRadiusSmall = Shapes.rounded(12.0F);
   public static final RoundedShape borderWidthThin = Shapes.rounded(8.0F);
   public static final Spacing zeroDp;

   static {
      new Spacing(48.0F);
      new Spacing(28.0F);
      new Spacing(32.0F);
      new Spacing(4.0F);
      new Spacing(16.0F);
      new Spacing(20.0F);
      new Spacing(12.0F);
      zeroDp = new Spacing(0.0F);
      new Spacing(8.0F);
   }
}
