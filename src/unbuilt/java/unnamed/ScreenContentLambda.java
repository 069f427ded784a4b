/*
 * Captures every argument of StyledPanel.compose so the call can be replayed later as a
 * two-argument content block. invoke takes the composer from its first argument and ignores the
 * second. It recomputes the change flags from the stored flags with the lowest bit forced on, then
 * passes everything through, and it always returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ScreenContentLambda implements ContentBlock2 {
   public final Chainable modifier;
   public final StyleSpec titleStyle;
   public final StyleSpec subtitleStyle;
   public final StyleSpec bodyStyle;
   public final StyleSpec labelStyle;
   public final byte alignment;
   public final long backgroundColor;
   public final long contentColor;
   public final ShapeSpec shape;
   public final StyleSpec iconStyle;
   public final int flags;
   public final short elevation;

   public ScreenContentLambda(final Chainable modifier, final StyleSpec titleStyle, final StyleSpec subtitleStyle, final StyleSpec bodyStyle, final StyleSpec labelStyle, final int alignment, final long backgroundColor, final long contentColor, final ShapeSpec shape, final StyleSpec iconStyle, final int flags, final int elevation) {
      this.modifier = modifier;
      this.titleStyle = titleStyle;
      this.subtitleStyle = subtitleStyle;
      this.bodyStyle = bodyStyle;
      this.labelStyle = labelStyle;
      // alignment and elevation are narrowed to byte and short, so values outside those ranges
      // wrap around; for example, an elevation of 40000 is stored as -25536.
      this.alignment = (byte)alignment;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.shape = shape;
      this.iconStyle = iconStyle;
      this.flags = flags;
      this.elevation = (short)elevation;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      ComposerHandle composer = (ComposerHandle)arg0;
      int changed = RecomposeFlags.update(this.flags | 1);
      StyledPanel.compose(this.modifier, this.titleStyle, this.subtitleStyle, this.bodyStyle, this.labelStyle, this.alignment, this.backgroundColor, this.contentColor, this.shape, this.iconStyle, composer, changed, this.elevation);
      return UnitResult.INSTANCE;
   }
}
