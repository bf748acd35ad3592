/*
 * run() gives binding.label focus, selects all its text so that typing replaces it, and asks for
 * the soft keyboard; kind is kept but does not change what run() does.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import any.box.c.databinding.LayoutInputBinding;

/** Focuses the input of a text dialog, selects its text and shows the keyboard (kind 1: the label dialog). */
public final class InputFocusRunnable implements Runnable {
    public final int kind;
    public final LayoutInputBinding binding;

    public InputFocusRunnable(int kind, LayoutInputBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        EditText input = binding.label;
        input.requestFocus();
        input.selectAll();
        // Focus comes first because showSoftInput acts only on the focused view; SHOW_IMPLICIT is
        // a request the system may decline.
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
