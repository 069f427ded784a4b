/*
 * Holds one shared DefaultValueHolder built around a ListHolder when the class loads.
 */
package unnamed;

public abstract class ThemeDefaults {
   public static final DefaultValueHolder defaultStyle;

   static {
      ListHolder factory = new ListHolder((byte)16);
      defaultStyle = new DefaultValueHolder(factory, (byte)0);
   }
}
