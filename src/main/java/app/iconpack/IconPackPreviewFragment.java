/*
 * Fragment that previews one icon pack described by a string array passed under the "data"
 * argument. onCreateView inflates the layout and binds its four required child views into binding.
 * onViewCreated then loads the image at index 2 with Glide and shows the name at index 0. It also
 * links both install views to one IconPickerCallback built from the same array, so binding must be
 * set before onViewCreated runs.
 */
package app.iconpack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import any.box.c.R;
import checks.ArgChecks;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.material.button.MaterialButton;

import app.constraint.IconPackPreviewBinding;
import app.dialog.MenuTintFragment;
import app.icon.picker.IconPickerCallback;

public final class IconPackPreviewFragment extends MenuTintFragment {
    /**
     * Set only in onCreateView; each read in onViewCreated goes through
     * ArgChecks.throwUninitialized if the field is still null.
     */
    public IconPackPreviewBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecks.checkParameter("inflater", inflater);
        View root = inflater.inflate(R.layout.fragment_icon_pack_preview, null, false);
        // id is updated before each lookup, so when a view is absent, id still holds that view's
        // id for the exception below.
        int id = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (appCompatImageView != null) {
            id = R.id.install;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
            if (linearLayoutCompat != null) {
                id = R.id.install_button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (materialButton != null) {
                    id = R.id.label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (textView != null) {
                        // The root itself is cast to ConstraintLayout; only the four children are
                        // looked up by id.
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        IconPackPreviewBinding newBinding = new IconPackPreviewBinding();
                        newBinding.icon = appCompatImageView;
                        newBinding.install = linearLayoutCompat;
                        newBinding.installButton = materialButton;
                        newBinding.label = textView;
                        this.binding = newBinding;
                        ArgChecks.checkExpression("getRoot(...)", constraintLayout);
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any of the four children is missing; the message names the first missing
        // id, for example the install id when only the icon exists.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        final Bundle arguments = getArguments();
        // With no arguments or no "data" array, the view keeps its layout defaults and no click
        // listeners are set.
        if (arguments != null) {
            String[] stringArray = arguments.getStringArray("data");
            if (stringArray != null) {
                IconPackPreviewBinding iconPackPreviewBinding = this.binding;
                if (iconPackPreviewBinding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                // Index 2 of the array is what Glide loads into the icon view; an array with fewer
                // than three elements throws here.
                RequestBuilder request = Glide.with((AppCompatImageView) iconPackPreviewBinding.icon).load(stringArray[2]);
                IconPackPreviewBinding iconPackPreviewBinding1 = this.binding;
                if (iconPackPreviewBinding1 == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                request.into((AppCompatImageView) iconPackPreviewBinding1.icon);
                IconPackPreviewBinding iconPackPreviewBinding2 = this.binding;
                if (iconPackPreviewBinding2 == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) iconPackPreviewBinding2.label).setText(stringArray[0]);
                // One callback of kind 6 holding the whole array is shared by both listeners, so
                // tapping the install row or its button runs the same action.
                IconPickerCallback callback = new IconPickerCallback(6, stringArray);
                IconPackPreviewBinding iconPackPreviewBinding3 = this.binding;
                if (iconPackPreviewBinding3 == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayoutCompat) iconPackPreviewBinding3.install).setOnClickListener(new ClickListener(callback, 0));
                IconPackPreviewBinding iconPackPreviewBinding4 = this.binding;
                if (iconPackPreviewBinding4 != null) {
                    ((MaterialButton) iconPackPreviewBinding4.installButton).setOnClickListener(new ClickListener(callback, 1));
                } else {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }
}
