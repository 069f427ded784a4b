/*
 * Runnable that finishes one activity-result delivery for a registry, chosen by kind: 0 delivers a
 * pending value, and any other kind reports an IntentSender failure.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class ResultDispatcher implements Runnable {
   public final byte kind;
   public final ResultRegistryImpl registry;
   public final int requestCode;
   public final Object payload;

   public ResultDispatcher(ResultRegistryImpl registry, int requestCode, Object payload, byte kind) {
      super();
      this.kind = kind;
      this.registry = registry;
      this.requestCode = requestCode;
      this.payload = payload;
   }

   @Override
   public final void run() {
      byte kindValue = this.kind;
      Object data = this.payload;
      int code = this.requestCode;
      ResultRegistry target = this.registry;
      switch (kindValue) {
         case 0:
            Object value = ((PendingResult)data).value;
            String key = (String)target.keysByRequestCode.get(code);
            // A request code with no registered key is dropped silently.
            if (key != null) {
               CallbackEntry entry = (CallbackEntry)target.callbacksByKey.get(key);
               // With no callback registered, the value moves from pendingResults into
               // parsedPendingResults; with a callback, it is delivered only if the key was still
               // in launchedKeys, so each launch yields at most one delivery.
               if ((entry != null ? entry.callback : null) == null) {
                  target.pendingResults.remove(key);
                  target.parsedPendingResults.put(key, value);
               } else {
                  ResultCallback callback = entry.callback;
                  if (target.launchedKeys.remove(key)) {
                     callback.onResult(value);
                  }
               }
            }
            return;
         default:
            IntentSender.SendIntentException exception = (IntentSender.SendIntentException)data;
            // Result code 0 is Activity.RESULT_CANCELED, and the exception travels in the intent
            // extra.
            target.dispatchResult(code, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
            return;
      }
   }
}
