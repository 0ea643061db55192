/*
 * Wraps a single enabled flag as a parcelable value with content-based equals and hashCode. It is
 * written to a Parcel as id 1, a 4-byte header followed by 1 or 0. SignInRequestBundle requires
 * one as its tokenOptions.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanFlagParams extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<BooleanFlagParams> CREATOR = new ParcelableCreator(3);
    public final boolean enabled;

    public BooleanFlagParams(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another BooleanFlagParams with the same flag is equal; null or any other type gives
        // false.
        if (!(obj instanceof BooleanFlagParams)) {
            return false;
        }
        return this.enabled == ((BooleanFlagParams) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
