/*
 * Carries whether password credentials are supported in a sign-in request, plus an optional nonce.
 * It has content-based equals and hashCode and is written to a Parcel as ids 1 and 2. When none is
 * given, SignInRequestBundle substitutes an unsupported instance with a null nonce.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import java.util.Arrays;

public final class PasswordRequestOptions extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new ParcelableCreator(1);
    public final boolean supported;
    public final String nonce;

    public PasswordRequestOptions(String nonce, boolean supported) {
        // The nonce goes through Guards.checkNotNull only when supported is true, so an
        // unsupported instance may keep a null nonce. The constructor takes the nonce first, then
        // the flag.
        if (supported) {
            guards.Guards.checkNotNull(nonce);
        }
        this.supported = supported;
        this.nonce = nonce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PasswordRequestOptions)) {
            return false;
        }
        PasswordRequestOptions passwordRequestOptions = (PasswordRequestOptions) obj;
        // Nonces are compared in a null-safe way, so two unsupported defaults with null nonces are
        // equal.
        return this.supported == passwordRequestOptions.supported && ObjectChecks.equal(this.nonce, passwordRequestOptions.nonce);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.supported), this.nonce});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.supported ? 1 : 0);
        parcelio.ParcelWriter.writeString(parcel, 2, this.nonce, false);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
