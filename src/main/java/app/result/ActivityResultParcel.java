/*
 * Parcelable holding an activity result: request code, result code and an Intent. writeToParcel
 * emits them as fields 1, 2 and 3, and each int is preceded by a_2.J with that field number and 4;
 * CREATOR is a ResultParcelCreator of kind 0.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import parcel.ParcelableBase;

public final class ActivityResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new ResultParcelCreator(0);
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResultParcel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from a_2.E is handed to a_2.H after the last field is written.
        int headerStart = a_2.E(parcel, 20293);
        int code = this.requestCode;
        a_2.J(parcel, 1, 4);
        parcel.writeInt(code);
        int result = this.resultCode;
        a_2.J(parcel, 2, 4);
        parcel.writeInt(result);
        a_2.y(parcel, 3, this.data, i);
        a_2.H(parcel, headerStart);
    }
}
