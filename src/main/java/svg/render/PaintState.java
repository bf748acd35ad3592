/*
 * Renderer drawing state: a fill Paint and a stroke Paint, their enable flags, fill and stroke
 * PickerFragment values, an anti-alias flag and an SvgStyle. The no-argument constructor sets up
 * defaults. The copy constructor gives the copy its own Paint objects, built from the source's,
 * and a clone of the source's style. TextLengthMeasurer and TextPathMeasurer measure text with the
 * fillPaint of the renderer's current state.
 */
package svg.render;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class PaintState
{
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final SvgStyle style;
    public boolean antiAlias;
    public boolean fillEnabled;
    public PickerFragment fill;
    public PickerFragment stroke;
    public boolean strokeEnabled;
    
    public PaintState(final PaintState paintState) {
        this.fillEnabled = paintState.fillEnabled;
        this.strokeEnabled = paintState.strokeEnabled;
        this.fillPaint = new Paint(paintState.fillPaint);
        this.strokePaint = new Paint(paintState.strokePaint);
        // A null fill or stroke stays null in the copy.
        final PickerFragment fill = paintState.fill;
        if (fill != null) {
            this.fill = new PickerFragment(fill);
        }
        final PickerFragment stroke = paintState.stroke;
        if (stroke != null) {
            this.stroke = new PickerFragment(stroke);
        }
        this.antiAlias = paintState.antiAlias;
        SvgStyle copiedStyle;
        try {
            copiedStyle = (SvgStyle)paintState.style.clone();
        }
        catch (final CloneNotSupportedException ex) {
            // If cloning fails, the error is logged and the copy starts from the default style
            // instead.
            Log.e("SVGAndroidRenderer", "Unexpected clone error", (Throwable)ex);
            copiedStyle = SvgStyle.defaultStyle();
        }
        this.style = copiedStyle;
    }
    
    public PaintState() {
        (this.fillPaint = new Paint()).setFlags(193);
        // Both paints get identical flags, hinting and typeface and differ only in FILL versus
        // STROKE style.
        this.fillPaint.setHinting(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setTypeface(Typeface.DEFAULT);
        (this.strokePaint = new Paint()).setFlags(193);
        this.strokePaint.setHinting(0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(Typeface.DEFAULT);
        this.style = SvgStyle.defaultStyle();
    }
}
