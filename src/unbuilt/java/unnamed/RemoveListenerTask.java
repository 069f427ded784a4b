/*
 * Runs a listener removal against a request and reports the outcome through a CompletionSource. A
 * normal run completes it with FALSE, and every failure path completes it with an exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoveListenerTask extends ApiCall {
  public final CompletionSource completionSource;
  public RemoveListenerTask(Client client, CompletionSource completionSource) {
    super(4);
    this.completionSource = completionSource;
  }
  @Override
  public final void onFailure(Status status) {
    ApiError apiError = new ApiError(status);
    this.completionSource.setException(apiError);
  }
  @Override
  public final void onException(RuntimeException runtimeException) {
    this.completionSource.setException(runtimeException);
  }
  @Override
  public final void runTask(Request request) throws DeadObjectException {
    try {
      // keeps the checked catch clauses below valid
      if (false) {
        throw (DeadObjectException) null;
      }
      removeListener(request);
    } catch (DeadObjectException e) {
      onFailure(ApiCall.statusFor(e));
      throw e;
    } catch (RemoteException remoteException) {
      onFailure(ApiCall.statusFor(remoteException));
    } catch (RuntimeException runtimeException) {
      this.completionSource.setException(runtimeException);
    }
  }
  public final void removeListener(Request request) {
    // Removes whatever entry is stored under the null key; the result is FALSE whether or not an
    // entry was there.
    ListenerEntry removed = (ListenerEntry) request.listeners.remove(null);
    this.completionSource.setResult(Boolean.FALSE);
  }
}
