/*
 * Static lookup from the SVG preserveAspectRatio alignment keywords to AspectAlignment constants,
 * filled once when the class loads. Keys must match exactly, case included, so an unknown or
 * differently cased string gets null from HashMap.get.
 */
package svg.render;

import java.util.HashMap;

public abstract class AspectRatioAlignments
{
    /**
     * Raw map of String to AspectAlignment with ten entries: none, plus the nine combinations of x
     * and y min, mid and max.
     */
    public static final HashMap ALIGNMENTS;
    
    static {
        ALIGNMENTS = new HashMap(10);
        AspectRatioAlignments.ALIGNMENTS.put("none", AspectAlignment.none);
        AspectRatioAlignments.ALIGNMENTS.put("xMinYMin", AspectAlignment.xMinYMin);
        AspectRatioAlignments.ALIGNMENTS.put("xMidYMin", AspectAlignment.xMidYMin);
        AspectRatioAlignments.ALIGNMENTS.put("xMaxYMin", AspectAlignment.xMaxYMin);
        AspectRatioAlignments.ALIGNMENTS.put("xMinYMid", AspectAlignment.xMinYMid);
        AspectRatioAlignments.ALIGNMENTS.put("xMidYMid", AspectAlignment.xMidYMid);
        AspectRatioAlignments.ALIGNMENTS.put("xMaxYMid", AspectAlignment.xMaxYMid);
        AspectRatioAlignments.ALIGNMENTS.put("xMinYMax", AspectAlignment.xMinYMax);
        AspectRatioAlignments.ALIGNMENTS.put("xMidYMax", AspectAlignment.xMidYMax);
        AspectRatioAlignments.ALIGNMENTS.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}
