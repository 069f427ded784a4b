/*
 * Returns a value chosen by variant. Variant 0 asks owner.stateHolder for a DataModel under
 * dataKey. Variant 1 asks for a Positioner under positionKey and hands it a new ResultSupplier
 * with variant 2 as the builder. Any other variant converts the node from owner.supplier through
 * scope.
 */
package unnamed;

public final class ResultSupplier implements mp0 {
   public final byte variant;
   public final StoreOwner owner;
   public final Converter scope;

   public ResultSupplier(StoreOwner owner, Converter scope, byte variant) {
      this.variant = variant;
      this.owner = owner;
      this.scope = scope;
   }

   @Override
   public final Object a() {
      byte variant = this.variant;
      Object result = null;
      Converter scope = this.scope;
      StoreOwner owner = this.owner;
      switch (variant) {
         case 0: {
            DataKey request = owner.dataKey;
            DataRequest runnable = new DataRequest(scope, (byte)4);
            ResultHolder holder = new ResultHolder();
            owner.stateHolder.request("dataBuilder", request, new ResultCallback(holder, runnable, (byte)2));
            // request must have filled holder by the time it returns. If holder is still empty,
            // t11.i runs and then throw null ends the call with an exception.
            if (holder.value != null) {
               return (DataModel)holder.value;
            } else {
               t11.i("result");
               throw null;
            }
         }
         case 1: {
            DataKey key = owner.positionKey;
            ResultSupplier runnable = new ResultSupplier(owner, scope, (byte)2);
            ResultHolder holder = new ResultHolder();
            owner.stateHolder.request("positioner", key, new ResultCallback(holder, runnable, (byte)2));
            if (holder.value != null) {
               return (Positioner)holder.value;
            }

            t11.i("result");
            throw null;
         }
         default: {
            Object supplied = owner.supplier.a();
            // supplied must be non-null, since hasValue is called on it first. A node without a
            // value gives Positioner.EMPTY. Otherwise the node is converted and mapped at
            // getAt(0L).
            Node value = (Node)(((Node)supplied).hasValue() ? supplied : result);
            if (value == null) {
               return Positioner.EMPTY;
            } else {
               return scope.convert(value).map(value.getAt(0L));
            }
         }
      }
   }
}
