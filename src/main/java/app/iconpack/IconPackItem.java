/*
 * An immutable, parcelable record naming an icon-pack drawable, its owner and the package and
 * activity it maps to. All four strings are checked non-null when it is built and are written to a
 * Parcel in declaration order.
 */
package app.iconpack;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ArgChecks;
import parcel.BeanCreator;

public final class IconPackItem implements Parcelable {
    public static final Parcelable.Creator<IconPackItem> CREATOR = new BeanCreator<>(14);
    public final String packageName;
    public final String activityName;
    public final String drawableName;
    public final String ownerName;

    public IconPackItem(String packageName, String activityName, String drawableName, String ownerName) {
        // The labels passed here are the names a failure message reports, not the field names.
        ArgChecks.checkParameter("pkg", packageName);
        ArgChecks.checkParameter("activity", activityName);
        ArgChecks.checkParameter("drawable", drawableName);
        ArgChecks.checkParameter("owner", ownerName);
        this.packageName = packageName;
        this.activityName = activityName;
        this.drawableName = drawableName;
        this.ownerName = ownerName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ArgChecks.checkParameter("dest", dest);
        // A Parcel must be read in the order it was written, so any reader has to take the four
        // strings in this sequence.
        dest.writeString(this.packageName);
        dest.writeString(this.activityName);
        dest.writeString(this.drawableName);
        dest.writeString(this.ownerName);
    }
}
