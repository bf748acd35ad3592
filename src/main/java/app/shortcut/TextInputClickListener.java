/*
 * Dialog click listener that reads the input field's text, converts it to a String and hands it to
 * the confirm action. The clicked button and its index are ignored.
 */
package app.shortcut;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import any.box.c.databinding.LayoutInputBinding;

import app.icon.picker.IconBindingAction;

public final class TextInputClickListener implements DialogInterface.OnClickListener {
	public final IconBindingAction onConfirm;
	public final LayoutInputBinding inputHolder;

	public TextInputClickListener(IconBindingAction iconBindingAction, LayoutInputBinding textInputBinding) {
    	this.onConfirm = iconBindingAction;
    	this.inputHolder = textInputBinding;
	}

	@Override
	public final void onClick(
    	DialogInterface dialogInterface,
    	int i) {
    		this.onConfirm.invoke(String.valueOf(((TextInputEditText) this.inputHolder.label).getText()));
		}
}
