/*
 * Keeps two views of the fragment's binding in step with a toggle: the LinearLayout cast from g is
 * enabled only while checked, and the MaterialCardView cast from h is dimmed when unchecked.
 */
package app.icon.picker;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import checks.ArgChecks;

public final class MaskCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final IconBannerFragment fragment;

    public MaskCheckedListener(IconBannerFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        com.bumptech.glide.c_2 binding = fragment.binding;
        if (binding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }

        ((LinearLayout) binding.g).setEnabled(flag);
        binding = fragment.binding;
        {
            if (binding == null) {
                ArgChecks.throwUninitialized("binding");
                throw null;
            }
            // For example, unchecked gives alpha 0.5, and checked restores 1.0.
            float alpha = flag ? 1.0F : 0.5F;
            ((MaterialCardView) binding.h).setAlpha(alpha);
            return;
        }
    }
}
