/*
 * Click handler that sends one fixed terminal input to a dispatcher, chosen by a byte code set at
 * construction.
 */
package unnamed;

public final class KeyNavAction implements ClickHandler {
   public final byte code;
   public final ContentBlock dispatcher;

   public KeyNavAction(ContentBlock dispatcher, byte code) {
      super();
      this.code = code;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke() {
      byte keyCode = this.code;
      Unit unit = Unit.INSTANCE;
      ContentBlock target = this.dispatcher;
      // Codes 0 to 4 send Enter, Up, Down, Tab and Escape in that order, and any other code sends
      // the text c; for example, code 2 yields Down and code 9 yields c.
      switch (keyCode) {
         case 0:
            target.invoke(new KeyInput(TerminalKey.ENTER));
            break;
         case 1:
            target.invoke(new KeyInput(TerminalKey.UP));
            break;
         case 2:
            target.invoke(new KeyInput(TerminalKey.DOWN));
            break;
         case 3:
            target.invoke(new KeyInput(TerminalKey.TAB));
            break;
         case 4:
            target.invoke(new KeyInput(TerminalKey.ESCAPE));
            break;
         default:
            target.invoke(new TextInput("c"));
      }

      return unit;
   }
}
