/*
 * Describes one keyed point on a motion path: its time, box geometry, easing curve and custom
 * attributes. loadFrom fills it from a ViewConstraint, compareTo sorts points by time, and two
 * helpers turn coded values into coordinates. Both helpers use codes 1 to 4, which are the indices
 * of x, y, width and height in ATTRIBUTE_NAMES.
 */
package app.motion;

import java.util.LinkedHashMap;
import java.util.Set;

import constraints.AttributeValue;
import constraints.MotionSpec;
import constraints.ViewConstraint;

import easing.EasingCurve;

public final class MotionPathPoint implements Comparable {
    public EasingCurve curve;
    public float height;
    public float rotation;
    public float time;
    public float width;
    public float x;
    public float y;

    public static final String[] ATTRIBUTE_NAMES = new String[]{"position", "x", "y", "width", "height", "pathRotate"};
    public final LinkedHashMap attributes = new LinkedHashMap<>();
    public double[] splineSlopes = new double[18];
    public double[] splineValues = new double[18];
    public int curveType = 0;
    public int id = -1;
    public float pivot = Float.NaN;

    /**
     * Uses a tolerance of 1e-6 and treats NaN as a value of its own: two NaNs do not differ, but
     * NaN against any number does.
     */
    public static boolean differs(float a, float b) {
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return Float.isNaN(a) != Float.isNaN(b);
        }
        return Math.abs(a - b) > 1.0E-6f;
    }

    /**
     * Picks values from sv by the codes in tv, where later entries win and absent codes stay 0,
     * then writes x + width·t and y + height·h into xv; x=10, width=20, t=0.5 gives 20.
     */
    public static void computePosition(float t, float h, float[] xv, int[] tv, double[] sv, double[] dv) {
        float cx = 0f;
        float cy = 0f;
        float cw = 0f;
        float ch = 0f;
        for (int i = 0; i < tv.length; i++) {
            float value = (float) sv[i];
            double slope = dv[i];
            int type = tv[i];
            if (type == 1) {
                cx = value;
            } else if (type == 2) {
                cy = value;
            } else if (type == 3) {
                cw = value;
            } else if (type == 4) {
                ch = value;
            }
        }
        float ax = cx - ((0.0f * cw) / 2.0f);
        float ay = cy - ((0.0f * ch) / 2.0f);
        xv[0] = ((ax + (cw * 1.0f)) * t) + ((1.0f - t) * ax) + 0.0f;
        xv[1] = ((ay + (ch * 1.0f)) * h) + ((1.0f - h) * ay) + 0.0f;
    }

    /**
     * Does the same code lookup, but absent codes fall back to this point's own fields; x=10 and
     * width=20 write 20 at data[offset].
     */
    public final void fillPosition(int[] attr, double[] value, float[] data, int offset) {
        float cx = this.x;
        float cy = this.y;
        float cw = this.width;
        float ch = this.height;
        for (int i = 0; i < attr.length; i++) {
            float value2 = (float) value[i];
            int type = attr[i];
            if (type == 1) {
                cx = value2;
            } else if (type == 2) {
                cy = value2;
            } else if (type == 3) {
                cw = value2;
            } else if (type == 4) {
                ch = value2;
            }
        }
        // Center of the box described by position and size.
        data[offset] = (cw / 2.0f) + cx + 0.0f;
        data[offset + 1] = (ch / 2.0f) + cy + 0.0f;
    }

    /**
     * Custom attributes of type 5 are skipped; a key already in attributes keeps its place and
     * takes the new value.
     */
    public final void loadFrom(ViewConstraint c) {
        this.curve = EasingCurve.of(c.motion.easing);
        MotionSpec motion = c.motion;
        this.id = motion.id;
        this.pivot = motion.pivot;
        this.curveType = motion.curveType;

        for (String key : (Set<String>) c.customAttributes.keySet()) {
            AttributeValue spec = (AttributeValue) c.customAttributes.get(key);
            if (spec.type != 5) {
                this.attributes.put(key, spec);
            }
        }
    }

    /**
     * Orders by time alone, so sorting puts points in time order; Float.compare ranks NaN after
     * every number.
     */
    @Override
    public final int compareTo(Object o) {
        return Float.compare(this.time, ((MotionPathPoint) o).time);
    }
}
