/*
 * Parcelable saved state that adds an expanded flag and a selected position to the superclass
 * state. The parcel constructor reads the fields in the order writeToParcel writes them:
 * superclass state, position, then the flag as an int.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;
import savedstate.SavedStateBase;

public final class SavedState extends SavedStateBase {
	public boolean expanded;
	public int selectedPosition;

	public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(1);

	public SavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		this.selectedPosition = source.readInt();
		this.expanded = source.readInt() != 0;
	}

	public SavedState(Parcelable superState) {
		super(superState);
	}

	@Override  // android.os.Parcelable
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.superState, flags);
		dest.writeInt(this.selectedPosition);
		// Any nonzero value reads back as true, so writing 1 or 0 is enough.
		dest.writeInt(this.expanded ? 1 : 0);
	}
}
