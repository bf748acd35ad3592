/*
 * Saves a checkable view's checked flag across a Parcel. writeToParcel appends it after the
 * superclass state, and the Parcel constructor reads it back in the same order after super.
 */
package app.button;

import parcelables.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.BaseSavedState;

public final class CheckableSavedState extends BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new ParcelableCreator(5);
    public boolean checked;

    public CheckableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        if (loader == null) CheckableSavedState.class.getClassLoader();

        // Only the value 1 restores true; any other stored int gives false.
        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }

    public CheckableSavedState(Parcelable superState) { super(superState); }
}
