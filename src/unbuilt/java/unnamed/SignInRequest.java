/*
 * Carries a version code, an account, a scope flags value and a Google sign-in account across a
 * Parcel. They are written as numbered fields 1 to 4 inside one object header, and CREATOR
 * rebuilds instances from parcels.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInRequest extends ParcelableBase {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new ParcelCreator((byte) 21);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int scopeFlags;
    public final int versionCode;

    public SignInRequest(int versionCode, Account account, int scopeFlags, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.scopeFlags = scopeFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field,
        // so the header can cover every field written in between.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);

        // Each int field gets an explicit header with its field number and length 4 before the raw
        // int. Fields 2 and 4 are written through writeParcelable using the caller's flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.scopeFlags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
