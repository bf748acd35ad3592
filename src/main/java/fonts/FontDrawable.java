/*
 * Draws a single string in a chosen Typeface as a Drawable. setIcon and setColorList change the
 * paint and invalidate, so the host redraws. draw fits the glyph to the current bounds on each
 * call rather than keeping a text size. The paint starts white (colour -1) and centre-aligned.
 */
package fonts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Draws one glyph of an icon font, centred and scaled to fill the bounds. The intrinsic size is
 * 24dp square.
 */
public final class FontDrawable extends Drawable {
    public final Paint paint;
    public final int size;
    public Typeface typeface;
    public String glyph;

    public FontDrawable(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(-1);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // 24 dp rounded to pixels; for example, density 2.625 gives 63.
        this.size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        this.glyph = "";
    }

    /** Draws the glyph in the list's default colour. */
    public void setColorList(ColorStateList colors) {
        // Only the default colour is used, so state changes in the list leave the colour as it is.
        this.paint.setColor(colors.getDefaultColor());
        invalidateSelf();
    }

    public void setIcon(Typeface typeface, String glyph) {
        this.typeface = typeface;
        this.glyph = glyph;
        this.paint.setTypeface(typeface);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Zero-sized bounds or no glyph draw nothing.
        if (glyph == null || glyph.isEmpty() || bounds.isEmpty()) {
            return;
        }
        // Size the text to the bounds' height, then shrink it until it also fits the width.
        paint.setTextSize(bounds.height());
        float width = paint.measureText(glyph);
        if (width > bounds.width()) {
            // Example: 96×96 bounds where the text at size 96 measures 120 wide gives 96 × 96 /
            // 120 = 76.8.
            paint.setTextSize(bounds.height() * bounds.width() / width);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so this centres the span between ascent and descent on the
        // middle; ascent -80 and descent 20 with centre 48 give baseline 78.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(glyph, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyph's pixels are painted.
        return PixelFormat.TRANSLUCENT;
    }
}
