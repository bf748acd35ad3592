/*
 * Image element with an href, position and size lengths and an optional transform, null until set;
 * its aspect-ratio handling comes from AspectRatioContainer, and it reports the tag name image.
 */
package svg.render;

import android.graphics.Matrix;

public final class SvgImage extends AspectRatioContainer implements SvgTransformable
{
    public String href;
    public SvgLength posX;
    public SvgLength posY;
    public SvgLength width;
    public SvgLength height;
    public Matrix transform;
    
    public SvgImage() {
        this.transform = null;
    }
    
    @Override
    public final String getTagName() {
        return "image";
    }
    
    @Override
    public final void setTransform(final Matrix transform) {
        this.transform = transform;
    }
}
