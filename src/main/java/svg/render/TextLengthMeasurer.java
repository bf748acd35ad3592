/*
 * Text visitor that sums each chunk's advance width, measured with the renderer's current fill
 * paint, into length, which starts at 0.
 */
package svg.render;

import app.analytics.IoUtils;

public final class TextLengthMeasurer extends IoUtils
{
    public final SvgRenderer renderer;
    public float length;
    
    public TextLengthMeasurer(final SvgRenderer renderer) {
        this.renderer = renderer;
        this.length = 0.0f;
    }
    
    @Override
    public final void processText(final String s) {
        this.length += ((PaintState)this.renderer.state).fillPaint.measureText(s);
    }
}
