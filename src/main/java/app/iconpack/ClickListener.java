/*
 * Adapts an IconPickerCallback to a click listener, so that each click passes the clicked view to
 * the callback's invoke.
 */
package app.iconpack;

import android.view.View;

import app.icon.picker.IconPickerCallback;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final IconPickerCallback callback;

    public ClickListener(IconPickerCallback iconPickerCallback, int kind) {
        this.kind = kind;
        this.callback = iconPickerCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 and every other kind make the same call, so the kind value does not change what a
        // click does here.
        switch (this.kind) {
            case 0:
                this.callback.invoke(view);
                return;
            default:
                this.callback.invoke(view);
                return;
        }
    }
}
