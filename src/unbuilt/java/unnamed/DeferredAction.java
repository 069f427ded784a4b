/*
 * When clicked, sets the state holder to false and then passes target to scope.accept. Because of
 * this order, the callback already sees false. Both values of kind take the same path.
 */
package unnamed;

public final class DeferredAction implements ClickHandler {

   public final byte kind;
   public final BooleanCallback scope;
   public final Score target;
   public final MutableStateHolder state;

   public DeferredAction(BooleanCallback scope, Score target, MutableStateHolder state, byte kind) {
      this.kind = kind;
      this.scope = scope;
      this.target = target;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(kind) {
         case 0:
            state.setValue(Boolean.FALSE);
            scope.accept(target);
            return Unit.INSTANCE;
         default:
            state.setValue(Boolean.FALSE);
            scope.accept(target);
            return Unit.INSTANCE;
      }
   }
}
