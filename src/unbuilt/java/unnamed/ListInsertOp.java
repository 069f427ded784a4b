/*
 * Render operation that inserts a list of values into options one after another, starting at a
 * given index.
 */
package unnamed;

import java.util.List;

public final class ListInsertOp extends RenderBase {
   public static final ListInsertOp INSTANCE = new ListInsertOp(0, 2, 1);

   @Override
   public final void renderTo(
      ArgsHolder args,
      Options options,
      ComposeContext composeContext,
      Config config,
      Context2 context2
   ) {
      int _startIndex = ((ZoomValue) args.argAt(0)).value;
      List _values = (List) args.argAt(1);
      int size = _values.size();

      // Each value is inserted both top-down and bottom-up at the same position. For example,
      // start 3 with [x, y] puts x at 3 and y at 4.
      for (int _i = 0; _i < size; _i++) {
         Object value = _values.get(_i);
         options.insertTopDown(_startIndex + _i, value);
         options.insertBottomUp(_startIndex + _i, value);
      }
   }

   public ListInsertOp(int intCount, int objectCount, int extra) {
      super(intCount, objectCount, extra);
   }
}
