/*
 * Base for SVG gradient elements: holds the gradient's units, href, transform and spread method,
 * and keeps its stop children in stops in the order they were added.
 */
package svg.render;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends SvgElementBase implements SvgContainer
{
    public Boolean boundingBoxUnits;
    public String href;
    public Matrix gradientTransform;
    public int spreadMethod;
    public ArrayList stops;
    
    public GradientElement() {
        this.stops = new ArrayList();
    }
    
    @Override
    public final void addChild(final SvgNode node) throws SvgParseException {
        // Any child other than a GradientStop aborts parsing with SvgParseException.
        if (!(node instanceof GradientStop)) {
            throw new SvgParseException("Gradient elements cannot contain " + node + " elements.");
        }
        this.stops.add(node);
    }
    
    @Override
    public final List getChildren() {
        // Returns the live list, so changes made by the caller change this element's stops.
        return this.stops;
    }
}
