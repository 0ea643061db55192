/*
 * Represents a sign-in credential: account id, ID token, session token, a list of account types,
 * and an optional Google account and PendingIntent. equals compares all six fields one by one and
 * hashCode hashes them together. writeToParcel writes them under ids 1 to 6, passing the caller's
 * flags to the nested parcelables.
 */
package identity.credential;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import checks.ObjectChecks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SignInCredentialRequest extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<SignInCredentialRequest> CREATOR = new creators.IndexedCreator(25);
    public final String accountId;
    public final String idToken;
    public final String sessionToken;
    public final List accountTypes;
    public final PendingIntent pendingIntent;
    public final GoogleSignInAccount googleSignInAccount;

    public SignInCredentialRequest(String accountId, String idToken, String sessionToken, ArrayList accountTypes, GoogleSignInAccount googleSignInAccount, PendingIntent pendingIntent) {
        this.accountId = accountId;
        this.idToken = idToken;
        this.sessionToken = sessionToken;
        // accountTypes is the only mandatory argument. A null list throws NullPointerException
        // after the three strings have already been assigned; every other field may be null. The
        // list reference is stored as given.
        if (accountTypes == null) {
            throw new NullPointerException("null reference");
        }
        this.accountTypes = accountTypes;
        this.pendingIntent = pendingIntent;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInCredentialRequest)) {
            return false;
        }
        SignInCredentialRequest signInCredentialRequest = (SignInCredentialRequest) obj;
        // Every field goes through ObjectChecks.equal, so a null matches only a null; the list and
        // the nested objects use their own equals.
        return ObjectChecks.equal(this.accountId, signInCredentialRequest.accountId) && ObjectChecks.equal(this.idToken, signInCredentialRequest.idToken) && ObjectChecks.equal(this.sessionToken, signInCredentialRequest.sessionToken) && ObjectChecks.equal(this.accountTypes, signInCredentialRequest.accountTypes) && ObjectChecks.equal(this.pendingIntent, signInCredentialRequest.pendingIntent) && ObjectChecks.equal(this.googleSignInAccount, signInCredentialRequest.googleSignInAccount);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{this.accountId, this.idToken, this.sessionToken, this.accountTypes, this.pendingIntent, this.googleSignInAccount});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeString(parcel, 1, this.accountId, false);
        parcelio.ParcelWriter.writeString(parcel, 2, this.idToken, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.sessionToken, false);
        parcelio.ParcelWriter.writeList(parcel, 4, this.accountTypes);
        // The Google account is written as id 5 and the intent as id 6, the reverse of their
        // declaration order.
        parcelio.ParcelWriter.writeParcelable(parcel, 5, this.googleSignInAccount, i, false);
        parcelio.ParcelWriter.writeParcelable(parcel, 6, this.pendingIntent, i, false);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
