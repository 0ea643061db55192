/*
 * Holds an optional authentication payload of raw bytes plus a tag and writes it into a Parcel.
 * The requested flag decides whether the other two fields are mandatory. Both equals and hashCode
 * look at the byte array's contents, so two payloads built from separate but identical arrays
 * behave as the same key.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AuthenticationPayload extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<AuthenticationPayload> CREATOR = new ParcelableCreator(2);
    public final boolean requested;
    public final byte[] data;
    public final String tag;

    public AuthenticationPayload(boolean requested, byte[] data, String tag) {
        // Only a requested payload has its data and tag passed through Guards.checkNotNull. A
        // payload that is not requested may carry nulls, as the default built by
        // SignInRequestBundle does.
        if (requested) {
            guards.Guards.checkNotNull(data);
            guards.Guards.checkNotNull(tag);
        }
        this.requested = requested;
        this.data = data;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthenticationPayload)) {
            return false;
        }
        AuthenticationPayload authenticationPayload = (AuthenticationPayload) obj;
        if (this.requested != authenticationPayload.requested || !Arrays.equals(this.data, authenticationPayload.data)) {
            return false;
        }
        String tag = this.tag;
        String otherTag = authenticationPayload.tag;
        return tag == otherTag || (tag != null && tag.equals(otherTag));
    }

    @Override
    public final int hashCode() {
        // The flag and tag are hashed together and scaled by 31, then the content hash of data is
        // added. A null data array contributes 0 through Arrays.hashCode.
        int prefix = Arrays.hashCode(new Object[]{Boolean.valueOf(this.requested), this.tag}) * 31;
        return Arrays.hashCode(this.data) + prefix;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requested ? 1 : 0);
        parcelio.ParcelWriter.writeByteArray(parcel, 2, this.data, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.tag, false);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
