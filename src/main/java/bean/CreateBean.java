/*
 * Carries a shortcut's label, launch intent and icon record between fragments as a Parcelable.
 * Only label, intent and iconBean are written. createFromParcel reads them back in the same order
 * and goes through the constructor, so searchKey and query are rebuilt from the label rather than
 * stored.
 */
package bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import any.box.shortcut.database.create.CreateIconBean;

/**
 * The shortcut being created: its label, the intent it launches and its saved icon. It is passed
 * between the create-shortcut fragments as an argument.
 */
public final class CreateBean implements Parcelable {
    public final String label;
    public final Intent intent;
    public final CreateIconBean iconBean;
    /** The text icon suggestions are searched by: the label. */
    public final String searchKey;
    public final String query;

    public CreateBean(String label, Intent intent, CreateIconBean iconBean) {
        this.label = label;
        this.intent = intent;
        this.iconBean = iconBean;
        this.searchKey = label;
        // query starts out equal to the label as well; for example, label "Mail" gives searchKey
        // and query "Mail".
        this.query = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(intent, flags);
        dest.writeParcelable(iconBean, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<CreateBean> CREATOR = new Creator<CreateBean>() {
        @Override
        public CreateBean createFromParcel(Parcel source) {
            // The reads must follow writeToParcel's order (string, intent, icon bean); any other
            // order misreads the parcel.
            String label = source.readString();
            // Each parcelable is read with its class's loader so that the app's own CreateIconBean
            // class can be found.
            Intent intent = source.readParcelable(Intent.class.getClassLoader());
            CreateIconBean iconBean = source.readParcelable(CreateIconBean.class.getClassLoader());
            return new CreateBean(label, intent, iconBean);
        }

        @Override
        public CreateBean[] newArray(int size) {
            return new CreateBean[size];
        }
    };

    @Override
    public String toString() {
        return "CreateBean(label=" + label + ", intent=" + intent + ", iconBean=" + iconBean + ')';
    }
}
