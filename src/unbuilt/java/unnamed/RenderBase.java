/*
 * Abstract base for a width-by-height grid of byte pixels that subclasses produce row by row.
 * toString draws renderMode 0 as ASCII art and otherwise returns the class name.
 */
package unnamed;

public abstract class RenderBase {
  public byte renderMode;
  public final int width;
  public final int height;

  /**
   * Bit 1 of defaults zeroes the width and bit 2 zeroes the height, and renderMode becomes 1; for
   * example defaults 3 gives a 0x0 grid.
   */
  public RenderBase(int width, int height, int defaults) {
    this((defaults & 1) != 0 ? 0 : width, (defaults & 2) != 0 ? 0 : height, (byte) 1);
  }
  public RenderBase(int width, int height, byte i) {
    this.renderMode = i;
    this.width = width;
    this.height = height;
  }

  /**
   * The returned array is what the next row call receives, so an implementation may refill the
   * given buffer or return a new one.
   */
  public abstract byte[] fillRow(int row, byte[] gradient);

  public void renderTo(ArgsHolder args, Options options, ComposeContext composeContext, Config config, Context2 fillContext) {
    composeContext.add(args.get(0));
  }
  /**
   * The base returns null; subclasses may build a layout from the arguments instead.
   */
  public LayoutPosition createLayout(ArgsHolder args) { return null; }
  public abstract byte[] createPixels();
  @Override
  public final String toString() {
    String className;
    if (renderMode == 0) {
      // draws the pixels as ASCII shades, darkest first
      int w = this.width;
      int h = this.height;
      byte[] row = new byte[w];
      StringBuilder sb = new StringBuilder((w + 1) * h);
      for (int y = 0; y < h; y++) {
        row = fillRow(y, row);
        for (int x = 0; x < w; x++) {
          int pixel = row[x] & 0xFF;
          // Masking with 0xFF gives 0 to 255; for example 40 prints '#', 100 prints '+', 150
          // prints '.' and 200 prints a space.
          sb.append(pixel < 64 ? '#' : pixel < 128 ? '+' : pixel < 192 ? '.' : ' ');
        }
        sb.append('\n');
      }
      return sb.toString();
    }
    className = TypeLookup.of(getClass()).name();
    return className == null ? "" : className;
  }
}
