/*
 * Builds and maintains a MaterialButton's layered background, and reshapes, recolors or re-insets
 * it in place. rebuildBackground creates a tinted, stroked fill shape over a surface-colored shape
 * and wraps both in an InsetDrawable. It uses the insets fields and adds a ripple whose mask is
 * another shape from the same appearance model, storing the root in layerDrawable.
 * getMaterialShape and getShapeLayer find the inner drawables by fixed layer indices in that root.
 * Each update method reads the layers through them, so all of them do nothing until the first
 * rebuild has run.
 */
package app.button;

import viewcompat.ViewCompat;
import viewcompat.ViewPropertyTags;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import color.MaterialColors;

import graphics.DrawableCompat;

import ripple.InsetMaskDrawable;
import ripple.RippleState;
import ripple.RippleUtils;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeLayer;
import shape.ShapeAppearanceModel;

public final class ButtonBackgroundHelper {
    /**
     * Set to true regardless of SDK level in the static block, so the RippleDrawable layout is the
     * one built and navigated.
     */
    public static final boolean hasRippleSupport;
    /**
     * True on SDK 22 and below, where updateShapeAppearance rebuilds the whole background instead
     * of mutating the existing shapes.
     */
    public static final boolean isLegacyApi;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public ColorStateList fillColor;
    public int strokeWidth;
    public Drawable rippleMask;
    public boolean surfaceColorEnabled;
    /**
     * Root of the last built background, or null before the first rebuild; every layer lookup
     * starts here.
     */
    public LayerDrawable layerDrawable;
    public int elevation;
    public int cornerRadius;
    public boolean checkable;
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    /**
     * While true, updatePadding and updateShapeAppearance change state without calling
     * rebuildBackground.
     */
    public boolean inUpdate;
    public boolean pending;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        surfaceColorEnabled = false; inUpdate = false; pending = false;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    static {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        hasRippleSupport = true;
        isLegacyApi = sdkInt <= 22;
    }

