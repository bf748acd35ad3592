/*
 * Dialog click listener that dismisses its dialog for any nonzero mode and leaves it open for mode
 * 0.
 */
package app.shortcut;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final int mode;

	public DismissClickListener(int mode) {
    	this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
    	if (mode != 0) {
        	dialogInterface.dismiss();
    	}
	}
}
