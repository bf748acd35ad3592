/*
 * Image view that draws its image as a tinted icon clipped to a chosen mask shape, on a coloured
 * mask fill inside a coloured border ring. onDraw renders each layer into its own full-size
 * offscreen bitmap, then composites them onto the view canvas in order: ring, fill, icon. The
 * shape comes from a drawable looked up by maskId in MaskCatalog.maskIndex. onSizeChanged and
 * setMaskId rasterise that drawable to maskBitmap at the view's size, and onDraw needs it whenever
 * the mask is on. Most setters store a value and call invalidate.
 */
package any.box.shortcut.create;

import app.icon.picker.MaskCatalog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import androidx.core.graphics.drawable.DrawableKt;

import java.util.HashMap;

import checks.ArgChecks;

public final class IconView extends AppCompatImageView {
    /**
     * Its alpha byte becomes the ring's opacity. The default 0 is fully transparent, so no ring
     * shows.
     */
    public int borderColor;
    /**
     * Ring thickness as a fraction of maskScale; the fill and the clipped icon shrink by the same
     * fraction. At 0 the cut-out covers the whole outer shape, so no ring is left.
     */
    public float borderSize;
    /**
     * When true, onDraw skips the mask, fill and ring and draws only the icon layer. setMaskId
     * sets it from whether the id equals "mask_null".
     */
    public boolean disableMask;
    /**
     * ARGB tint used only when tintAble; -1 is opaque white, 0xFFFFFFFF.
     */
    public int iconColor;
    public float iconScale;
    /**
     * Mask shape at the view's full size, drawn at the origin so it covers the view before any
     * centre scaling; null until a size is known.
     */
    public Bitmap maskBitmap;
    public Drawable maskDrawable;
    public int maskColor;
    public String maskId;
    public float maskScale;
    public Paint paint;
    /**
     * DST_IN keeps the icon's pixels only where the mask layer has coverage, weighted by the
     * mask's alpha.
     */
    public final Paint maskPaint;
    public final Paint tintPaint;
    public boolean tintAble;

