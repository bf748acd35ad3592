/*
 * Ellipse element with centre and radius lengths, each null until set, reported under the tag name
 * ellipse.
 */
package svg.render;

public final class SvgEllipse extends SvgConditionalElement
{
    public SvgLength cx;
    public SvgLength cy;
    public SvgLength rx;
    public SvgLength ry;
    
    @Override
    public final String getTagName() {
        return "ellipse";
    }
}
