package any.box.c.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

/** View binding of layout fragment_icon_editor: the root and the views the icon editor uses. */
public final class FragmentIconEditorBinding {
    public final FrameLayout root;
    public final FrameLayout adFrame;
    public final Slider borderSlider;
    public final FrameLayout cards;
    public final RecyclerView history;
    public final AppCompatImageView iconColor;
    public final Slider iconScale;
    public final MaterialCheckBox lockCheckBox;
    public final LinearLayout lockLayout;
    public final MaterialButton lockSettings;
    public final AppCompatImageView maskBorderColor;
    public final AppCompatImageView maskColor;
    public final RecyclerView maskList;
    public final Slider maskSlider;
    public final AppCompatImageView pickIcon;
    public final MaterialButton style;

    public FragmentIconEditorBinding(FrameLayout root, FrameLayout adFrame, Slider borderSlider, FrameLayout cards, RecyclerView history,
            AppCompatImageView iconColor, Slider iconScale, MaterialCheckBox lockCheckBox, LinearLayout lockLayout,
            MaterialButton lockSettings, AppCompatImageView maskBorderColor, AppCompatImageView maskColor,
            RecyclerView maskList, Slider maskSlider, AppCompatImageView pickIcon, MaterialButton style) {
        this.root = root;
        this.adFrame = adFrame;
        this.borderSlider = borderSlider;
        this.cards = cards;
        this.history = history;
        this.iconColor = iconColor;
        this.iconScale = iconScale;
        this.lockCheckBox = lockCheckBox;
        this.lockLayout = lockLayout;
        this.lockSettings = lockSettings;
        this.maskBorderColor = maskBorderColor;
        this.maskColor = maskColor;
        this.maskList = maskList;
        this.maskSlider = maskSlider;
        this.pickIcon = pickIcon;
        this.style = style;
    }
}
