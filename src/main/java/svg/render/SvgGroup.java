/*
 * Group container with an optional transform, null until set, reporting the tag name group;
 * getTagName is not final, so subclasses may report another name.
 */
package svg.render;

import android.graphics.Matrix;

public class SvgGroup extends ConditionalContainer implements SvgTransformable
{
    public Matrix transform;
    
    public SvgGroup() {
        this.transform = null;
    }
    
    @Override
    public String getTagName() {
        return "group";
    }
    
    @Override
    public final void setTransform(final Matrix transform) {
        this.transform = transform;
    }
}
