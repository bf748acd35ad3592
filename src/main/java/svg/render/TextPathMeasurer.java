/*
 * Text visitor whose two kinds share one pen position: kind 0 appends each visible chunk's glyph
 * outlines to the caller's Path, and kind 1 grows its own RectF to cover each visible chunk's
 * bounds. Both kinds advance currentX by the chunk's measured width even when the renderer reports
 * it not visible, so later chunks keep their place. shouldDescend decides how a nested textPath is
 * handled: kind 0 skips it with a warning, and kind 1 adds the bounds of the path it references
 * instead of visiting its text.
 */
package svg.render;

import app.analytics.IoUtils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class TextPathMeasurer extends IoUtils
{
    // 0 appends the text outlines to a Path, 1 collects the text bounds in a RectF
    public final int kind;
    public final float baselineY;
    public final SvgRenderer renderer;
    public float currentX;
    /**
     * A Path for kind 0, a RectF for kind 1; processText and shouldDescend cast it by kind.
     */
    public final Object path;
    
    public TextPathMeasurer(final SvgRenderer renderer, final float currentX, final float baselineY, final Path path) {
        this.kind = 0;
        this.renderer = renderer;
        this.currentX = currentX;
        this.baselineY = baselineY;
        this.path = path;
    }
    
    public TextPathMeasurer(final SvgRenderer renderer, final float currentX, final float baselineY) {
        this.kind = 1;
        this.renderer = renderer;
        // Starts empty; RectF.union with an empty rectangle takes the other rectangle as it is, so
        // the first visible chunk sets the bounds.
        this.path = new RectF();
        this.currentX = currentX;
        this.baselineY = baselineY;
    }
    
    @Override
    public final void processText(final String s) {
        switch (this.kind) {
            case 0: {
                if (this.renderer.isVisible()) {
                    final Path textPath = new Path();
                    ((PaintState)this.renderer.state).fillPaint.getTextPath(s, 0, s.length(), this.currentX, this.baselineY, textPath);
                    ((Path)this.path).addPath(textPath);
                }
                // For example, a chunk at currentX 10 that measures 14 wide puts the next chunk at
                // 24.
                this.currentX += ((PaintState)this.renderer.state).fillPaint.measureText(s);
                return;
            }
            default: {
                if (this.renderer.isVisible()) {
                    final Rect rect = new Rect();
                    ((PaintState)this.renderer.state).fillPaint.getTextBounds(s, 0, s.length(), rect);
                    final RectF path = (RectF)this.path;
                    final RectF rectF = new RectF((Rect)rect);
                    // getTextBounds gives bounds relative to an origin on the baseline, so the
                    // offset places them at the pen position.
                    rectF.offset(this.currentX, this.baselineY);
                    path.union(rectF);
                }
                this.currentX += ((PaintState)this.renderer.state).fillPaint.measureText(s);
                return;
            }
        }
    }
    
    @Override
    public final boolean shouldDescend(final TextContentNode node) {
        switch (this.kind) {
            case 0: {
                if (node instanceof TextPathNode) {
                    Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                    return false;
                }
                return true;
            }
            default: {
                if (node instanceof TextPathNode) {
                    final TextPathNode textPath = (TextPathNode)node;
                    final SvgElementBase referenced = node.document.getElementById(textPath.href);
                    if (referenced == null) {
                        // A missing reference only logs a warning and adds nothing to the bounds.
                        SvgRenderer.warn("TextPath path reference '%s' not found", textPath.href);
                    }
                    else {
                        final PathElement pathElement = (PathElement)referenced;
                        final Path outline = new PathConverter(pathElement.pathData).path;
                        final Matrix transform = pathElement.transform;
                        if (transform != null) {
                            // The referenced path's own transform is applied before its bounds are
                            // taken.
                            outline.transform(transform);
                        }
                        final RectF rectF = new RectF();
                        outline.computeBounds(rectF, true);
                        ((RectF)this.path).union(rectF);
                    }
                    // Returns false whether or not the reference was found.
                    return false;
                }
                return true;
            }
        }
    }
}