    /**
     * With two layers this returns index 1; with three or more it returns index 2. For a
     * RippleDrawable built here that is the mask after the inset content; with fewer than two
     * layers the result is null.
     */
    public final MaterialShapeLayer getShapeLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() <= 2) {
                Drawable contentLayer = this.layerDrawable.getDrawable(1);
                return (MaterialShapeLayer) contentLayer;
            }

            Drawable contentLayer = this.layerDrawable.getDrawable(2);
            return (MaterialShapeLayer) contentLayer;
        }

        return null;
    }

    /**
     * On the ripple path, layer 0 of the root is the InsetDrawable, whose inner LayerDrawable is
     * {background, foreground}. So true picks index 0, the surface shape, and false picks index 1,
     * the tinted fill shape.
     */
    public final MaterialShapeDrawable getMaterialShape(boolean isSurfaceColor) {
        LayerDrawable layerDrawable = this.layerDrawable;
        MaterialShapeDrawable template;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) return null;

        if (hasRippleSupport) {
            Drawable drawable = this.layerDrawable.getDrawable(0);
            InsetDrawable insetContent = (InsetDrawable) drawable;

            drawable = insetContent.getDrawable();
            LayerDrawable materialCap = (LayerDrawable) drawable;

            int layer = !isSurfaceColor ? 1 : 0;
            template = (MaterialShapeDrawable) materialCap.getDrawable(layer);
        } else {
            int layer = !isSurfaceColor ? 1 : 0;
            template = (MaterialShapeDrawable) this.layerDrawable.getDrawable(layer);
        }

        return template;
    }

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        MaterialShapeDrawable materialBackground;
        MaterialShapeDrawable materialSurface;

        // On legacy SDKs the model is applied by a full rebuild. Padding is read first and written
        // back afterwards, so installing the new background does not leave the button's padding
        // changed.
        if (isLegacyApi && !inUpdate) {
            WeakHashMap tags = ViewPropertyTags.tags;
            View materialView = this.button;
            int start = ViewCompat.getPaddingStart(materialView);

            int top = materialView.getPaddingTop();

            int end = ViewCompat.getPaddingEnd(materialView);

            int bottom = materialView.getPaddingBottom();

            rebuildBackground();
            ViewCompat.setPaddingRelative(materialView, start, top, end, bottom);
            return;
        }

        // Outside that path each existing shape receives the new model directly; any lookup that
        // returns null is skipped.
        if (getMaterialShape(false) != null) {
            materialBackground = getMaterialShape(false);
            materialBackground.setShapeAppearanceModel(shapeAppearance);
        }

        if (getMaterialShape(true) != null) {
            materialSurface = getMaterialShape(true);
            materialSurface.setShapeAppearanceModel(shapeAppearance);
        }

        if (getShapeLayer() != null) {
            MaterialShapeLayer materialLayer = getShapeLayer();
            materialLayer.setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Shifts the top and bottom padding by the change in inset so content keeps its offset from
     * the drawn shape. For example, padding top 20, old insetTop 4 and new 10 give a top padding
     * of 26.
     */
    public final void updatePadding(int newTop, int newBottom) {
        WeakHashMap tags = ViewPropertyTags.tags;
        View nativeView = this.button;
        int left = ViewCompat.getPaddingStart(nativeView);

        int layoutTop = nativeView.getPaddingTop();

        int layoutEnd = ViewCompat.getPaddingEnd(nativeView);

        int layoutBottom = nativeView.getPaddingBottom();

        int prevTop = this.insetTop;
        int prevBottom = this.insetBottom;
        this.insetTop = newTop;
        this.insetBottom = newBottom;

        // While inUpdate is set, only the stored insets and the padding change, and the background
        // keeps its old insets until a later rebuild.
        if (!inUpdate) rebuildBackground();

        ViewCompat.setPaddingRelative(nativeView, left, layoutTop + newTop - prevTop, layoutEnd, layoutBottom + newBottom - prevBottom);
    }

    public final void rebuildBackground() {
        // The fill shape takes the tint list and optional tint mode, then stroke width and
        // fillColor.
        MaterialShapeDrawable foreground = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton button = this.button;
        foreground.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(foreground, this.backgroundTint);

        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) DrawableCompat.setTintMode(foreground, mode);

        float stroke = this.strokeWidth;
        ColorStateList borderColors = this.fillColor;

        foreground.drawableState.strokeWidth = stroke;

        foreground.invalidateSelf();
        foreground.p(borderColors);

        // The under-layer starts transparent. Its fill is colorSurface when surfaceColorEnabled,
        // otherwise color 0, which is also transparent.
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        background.setTint(0);

        stroke = this.strokeWidth;

        int startColor;
        if (this.surfaceColorEnabled) startColor = MaterialColors.getColor(button, R.attr.colorSurface);
        else startColor = 0;

        background.drawableState.strokeWidth = stroke;
        background.invalidateSelf();

        ColorStateList fillTint = ColorStateList.valueOf(startColor);
        background.p(fillTint);

        Drawable installedDrawable;
        if (hasRippleSupport) {
            MaterialShapeDrawable rippleMaskShape = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleMask = rippleMaskShape;
            DrawableCompat.g(rippleMaskShape, -1);
            ColorStateList rippleColors = RippleUtils.a(this.rippleColor);

            // Order matters: index 0 is the surface shape and index 1 the fill shape, which is
            // what getMaterialShape assumes.
            Drawable[] items = {background, foreground};
            LayerDrawable layers = new LayerDrawable(items);

            int inset_left = this.insetLeft;
            int inset_top = this.insetTop;
            int inset_right = this.insetRight;
            int inset_bottom = this.insetBottom;
            InsetDrawable insetLayers = new InsetDrawable(layers, inset_left, inset_top, inset_right, inset_bottom);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetLayers, this.rippleMask);
            installedDrawable = rippleDrawable;
            // Must be assigned before setInternalBackground and the getMaterialShape call below,
            // because the lookup reads this field.
            this.layerDrawable = rippleDrawable;
        } else {
            MaterialShapeDrawable rippleMaskShape = new MaterialShapeDrawable(this.shapeAppearance);
            RippleState rippleState = new RippleState();
            rippleState.delegate = rippleMaskShape;
            rippleState.shouldDrawDelegate = false;
            InsetMaskDrawable compatRipple = new InsetMaskDrawable(rippleState);

            this.rippleMask = compatRipple;

            ColorStateList rippleColor = RippleUtils.a(this.rippleColor);
            DrawableCompat.setTintList(compatRipple, rippleColor);

            Drawable[] items = {background, foreground, compatRipple};
            LayerDrawable currentLayer = new LayerDrawable(items);
            this.layerDrawable = currentLayer;

            int inset_left = this.insetLeft;
            int inset_top = this.insetTop;
            int inset_right = this.insetRight;
            int inset_bottom = this.insetBottom;
            InsetDrawable compatBackground = new InsetDrawable(currentLayer, inset_left, inset_top, inset_right, inset_bottom);
            installedDrawable = compatBackground;
        }

        button.setInternalBackground(installedDrawable);

        // Only the fill shape found in the new stack receives the elevation value.
        MaterialShapeDrawable finalComponent = getMaterialShape(false);
        if (finalComponent != null) {
            int elevation = this.elevation;
            finalComponent.k(elevation);
        }
    }

    /**
     * Reapplies stroke width and colors to the existing shapes without rebuilding. It stops early
     * if no background has been built yet, and only the surface shape reads surfaceColorEnabled.
     */
    public final void updateColors() {
        MaterialShapeDrawable primaryDrawable = getMaterialShape(false);
        MaterialShapeDrawable secondaryDrawable = getMaterialShape(true);

        if (primaryDrawable == null) return;

        float widthInPixels = this.strokeWidth;
        ColorStateList tintOverride = this.fillColor;
        primaryDrawable.drawableState.strokeWidth = widthInPixels;
        primaryDrawable.invalidateSelf();
        primaryDrawable.p(tintOverride);

        if (secondaryDrawable == null) return;

        widthInPixels = this.strokeWidth;
        int baseColor = this.surfaceColorEnabled ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;

        secondaryDrawable.drawableState.strokeWidth = widthInPixels;
        secondaryDrawable.invalidateSelf();

        tintOverride = ColorStateList.valueOf(baseColor);
        secondaryDrawable.p(tintOverride);
    }
}
