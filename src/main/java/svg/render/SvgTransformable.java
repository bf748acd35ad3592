/*
 * Implemented by elements that take a transform matrix, among them SvgGroup, SvgImage and
 * SvgConditionalElement.
 */
package svg.render;

import android.graphics.Matrix;

public interface SvgTransformable
{
    void setTransform(final Matrix transform);
}
