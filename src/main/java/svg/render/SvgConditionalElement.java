/*
 * Base SVG element holding the conditional-processing sets (required features, required
 * extensions, system languages, required formats), an id and a transform, exposed through plain
 * getters and setters. Every field starts null, and each getter returns null until its setter
 * runs, so callers must treat null as an absent attribute. Setters store the passed set object
 * itself, so later changes to that set show through the getters.
 */
package svg.render;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SvgConditionalElement extends SvgElement implements SvgTransformable, SvgConditional
{
    public HashSet requiredFeatures;
    public String elementId;
    public HashSet requiredExtensions;
    public HashSet systemLanguages;
    public HashSet requiredFormats;
    /**
     * No getter exists for this; readers use the public field directly.
     */
    public Matrix transform;
    
    public SvgConditionalElement() {
        this.requiredFeatures = null;
        this.elementId = null;
        this.requiredExtensions = null;
        this.systemLanguages = null;
        this.requiredFormats = null;
        this.transform = null;
    }
    
    @Override
    public final Set getRequiredFeatures() {
        return this.requiredFeatures;
    }
    
    @Override
    public final void setElementId(final String elementId) {
        this.elementId = elementId;
    }
    
    @Override
    public final void setRequiredFeatures(final HashSet requiredFeatures) {
        this.requiredFeatures = requiredFeatures;
    }
    
    @Override
    public final void setRequiredExtensions(final HashSet requiredExtensions) {
        this.requiredExtensions = requiredExtensions;
    }
    
    @Override
    public final void setSystemLanguages(final HashSet systemLanguages) {
        this.systemLanguages = systemLanguages;
    }
    
    @Override
    public final void setRequiredFormats(final HashSet requiredFormats) {
        this.requiredFormats = requiredFormats;
    }
    
    /**
     * Replaces any earlier matrix; passing null clears it.
     */
    @Override
    public final void setTransform(final Matrix transform) {
        this.transform = transform;
    }
    
    @Override
    public final Set getRequiredExtensions() {
        return this.requiredExtensions;
    }
    
    @Override
    public final String getElementId() {
        return this.elementId;
    }
    
    @Override
    public final Set getSystemLanguages() {
        return this.systemLanguages;
    }
    
    @Override
    public final Set getRequiredFormats() {
        return this.requiredFormats;
    }
}
