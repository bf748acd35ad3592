/*
 * Draws one of two kinds of target through a single Drawable. Kind 0 renders the SVG document held
 * in an O4.e_2, sized to the canvas. Any other kind paints the drawables of an ActionBarContainer.
 * Kind and target are fixed at construction and must agree, because draw and getOutline cast
 * target according to kind. Alpha and color filter calls have no effect.
 */
package app.icon;

import K3.B0_2;
import K3.D0;
import K3.G_2;
import K3.W_2;
import K3.X_2;
import K3.t_2;
import K3.u_2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.widget.ActionBarContainer;

import java.util.Stack;

import n7.k_2;

/**
 * Generic delegating drawable.
 */
public final class DelegatingDrawable extends Drawable {
    public final Object target;
    public final int kind;

    /**
     * target must be an O4.e_2 when kind is 0 and an ActionBarContainer otherwise, or the cast in
     * draw throws ClassCastException.
     */
    public DelegatingDrawable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void setAlpha(int alpha) {
        switch (kind) {
            case 0:
            case 1:
        }
    }

    private final void setAlphaLevel(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (kind) {
            case 0:
            case 1:
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                k_2.e("canvas", canvas);
                O4.e_2 obj = (O4.e_2) this.target;
                // The viewport starts as the whole canvas; for example, a 200 by 100 canvas gives
                // 0,0 to 200x100.
                u_2 viewport = new u_2(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
                D0 renderer = new D0(0);

                renderer.r_3 = canvas;
                renderer.s = obj;
                X_2 loQsvg = (X_2) obj.r;
                // A document with no root only logs a warning and leaves the canvas untouched.
                if (loQsvg == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
                } else {
                    u_2 rootViewBox = loQsvg.o;
                    t_2 parentStyles = loQsvg.n;
                    // A fresh state is set up from W_2.a(), its f is cleared and its h forced to
                    // false, and then a copy is pushed onto stack u. The stacks w and v start
                    // empty, and each draw builds a new D0, so no state carries over from an
                    // earlier draw.
                    renderer.t = new B0_2();
                    renderer.u = new Stack();
                    renderer.h0((B0_2) renderer.t, W_2.a());
                    B0_2 stackTop = (B0_2) renderer.t;
                    stackTop.f = null;
                    stackTop.h = false;
                    ((Stack) renderer.u).push(new B0_2(stackTop));
                    renderer.w = new Stack();
                    renderer.v = new Stack();
                    // When the document sets d, that value replaces the h that was just forced to
                    // false.
                    Boolean canvasAntiAlias = loQsvg.d;
                    if (canvasAntiAlias != null) {
                        ((B0_2) renderer.t).h = canvasAntiAlias;
                    }

                    // e0 runs before the render call and d0 runs after it.
                    renderer.e0();
                    u_2 initialViewport = new u_2(viewport);
                    // A width or height given by the document replaces the canvas size through b,
                    // which receives the renderer and the current dimension. Without them, d and e
                    // stay at the canvas size, for example 200 and 100.
                    G_2 logoWidth = loQsvg.r;
                    if (logoWidth != null) {
                        initialViewport.d = logoWidth.b(renderer, initialViewport.d);
                    }

                    G_2 logoHeight = loQsvg.s;
                    if (logoHeight != null) {
                        initialViewport.e = logoHeight.b(renderer, initialViewport.e);
                    }

                    // Renders the root with the adjusted viewport, its viewBox o and its styles n.
                    renderer.U(loQsvg, initialViewport, rootViewBox, parentStyles);
                    renderer.d0();
                }

                return;
            // Every non-zero kind reaches this branch, while getOutline treats only kind 1 this
            // way.
            default:
                ActionBarContainer this_ = (ActionBarContainer) this.target;
                // When w is set, only v is painted; otherwise t is painted first and u over it,
                // the latter only when x is also set. Null drawables are skipped.
                if (this_.w) {
                    Drawable splitDrawable = this_.v;
                    if (splitDrawable != null) {
                        splitDrawable.draw(canvas);
                    }
                } else {
                    Drawable background = this_.t;
                    if (background != null) {
                        background.draw(canvas);
                    }

                    Drawable it = this_.u;
                    if (it != null && this_.x) {
                        it.draw(canvas);
                    }

                }
        }
    }

    private final void setTintFilter(ColorFilter filter) {
    }

    private final void updateLevel(int level) {
    }

    private final void setOverlayFilter(ColorFilter filter) {
    }

    @Override
    public void getOutline(Outline outline) {
        Drawable background;
        switch (this.kind) {
            // Kind 0 and any kind other than 1 fall back to the default Drawable outline.
            default:
                super.getOutline(outline);
                break;
            case 1:
                ActionBarContainer this_ = (ActionBarContainer) this.target;
                // Copies the outline of v when w is set, and of t otherwise. If the chosen
                // drawable is null, the outline is left as passed in.
                if (this_.w) {
                    if (this_.v != null) {
                        background = this_.v;
                        background.getOutline(outline);
                    }
                } else {
                    background = this_.t;
                    if (background != null) {
                        background.getOutline(outline);
                        return;
                    }
                }
        }
    }
}
