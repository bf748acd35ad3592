/*
 * TextWatcher whose reaction after an edit is chosen by kind. Kind 0 enables a dialog's positive
 * button, kind 1 publishes a search query together with the current page, and kind 2 turns typed
 * hex into a colour for a picker view. All other kinds do nothing after an edit, and every kind
 * does nothing in beforeTextChanged and onTextChanged. target is cast to the type the kind
 * expects, so a mismatched pair throws ClassCastException on the first edit.
 */
package app.shortcut;

import app.iconpack.SearchBinding;

import lanlatec.ui.LanlaTecFragment;

import colorpicker.ColorPickerFragment;

import any.box.c.databinding.FragmentColorPickBinding;

import androidx.appcompat.app.AlertDialog;

import checks.ArgChecks;

import kotlin.Pair;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.text.CharsKt;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            // getButton(-1) is DialogInterface.BUTTON_POSITIVE. The button stays enabled only
            // while the text is non-empty, so a null or cleared field disables it.
            case 0:
                ((AlertDialog) this.target).getButton(-1).setEnabled(editable != null && editable.length() > 0);
                return;
            case 1:
                // A null editable publishes nothing, so the last posted query stays in place.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        LanlaTecFragment lanlaTecFragment = (LanlaTecFragment) this.target;
                        MutableLiveData mutableLiveData = lanlaTecFragment.searchTextData;
                        // Both fields must be set before the watcher fires. throwUninitialized
                        // throws, so the following throw null is never reached.
                        if (mutableLiveData == null) {
                            ArgChecks.throwUninitialized("searchTextData");
                            throw null;
                        }
                        SearchBinding searchBinding = lanlaTecFragment.binding;
                        if (searchBinding == null) {
                            ArgChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The query is paired with the ViewPager2 page shown now, so observers can
                        // tell which page it belongs to. postValue delivers on the main thread,
                        // and rapid posts may collapse into the last one.
                        Integer currentItem = ((ViewPager2) searchBinding.first).getCurrentItem();
                        mutableLiveData.postValue(new Pair(currentItem, text));
                    }
                }
                return;
            case 2: {
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
                FragmentColorPickBinding rootBinding = colorPickerFragment.rootBinding;
                if (rootBinding == null) {
                    ArgChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // Only text typed while the hex field has focus is parsed; edits made while it is
                // not focused leave the picker untouched.
                if (((EditText) rootBinding.simpleColorPick.cpvHex).isFocused()) {
                    String string = String.valueOf(editable);
                    // red stays 0 for every form that does not set it. A non-hex character makes
                    // an Integer.parseInt call below throw NumberFormatException, which this
                    // method does not catch.
                    int red = 0;
                    // A leading "#" is dropped before the digits are counted, so "#FF0000" and
                    // "FF0000" parse the same.
                    if (StringsKt.startsWith(string, "#", false)) {
                        string = string.substring(1);
                        ArgChecks.checkExpression("substring(...)", string);
                    }
                    // The hex text's length decides how it splits into alpha, red, green and blue
                    int length = string.length();
                    // Alpha starts opaque at 255. Only the 7- and 8-digit forms and over-long text
                    // replace it.
                    int alpha = 255;
                    int blue;
                    int green;
                    // Empty text gives opaque black, argb(255, 0, 0, 0).
                    if (length == 0) {
                        blue = 0;
                        green = 0;
                    } else if (string.length() > 2) {
                        // Three digits are read as one digit per channel with no doubling, so
                        // "F80" gives red 15, green 8 and blue 0.
                        if (string.length() == 3) {
                            String substring = string.substring(0, 1);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            red = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(1, 2);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring2, 16);
                            String substring3 = string.substring(2, 3);
                            ArgChecks.checkExpression("substring(...)", substring3);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring3, 16);
                        } else if (string.length() == 4) {
                            String substring = string.substring(0, 2);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(2, 4);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring2, 16);
                        } else if (string.length() == 5) {
                            String substring = string.substring(0, 1);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            red = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(1, 3);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring2, 16);
                            String substring3 = string.substring(3, 5);
                            ArgChecks.checkExpression("substring(...)", substring3);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring3, 16);
                        } else if (string.length() == 6) {
                            String substring = string.substring(0, 2);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            red = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(2, 4);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring2, 16);
                            String substring3 = string.substring(4, 6);
                            ArgChecks.checkExpression("substring(...)", substring3);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring3, 16);
                        } else if (string.length() == 7) {
                            String substring = string.substring(0, 1);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            alpha = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(1, 3);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            red = Integer.parseInt(substring2, 16);
                            String substring3 = string.substring(3, 5);
                            ArgChecks.checkExpression("substring(...)", substring3);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring3, 16);
                            String substring4 = string.substring(5, 7);
                            ArgChecks.checkExpression("substring(...)", substring4);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring4, 16);
                        } else if (string.length() != 8) {
                            red = -1;
                            blue = -1;
                            green = -1;
                            alpha = -1;
                        } else {
                            String substring = string.substring(0, 2);
                            ArgChecks.checkExpression("substring(...)", substring);
                            CharsKt.checkRadix(16);
                            alpha = Integer.parseInt(substring, 16);
                            String substring2 = string.substring(2, 4);
                            ArgChecks.checkExpression("substring(...)", substring2);
                            CharsKt.checkRadix(16);
                            red = Integer.parseInt(substring2, 16);
                            String substring3 = string.substring(4, 6);
                            ArgChecks.checkExpression("substring(...)", substring3);
                            CharsKt.checkRadix(16);
                            green = Integer.parseInt(substring3, 16);
                            String substring4 = string.substring(6, 8);
                            ArgChecks.checkExpression("substring(...)", substring4);
                            CharsKt.checkRadix(16);
                            blue = Integer.parseInt(substring4, 16);
                        }
                    } else {
                        CharsKt.checkRadix(16);
                        blue = Integer.parseInt(string, 16);
                        green = 0;
                    }
                    // The channels are packed into one int. The picker is updated only when that
                    // int differs from its current colour, so retyping the same colour changes
                    // nothing.
                    int argb = Color.argb(alpha, red, green, blue);
                    FragmentColorPickBinding rootBinding2 = colorPickerFragment.rootBinding;
                    // rootBinding is read again before each use, so each read is checked again.
                    if (rootBinding2 == null) {
                        ArgChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    if (argb != ((ColorPickerView) rootBinding2.simpleColorPick.cpvColorPickerView).getColor()) {
                        // The ignore flag is set before setColor, so it is already in place while
                        // the picker handles the new colour. The true argument asks
                        // ColorPickerView to notify its colour listener.
                        colorPickerFragment.setIgnoreTextChange(true);
                        FragmentColorPickBinding rootBinding3 = colorPickerFragment.rootBinding;
                        if (rootBinding3 == null) {
                            ArgChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        ((ColorPickerView) rootBinding3.simpleColorPick.cpvColorPickerView).setColor(argb, true);
                    }
                }
                return;
            }
            case 3:
                return;
            case 4:
                // Kinds 4 and above were Material's own text-field watchers; the library keeps
                // its own.
                return;
            default: {
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No kind reacts before the text changes; this watcher acts only in afterTextChanged.
        switch (kind) {
            case 3:
            case 4:
                return;
            case 2:
                return;
            case 1:
                return;
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence typed, int i, int i2, int i3) {
        switch (kind) {
            case 3: {
                // Kind 3 was appcompat SearchView's own query watcher; the library keeps its own.
                return;
            }
            default:
                return;
        }
    }
}