    /**
     * Starts with mask "MASK_0", whose drawable resource id is read from MaskCatalog.maskIndex;
     * maskBitmap stays unset until onSizeChanged supplies a size.
     */
    public IconView(Context context) {
        super(context, null);
        this.iconColor = -1;
        this.tintAble = true;
        this.maskColor = -1;
        this.maskId = "MASK_0";
        this.maskScale = 1.0f;
        this.iconScale = 1.0f;
        ArgChecks.checkParameter("context", context);
        Resources resources = getContext().getResources();
        String str = this.maskId;
        Object obj = ((HashMap) MaskCatalog.maskIndex.getValue()).get(str);
        ArgChecks.checkNotNull(obj);
        int intValue = ((Number) obj).intValue();
        this.maskDrawable = ResourcesCompat.getDrawable(resources, intValue, null);
        this.paint = new Paint(1);
        this.tintPaint = new Paint(1);
        this.maskPaint = new Paint(1);
        this.paint.setAntiAlias(true);
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Inflation constructor with the same defaults and mask lookup as the single-argument one.
     */
    public IconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.iconColor = -1;
        this.tintAble = true;
        this.maskColor = -1;
        this.maskId = "MASK_0";
        this.maskScale = 1.0f;
        this.iconScale = 1.0f;
        ArgChecks.checkParameter("context", context);
        Resources resources = getContext().getResources();
        String str = this.maskId;
        Object obj = ((HashMap) MaskCatalog.maskIndex.getValue()).get(str);
        ArgChecks.checkNotNull(obj);
        int intValue = ((Number) obj).intValue();
        this.maskDrawable = ResourcesCompat.getDrawable(resources, intValue, null);
        this.paint = new Paint(1);
        this.tintPaint = new Paint(1);
        this.maskPaint = new Paint(1);
        this.paint.setAntiAlias(true);
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final float getBorderSize() {
        return this.borderSize;
    }

    public final boolean getDisableMask() {
        return this.disableMask;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final float getIconScale() {
        return this.iconScale;
    }

    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public final int getMaskColor() {
        return this.maskColor;
    }

    public final Drawable getMaskDrawable() {
        return this.maskDrawable;
    }

    public final String getMaskId() {
        return this.maskId;
    }

    public final float getMaskScale() {
        return this.maskScale;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final boolean getTintAble() {
        return this.tintAble;
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        ArgChecks.checkParameter("canvas", canvas);
        // Layer 1 captures the normal ImageView rendering offscreen so it can be tinted and
        // masked. Each draw allocates new full-size ARGB_8888 bitmaps: two always, and three more
        // when the mask is on. Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        ArgChecks.checkExpression("createBitmap(...)", bitmapCreateBitmap2);
        Canvas canvas5 = new Canvas(bitmapCreateBitmap2);
        canvas5.scale(1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas5);
        // Layer 2 is the icon: layer 1 redrawn at iconScale about the centre. For example,
        // iconScale 0.5 in a 200 px view fits it into the middle 100 px.
        Bitmap bitmapCreateBitmap3 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        ArgChecks.checkExpression("createBitmap(...)", bitmapCreateBitmap3);
        Canvas canvas6 = new Canvas(bitmapCreateBitmap3);
        float f = this.iconScale;
        int width = getWidth();
        int height = getHeight();
        int iSave = canvas6.save();
        canvas6.scale(f, f, width / 2.0f, height / 2.0f);
        try {
            if (this.tintAble) {
                // SRC_IN with the opaque tint repaints every visible icon pixel in that colour and
                // keeps the icon's shape; the tint's own alpha is applied through the paint. For
                // example, iconColor 0x80FF0000 gives filter colour 0xFFFF0000 with paint alpha
                // 128, a half-transparent red.
                int iWithAlpha = ColorUtils.setAlphaComponent(this.iconColor, 255);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                Paint paint = this.tintPaint;
                paint.setColorFilter(new PorterDuffColorFilter(iWithAlpha, mode));
                paint.setAlpha(this.iconColor >>> 24);
                canvas6.drawBitmap(bitmapCreateBitmap2, 0.0f, 0.0f, paint);
                paint.setColorFilter(null);
                paint.setAlpha(255);
            } else {
                canvas6.drawBitmap(bitmapCreateBitmap2, 0.0f, 0.0f, (Paint) null);
            }
        } finally {
            // Restoring here keeps the iconScale transform off the mask composite, so the mask is
            // sized only by its own scale.
            canvas6.restoreToCount(iSave);
        }
        if (!this.disableMask) {
            // Clip the icon to the mask shape, inset by the border size
            Bitmap bitmapCreateBitmap4 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            ArgChecks.checkExpression("createBitmap(...)", bitmapCreateBitmap4);
            Canvas canvas7 = new Canvas(bitmapCreateBitmap4);
            Paint paint2 = new Paint(1);
            paint2.setAntiAlias(true);
            float f2 = this.maskScale;
            float f3 = this.borderSize;
            float width2 = getWidth() / 2.0f;
            float height2 = getHeight() / 2.0f;
            int iSave2 = canvas7.save();
            // The mask is shrunk by borderSize so the icon sits inside the ring, whose inner edge
            // is at maskScale * (1 - borderSize). maskScale 1.0 with borderSize 0.1 gives 0.9.
            canvas7.scale(f2 * (1 - f3), f2 * (1 - f3), width2, height2);
            try {
                Bitmap bitmap = this.maskBitmap;
                // The mask must already be rasterised, by onSizeChanged or setMaskId, whenever
                // disableMask is false.
                ArgChecks.checkNotNull(bitmap);
                canvas7.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
            } finally {
                canvas7.restoreToCount(iSave2);
            }
            // Drawn unscaled onto the icon layer with DST_IN, cutting the icon to the inset mask
            // shape.
            canvas6.drawBitmap(bitmapCreateBitmap4, 0.0f, 0.0f, this.maskPaint);
        }
        if (!this.disableMask) {
            // Border ring: the mask in the border colour with a smaller copy cut out of it
            Bitmap bitmapCreateBitmap5 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            ArgChecks.checkExpression("createBitmap(...)", bitmapCreateBitmap5);
            Canvas canvas8 = new Canvas(bitmapCreateBitmap5);
            Paint paint3 = new Paint(1);
            int iSave3 = canvas8.save();
            try {
                float f4 = this.maskScale;
                float width3 = canvas8.getWidth() / 2.0f;
                float height3 = canvas8.getHeight() / 2.0f;
                int iSave4 = canvas8.save();
                // Outer edge of the ring: the whole mask at maskScale, filled in the border colour
                // at that colour's alpha.
                canvas8.scale(f4, f4, width3, height3);
                try {
                    int iWithAlpha2 = ColorUtils.setAlphaComponent(this.borderColor, 255);
                    PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                    paint3.setColorFilter(new PorterDuffColorFilter(iWithAlpha2, mode2));
                    paint3.setAlpha(this.borderColor >>> 24);
                    Bitmap bitmap2 = this.maskBitmap;
                    ArgChecks.checkNotNull(bitmap2);
                    canvas8.drawBitmap(bitmap2, 0.0f, 0.0f, paint3);
                    // Alpha goes back to 255 so the cut-out erases the inner area completely. With
                    // a border alpha of 128 left on the paint, it would only half-erase it.
                    paint3.setColorFilter(null);
                    paint3.setAlpha(255);
                    float f5 = this.borderSize;
                    float width4 = canvas8.getWidth() / 2.0f;
                    float height4 = canvas8.getHeight() / 2.0f;
                    int iSave5 = canvas8.save();
                    // This scale stacks on maskScale, so the cut-out lands at maskScale * (1 -
                    // borderSize), the same size as the fill. A circular mask filling a 200 px
                    // view, with maskScale 1.0 and borderSize 0.1, leaves a 10 px ring.
                    canvas8.scale(1 - f5, 1 - f5, width4, height4);
                    try {
                        // DST_OUT erases the destination wherever this copy is opaque, leaving
                        // only the ring.
                        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        Bitmap bitmap3 = this.maskBitmap;
                        ArgChecks.checkNotNull(bitmap3);
                        canvas8.drawBitmap(bitmap3, 0.0f, 0.0f, paint3);
                        paint3.setColorFilter(null);
                        paint3.setAlpha(255);
                        paint3.setXfermode(null);
                    } finally {
                        canvas8.restoreToCount(iSave5);
                    }
                } finally {
                    canvas8.restoreToCount(iSave4);
                }
            } finally {
                canvas8.restoreToCount(iSave3);
            }
            // The ring is drawn first, so the fill and the icon that follow sit above it.
            canvas.drawBitmap(bitmapCreateBitmap5, 0.0f, 0.0f, this.paint);
            // Mask background in the mask colour
            Bitmap bitmapCreateBitmap6 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            ArgChecks.checkExpression("createBitmap(...)", bitmapCreateBitmap6);
            Canvas canvas9 = new Canvas(bitmapCreateBitmap6);
            Paint paint4 = new Paint(1);
            paint4.setAntiAlias(true);
            float f7 = this.maskScale;
            float f8 = this.borderSize;
            float width5 = getWidth() / 2.0f;
            float height5 = getHeight() / 2.0f;
            int iSave6 = canvas9.save();
            // The fill uses the same inset scale as the ring's cut-out, so it fits exactly inside
            // the ring.
            canvas9.scale(f7 * (1 - f8), f7 * (1 - f8), width5, height5);
            try {
                int iWithAlpha3 = ColorUtils.setAlphaComponent(this.maskColor, 255);
                PorterDuff.Mode mode3 = PorterDuff.Mode.SRC_IN;
                paint4.setColorFilter(new PorterDuffColorFilter(iWithAlpha3, mode3));
                paint4.setAlpha(this.maskColor >>> 24);
                Bitmap bitmap4 = this.maskBitmap;
                ArgChecks.checkNotNull(bitmap4);
                canvas9.drawBitmap(bitmap4, 0.0f, 0.0f, paint4);
                paint4.setColorFilter(null);
                paint4.setAlpha(255);
            } finally {
                canvas9.restoreToCount(iSave6);
            }
            canvas.drawBitmap(bitmapCreateBitmap6, 0.0f, 0.0f, this.paint);
            canvas.drawBitmap(bitmapCreateBitmap3, 0.0f, 0.0f, this.paint);
            return;
        }
        // With the mask off, only the icon layer reaches the view, with no clipping, fill or ring.
        canvas.drawBitmap(bitmapCreateBitmap3, 0.0f, 0.0f, this.paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = this.maskDrawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        Drawable drawable2 = this.maskDrawable;
        this.maskBitmap = drawable2 != null ? DrawableKt.toBitmap(drawable2, w, h, null) : null;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public final void setBorderSize(float borderSize) {
        this.borderSize = borderSize;
        invalidate();
    }

    /**
     * Does not call invalidate, so the change shows only at the next redraw.
     */
    public final void setDisableMask(boolean disableMask) {
        this.disableMask = disableMask;
    }

    public final void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        invalidate();
    }

    public final void setIconScale(float iconScale) {
        this.iconScale = iconScale;
        invalidate();
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
    }

    public final void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    /**
     * Neither rebuilds maskBitmap nor invalidates; the new drawable is rasterised at the next
     * onSizeChanged.
     */
    public final void setMaskDrawable(Drawable maskDrawable) {
        this.maskDrawable = maskDrawable;
    }

    /**
     * The id is looked up in MaskCatalog.maskIndex even when it is "mask_null". The bitmap is
     * rebuilt here only if the view already has a size; otherwise onSizeChanged builds it.
     */
    public final void setMaskId(String maskId) {
        this.maskId = maskId;
        this.disableMask = maskId.equals("mask_null");
        invalidate();
        Resources resources = getContext().getResources();
        Object obj = ((HashMap) MaskCatalog.maskIndex.getValue()).get(this.maskId);
        ArgChecks.checkNotNull(obj);
        int intValue = ((Number) obj).intValue();
        this.maskDrawable = ResourcesCompat.getDrawable(resources, intValue, null);
        if (getWidth() > 0 && getHeight() > 0) {
            Drawable drawable = this.maskDrawable;
            this.maskBitmap = drawable != null ? DrawableKt.toBitmap(drawable, getWidth(), getHeight(), null) : null;
        }
        invalidate();
    }

    public final void setMaskScale(float maskScale) {
        this.maskScale = maskScale;
        invalidate();
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setTintAble(boolean tintAble) {
        this.tintAble = tintAble;
        invalidate();
    }

    /**
     * These empty overrides make setScaleX and setScaleY leave the view's scale unchanged; sizing
     * goes through iconScale and maskScale instead.
     */
    @Override // android.view.View
    public void setScaleX(float scaleX) {
    }

    @Override // android.view.View
    public void setScaleY(float scaleY) {
    }
}
