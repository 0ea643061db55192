/*
 * Groups a complete sign-in request: the required token options and BeginSignInRequest, an
 * optional session tag, an auto-select flag, an int mode, and authentication and password options
 * that default to inactive instances. Nested parts are written into the Parcel as parcelables
 * under ids 1, 2, 6 and 7, and the scalar fields under ids 3 to 5.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import java.util.Arrays;

public final class SignInRequestBundle extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<SignInRequestBundle> CREATOR = new creators.IndexedCreator(26);
    public final BooleanFlagParams tokenOptions;
    public final BeginSignInRequest signInRequest;
    public final String sessionTag;
    public final boolean autoSelect;
    public final int mode;
    public final AuthenticationPayload payload;
    public final PasswordRequestOptions passwordOptions;

    public SignInRequestBundle(BooleanFlagParams booleanFlagParams, BeginSignInRequest beginSignInRequest, String sessionTag, boolean autoSelect, int mode, AuthenticationPayload authenticationPayload, PasswordRequestOptions passwordRequestOptions) {
        // The two required parts are checked in argument order, each before it is assigned, so a
        // null tokenOptions throws before signInRequest is examined.
        if (booleanFlagParams == null) {
            throw new NullPointerException("null reference");
        }
        this.tokenOptions = booleanFlagParams;
        if (beginSignInRequest == null) {
            throw new NullPointerException("null reference");
        }
        this.signInRequest = beginSignInRequest;
        this.sessionTag = sessionTag;
        this.autoSelect = autoSelect;
        this.mode = mode;
        AuthenticationPayload resolvedPayload = authenticationPayload;
        // A missing payload becomes one that is not requested, with null data and tag, which skips
        // AuthenticationPayload's null checks. A bundle built with null therefore equals one built
        // with that explicit default.
        if (authenticationPayload == null) {
            resolvedPayload = new AuthenticationPayload(false, null, null);
        }
        this.payload = resolvedPayload;
        // Password options are defaulted the same way: null becomes an unsupported instance with a
        // null nonce.
        this.passwordOptions = passwordRequestOptions == null ? new PasswordRequestOptions(null, false) : passwordRequestOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInRequestBundle)) {
            return false;
        }
        SignInRequestBundle signInRequestBundle = (SignInRequestBundle) obj;
        return ObjectChecks.equal(this.tokenOptions, signInRequestBundle.tokenOptions) && ObjectChecks.equal(this.signInRequest, signInRequestBundle.signInRequest) && ObjectChecks.equal(this.payload, signInRequestBundle.payload) && ObjectChecks.equal(this.passwordOptions, signInRequestBundle.passwordOptions) && ObjectChecks.equal(this.sessionTag, signInRequestBundle.sessionTag) && this.autoSelect == signInRequestBundle.autoSelect && this.mode == signInRequestBundle.mode;
    }

    @Override
    public final int hashCode() {
        // mode is compared in equals but left out of the hash. Equal bundles still hash alike,
        // while bundles that differ only in mode share a hash.
        return Arrays.hashCode(new Object[]{this.tokenOptions, this.signInRequest, this.payload, this.passwordOptions, this.sessionTag, Boolean.valueOf(this.autoSelect)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeParcelable(parcel, 1, this.tokenOptions, i, false);
        parcelio.ParcelWriter.writeParcelable(parcel, 2, this.signInRequest, i, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.sessionTag, false);
        parcelio.ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.autoSelect ? 1 : 0);
        // mode is written as a raw 4-byte int after its header, unlike the boolean fields, which
        // are written as 1 or 0.
        parcelio.ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.mode);
        parcelio.ParcelWriter.writeParcelable(parcel, 6, this.payload, i, false);
        parcelio.ParcelWriter.writeParcelable(parcel, 7, this.passwordOptions, i, false);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
