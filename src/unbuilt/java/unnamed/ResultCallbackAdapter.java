/*
 * Completes a CompletionSource with the result's URIs when the result code is 3, 4 or 5, and
 * returns true. Other codes, and any exception, return false without completing it.
 */
package unnamed;

public final class ResultCallbackAdapter implements ResultListener {
   public final CompletionSource listener;

   public ResultCallbackAdapter(CompletionSource listener) {
      this.listener = listener;
   }

   @Override
   public final boolean onResult(PickerResult result) {
      if (result.code == 3 || result.code == 4 || result.code == 5) {
         listener.complete(result.uris);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean onException(Exception p0) {
      return false;
   }
}
