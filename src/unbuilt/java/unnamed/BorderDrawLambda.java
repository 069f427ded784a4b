/*
 * Draws one horizontal line across the full width, using cornerRadius converted to pixels as the
 * stroke width.
 */
package unnamed;

public final class BorderDrawLambda implements ContentBlock {
   public final float cornerRadius;
   public final long color;

   public BorderDrawLambda(final long color, final float cornerRadius) {
      this.cornerRadius = cornerRadius;
      this.color = color;
   }

   @Override
   public final Object invoke(Object arg) {
      DrawingScope scope = (DrawingScope)arg;
      float width = this.cornerRadius;
      float strokeWidth = scope.toPixels(width);
      float halfStroke = scope.toPixels(width) / (float)2;
      float drawWidth = Float.intBitsToFloat((int)(scope.size() >> (int)32));
      width = scope.toPixels(width) / (float)2;
      // Offsets pack x in the high 32 bits and y in the low 32 bits
      long start = (long)Float.floatToRawIntBits(halfStroke) & 4294967295L;
      // Both ends sit half a stroke below the top edge, so the whole stroke stays inside; with a 4
      // px stroke the line runs from (0, 2) to (width, 2).
      DrawingScope.drawLine(scope, this.color, start, (long)Float.floatToRawIntBits(width) & 4294967295L | (long)Float.floatToRawIntBits(drawWidth) << 32, strokeWidth, 0, 496);
      return UnitResult.INSTANCE;
   }
}
