/*
 * Wraps a single int status value as a parcelable with value-based equals and hashCode. It is
 * written to a Parcel as id 1 with a 4-byte header.
 */
package identity.credential;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ObjectChecks;

import java.util.Arrays;

public final class StatusCode extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<StatusCode> CREATOR = new creators.IndexedCreator(28);
    public final int value;

    public StatusCode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StatusCode)) {
            return false;
        }
        // Both values are boxed and compared through ObjectChecks.equal; any other type, or null,
        // is unequal.
        return ObjectChecks.equal(Integer.valueOf(this.value), Integer.valueOf(((StatusCode) obj).value));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        parcelio.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
