/*
 * Wraps one mandatory PendingIntent so it can be written into a Parcel as field 1.
 */
package identity.credential;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder extends parcelable.SafeParcelBase {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new creators.IndexedCreator(27);
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        // A null intent fails at once with NullPointerException, so pendingIntent is never null
        // after construction.
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        }
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginObject(20293, parcel);
        // The incoming flags i are passed on to the intent's own parcel write.
        parcelio.ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i, false);
        parcelio.ParcelWriter.endObject(header, parcel);
    }
}
