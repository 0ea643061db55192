/*
 * Describes a sign-in request: whether an ID token is wanted and for which server client, an
 * optional nonce and hosted-domain filter, a scope list, and two account-selection flags that
 * cannot both be set. The constructor rejects invalid combinations and normalises the scope list.
 * As a result, equality and hashing depend only on which scopes are present, not on their order or
 * on empty versus null. writeToParcel then writes each field under its own numbered id.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class BeginSignInRequest extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new ParcelableCreator(0);
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final ArrayList idTokenDepositionScopes;
    public final String hostedDomainFilter;
    public final boolean requestVerifiedPhoneNumber;

    public BeginSignInRequest(boolean idTokenRequested, String serverClientId, String nonce, boolean filterByAuthorizedAccounts, String hostedDomainFilter, ArrayList scopes, boolean requestVerifiedPhoneNumber) {
        boolean bothSet = false;
        if (filterByAuthorizedAccounts && requestVerifiedPhoneNumber) {
            bothSet = true;
        }
        // The check runs before any field is assigned, so an invalid combination never yields a
        // partly built instance. Of the four flag pairs, only true/true fails.
        guards.Guards.checkArgument("filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.", !bothSet);
        this.idTokenRequested = idTokenRequested;
        // serverClientId may be null only when no ID token is requested. The nonce and
        // hosted-domain filter are never checked.
        if (idTokenRequested && serverClientId == null) {
            throw new NullPointerException("serverClientId must be provided if Google ID tokens are requested");
        }
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        ArrayList sortedScopes = null;
        // A null or empty list is stored as null, so passing an empty list or passing null gives
        // equal requests. A non-empty list is copied and sorted, so ["b", "a"] and ["a", "b"] both
        // become ["a", "b"]. The elements must be mutually comparable, otherwise Collections.sort
        // throws ClassCastException.
        if (scopes != null && !scopes.isEmpty()) {
            sortedScopes = new ArrayList(scopes);
            Collections.sort(sortedScopes);
        }
        this.idTokenDepositionScopes = sortedScopes;
        this.hostedDomainFilter = hostedDomainFilter;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut: every field is compared, using ObjectChecks.equal for the
        // nullable strings and the scope list.
        if (!(obj instanceof BeginSignInRequest)) {
            return false;
        }
        BeginSignInRequest beginSignInRequest = (BeginSignInRequest) obj;
        return this.idTokenRequested == beginSignInRequest.idTokenRequested && ObjectChecks.equal(this.serverClientId, beginSignInRequest.serverClientId) && ObjectChecks.equal(this.nonce, beginSignInRequest.nonce) && this.filterByAuthorizedAccounts == beginSignInRequest.filterByAuthorizedAccounts && ObjectChecks.equal(this.hostedDomainFilter, beginSignInRequest.hostedDomainFilter) && ObjectChecks.equal(this.idTokenDepositionScopes, beginSignInRequest.idTokenDepositionScopes) && this.requestVerifiedPhoneNumber == beginSignInRequest.requestVerifiedPhoneNumber;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.idTokenRequested), this.serverClientId, this.nonce, Boolean.valueOf(this.filterByAuthorizedAccounts), this.hostedDomainFilter, this.idTokenDepositionScopes, Boolean.valueOf(this.requestVerifiedPhoneNumber)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        // Each boolean is written as a header for its id with size 4, followed by 1 or 0.
        // hostedDomainFilter uses id 5 and the scopes use id 6, the reverse of their order in the
        // constructor's arguments.
        parcelio.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.idTokenRequested ? 1 : 0);
        parcelio.ParcelWriter.writeString(parcel, 2, this.serverClientId, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.nonce, false);
        parcelio.ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
        parcelio.ParcelWriter.writeString(parcel, 5, this.hostedDomainFilter, false);
        parcelio.ParcelWriter.writeList(parcel, 6, this.idTokenDepositionScopes);
        parcelio.ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
