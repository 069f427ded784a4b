/*
 * Render operation that reads a value from argument 0 and an update function from argument 1, then
 * passes both to options.applyUpdate, function first.
 */
package unnamed;

public final class ValueSetOp extends RenderBase {
   public static final ValueSetOp INSTANCE = new ValueSetOp(0, 2, 1);

   @Override
   public final void renderTo(
      ArgsHolder args,
      Options options,
      ComposeContext composeContext,
      Config config,
      Context2 context2
   ) {
      Object _value = args.argAt(0);
      options.applyUpdate((SuspendFunction2) args.argAt(1), _value);
   }

   public ValueSetOp(int intCount, int objectCount, int extra) {
      super(intCount, objectCount, extra);
   }
}
