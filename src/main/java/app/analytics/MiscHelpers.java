/*
 * Static helpers with no fields and so no shared state. They fall into four groups:
 * view-visibility conversions and updates logged as fragment special effects, drawing helpers that
 * resolve default arguments from a bit mask before delegating to a drawing scope,
 * integer-code-to-name lookups for app, lifecycle, work, network, HTTP and analytics states, and
 * small string builders. In the mask-taking drawing helpers, a set bit replaces the matching
 * argument with a fixed value.
 */
package app.analytics;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.v9;
import com.google.android.gms.internal.ads.yj;

import java.util.Iterator;

public abstract class MiscHelpers {
    // #region View Visibility
    public static int visibilityToState(int v) {
        return switch (v) {                     // Convert View visibility to a state code (2 VISIBLE, 3 GONE, 4 INVISIBLE)
            case View.VISIBLE -> 2;
            case View.INVISIBLE -> 4;
            case View.GONE -> 3;
            default -> throw new IllegalArgumentException(v9.w(v, "Unknown visibility "));
        };
    }

    /**
     * The operation type is first mapped to a switch index. Index 0 detaches the view from its
     * parent, and indices 1 to 3 set VISIBLE, GONE and INVISIBLE. Any other index leaves the view
     * untouched. Log lines are written only when FragmentManager verbose logging is on.
     */
    public static final void applyVisibility(View v, final int operationType) {
        switch (r.h_2.f(operationType)) {
            case 0 -> {
                ViewGroup container = (ViewGroup) v.getParent();
                // A view with no parent has nothing to be removed from, so it is left as is.
                if (container != null) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + v + " from container " + container);
                    }
                    container.removeView(v);
                }
            }
            case 1 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + v + " to VISIBLE");
                }
                v.setVisibility(View.VISIBLE);
            }
            case 2 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + v + " to GONE");
                }
                v.setVisibility(View.GONE);
            }
            case 3 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + v + " to INVISIBLE");
                }
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Examples: alpha 0 with VISIBLE gives 4; alpha 0 with GONE still gives 3, because the alpha
     * check applies only to visible views; alpha 0.5 with VISIBLE gives 2.
     */
    public static int effectiveVisibilityState(View view) {
        // A visible but fully transparent view counts as invisible
        return ((view.getAlpha() == 0f) && (view.getVisibility() == View.VISIBLE)) ? 4
                : MiscHelpers.visibilityToState(view.getVisibility());
    }

// #endregion View Visibility

    public static boolean satisfiesPredicate(Q.k_2 mod, m7.c_2 predicate) {
        n7.k_2.e("predicate", predicate);
        // The result is cast to Boolean and unboxed, so a non-Boolean result raises
        // ClassCastException and a null result raises NullPointerException.
        return (Boolean) predicate.invoke(mod);
    }

    /**
     * When inner is the shared instance Q.j_2.b, outer is returned unchanged. Otherwise both are
     * wrapped, outer first, in a new Q.f_2.
     */
    public static Q.m_2 combineElements(Q.m_2 outer, Q.m_2 inner) {
        n7.k_2.e("other", inner);
        return (
                inner == Q.j_2.b ? outer : new Q.f_2(outer, inner)
        );
    }

    /**
     * In workStateName's numbering, 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED; every other
     * code counts as not final.
     */
    public static final boolean isFinalState(int finalState) {
        return finalState == 3 ||
                finalState == 4 ||
                finalState == 6;
    }

    /**
     * When bit 4 of the mask is set, the pos argument is ignored and drawCross.M() is used in its
     * place.
     */
    public static void drawWithDefaults(X.d_2 drawCross, long color, float width, long pos, int HIT_REGION) {
        drawCross.o(width, color, (HIT_REGION & 4) != 0 ? drawCross.M() : pos);
    }

    /**
     * The alpha of 1.0 and the style and offset constants are fixed, so only the second and third
     * arguments change what is drawn.
     */
    public static void drawWithBrush(j0.F_2 f, V.d_2 colorSpace, V.q_2 borderColor2) {
        X.b_2 scope = f.q;
        X.f_2 s = X.f_2.b;
        long b = U.b_2.b;
        long p = b;
        scope.q.c.h(colorSpace, p, scope.b(null, s, 1.0f, borderColor2));
    }

    public static void drawStroked(j0.F_2 drawScope, final V.l_2 brush, long end, long paintColor, float shadow, float alpha, int paint) {

        // Bit 64 of the mask discards the alpha argument and uses full opacity, 1.0.
        if ((paint & 64) != 0) {
            alpha = 1.0f;
        }

        // Reuse the scope's stroke paint, creating it on first use
        X.b_2 b = drawScope.q;
        V.n_2 q = b.q.c;
        F.e_2 strokePaint = b.t;
        if (strokePaint == null) {
            strokePaint = V.B.e();
            strokePaint.z(1);
            b.t = strokePaint;
        }
        brush.a(alpha, b.r.g(), strokePaint);

        // Bring the remaining paint settings to the values used for this stroke
        if (!n7.k_2.a((V.q_2) strokePaint.u, null)) {
            strokePaint.t(null);
        }

        if (strokePaint.r_3 != 3) {
            strokePaint.p(3);
        }

        Paint widthPaint = (Paint) strokePaint.s;
        n7.k_2.e("<this>", widthPaint);
        // The stroke width is taken from the shadow parameter, and the paint is written only when
        // its current width differs.
        if (widthPaint.getStrokeWidth() != shadow) {
            strokePaint.y(shadow);
        }

        Paint miterPaint = (Paint) strokePaint.s;
        n7.k_2.e("<this>", miterPaint);
        // The miter limit is always brought to 4, whatever a previous call left on the cached
        // paint.
        if (miterPaint.getStrokeMiter() != 4f) {
            Paint miterTarget = (Paint) strokePaint.s;
            n7.k_2.e("<this>", miterTarget);
            miterTarget.setStrokeMiter(4f);
        }

        if (strokePaint.f() != 0) {
            strokePaint.w();
        }

        if (strokePaint.g() != 0) {
            strokePaint.x(0);
        }

        Paint filterPaint = (Paint) strokePaint.s;
        n7.k_2.e("<this>", filterPaint);
        if (!filterPaint.isFilterBitmap()) {
            strokePaint.u();
        }

        // The cached paint is passed to the draw call only after every setting above has been
        // reset, so state left by an earlier call cannot leak into this stroke.
        q.j(end, paintColor, strokePaint);

    }


    /**
     * Bit 8 of the mask replaces the style argument with X.f_2.b.
     */
    public static void drawWithStyle(X.d_2 ds, V.g g, final V.l_2 brush, float a, X.g s, int v) {
        ds.u(g, brush, a, (v & 8) != 0 ? X.f_2.b : s);
    }

    /**
     * Bit 2 resets topLeft to U.b_2.b. Bit 4 recomputes size as the available size minus topLeft
     * in each of the two packed components. Bit 64 selects 3 instead of 0 for the last argument.
     * Example: a mask of 6 applies both resets, so the rectangle spans from that offset to the far
     * edge.
     */
    public static void drawRectWithOffset(X.d_2 receiver, long color, long topLeft, long size, int empty) {
        topLeft = (empty & 2) != 0 ? U.b_2.b : topLeft;
        if ((empty & 4) != 0) {
            long availableSize = receiver.c();
            size = android.support.v4.media.session.a_2.a(U.e_2.c(availableSize) - U.b_2.c(topLeft), U.e_2.b(availableSize) - U.b_2.d(topLeft));
        }
        receiver.p(color, topLeft, size, X.f_2.b, (empty & 64) != 0 ? 3 : 0);
    }

    /**
     * Maps 1, 2 and 3 to -1, 0 and 2. Any other code throws NullPointerException, because throw
     * null raises one.
     */
    public static int mapCode(int code) {
        return switch (code) {
            case 1 -> -1;
            case 2 -> 0;
            case 3 -> 2;
            default -> throw null;
        };
    }

    /**
     * Codes 2 and 3 select CBC transformations with PKCS7 or PKCS5 padding. Codes outside 1 to 3
     * throw NullPointerException.
     */
    public static String aesTransformation(int padding) {
        return switch (padding) {
            case 1 -> "";
            case 2 -> "AES/CBC/PKCS7Padding";
            case 3 -> "AES/CBC/PKCS5Padding";
            default -> throw null;
        };
    }

    /**
     * Returns 1 to 4 unchanged and throws NullPointerException for anything else, so it only
     * checks the range.
     */
    public static int normalizeType(int settingsCacheKey) {
        return switch (settingsCacheKey) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            default -> throw null;
        };

    }

    /**
     * Unlike the visibility, impact, work and network lookups, an unknown code here throws
     * NullPointerException instead of returning a string.
     */
    public static String appStateName(int appState) {
        return switch (appState) {
            case 1 -> "UNKNOWN";
            case 2 -> "FOREGROUND";
            case 3 -> "BACKGROUND";
            default -> throw null;
        };
    }

    /**
     * Unknown codes give the four-letter string "null", not a Java null. Codes 2 to 4 match the
     * state codes produced by visibilityToState.
     */
    public static String visibilityName(int visibility) {
        return switch (visibility) {
            case 1 -> "REMOVED";
            case 2 -> "VISIBLE";
            case 3 -> "GONE";
            case 4 -> "INVISIBLE";
            default -> "null";
        };
    }

    public static String lifecycleImpactName(int impact) {
        return switch (impact) {
            case 1 -> "NONE";
            case 2 -> "ADDING";
            case 3 -> "REMOVING";
            default -> "null";
        };
    }

    /**
     * Codes outside 1 to 5 throw NullPointerException.
     */
    public static String lifecycleStateName(int state) {
        return switch (state) {
            case 1 -> "INACTIVE";
            case 2 -> "FOREGROUND_RUNNING";
            case 3 -> "FOREGROUND_ENDING";
            case 4 -> "BACKGROUND_RUNNING";
            case 5 -> "BACKGROUND_ENDING";
            default -> throw null;

        };
    }

    public static String workStateName(int state) {
        return switch (state) {
            case 1 -> "ENQUEUED";
            case 2 -> "RUNNING";
            case 3 -> "SUCCEEDED";
            case 4 -> "FAILED";
            case 5 -> "BLOCKED";
            case 6 -> "CANCELLED";
            default -> "null";
        };
    }

    /**
     * Unknown codes give the string "null". Codes 2 and 3 are listed out of order, but each still
     * maps to its own name.
     */
    public static String networkTypeName(int state) {
        return switch (state) {
            case 1 -> "NOT_REQUIRED";
            case 3 -> "UNMETERED";
            case 2 -> "CONNECTED";
            case 4 -> "NOT_ROAMING";
            case 5 -> "METERED";
            case 6 -> "TEMPORARILY_UNMETERED";
            default -> "null";
        };
    }

    /**
     * An index computed from type selects an entry of HttpMethodMap.values, and that entry, not
     * type itself, picks the name. Entries outside 1 to 5 return a real Java null.
     */
    public static final String httpMethodName(int type) {
        return switch (HttpMethodMap.values[r.h_2.f(type)]) {
            case 1 -> "POST";
            case 2 -> "PUT";
            case 3 -> "DELETE";
            case 4 -> "HEAD";
            case 5 -> "GET";
            default -> null;
        };
    }

    /**
     * Codes 1 to 13 map to analytics drop or error messages, and any other code throws
     * NullPointerException.
     */
    public static String analyticsErrorMessage(int reasonCode) {
        return switch (reasonCode) {
            case 1 -> "DoNotDrop";
            case 2 -> "Unique Event Name exceeded";
            case 3 -> "Invalid Event Name";
            case 4 -> "Events count exceeded";
            case 5 -> "Standard events count exceeded";
            case 6 -> "End Timed Event but Start not found";
            case 7 -> "reason unknown";
            case 8 -> "Error count exceeded";
            case 9 -> "Origins count exceeded";
            case 10 -> "Session properties count exceeded";
            case 11 -> "Invalid User Properties Key";
            case 12 -> "User Properties count exceeded";
            case 13 -> "Unique User Properties Key exceeded";
            default -> throw null;
        };
    }

    /**
     * The per-item width is the sum of bitsPerItem and a value derived from delta, multiplied by
     * words. For example, if that derived value is 2, bitsPerItem 6 and words 3 give (6 + 2) * 3 =
     * 24. Large inputs wrap around as int arithmetic does.
     */
    public static int computeLength(long delta, int bitsPerItem, int words) {
        return ((bitsPerItem) + (a7.l_2.a(delta))) * words;
    }

    public static E.n0_2 createPaint(long color, E.d0_2 key) {
        return E.z_2.C(new V.p_2(color), key);
    }

    /**
     * Takes one element from the iterator, so the iterator has advanced on return, and returns a
     * new ClassCastException without throwing it. An exhausted iterator throws
     * NoSuchElementException, and a null element throws NullPointerException.
     */
    public static ClassCastException classCastFor(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Appends to the caller's builder, so the builder is modified, and the returned string
     * includes any text it already held. Example: a builder holding "id=" with 5 and "s" returns
     * "id=5s".
     */
    public static String appendLongAndString(long longValue, String stringValue, StringBuilder builder) {
        return builder.append(longValue).append(stringValue).toString();
    }

    /**
     * Example: "n=" and 3 give "n=3".
     */
    public static String concatLong(final String x, long y) {
        return new StringBuilder(x).append(y).toString();
    }

    /**
     * The fragment is appended through its string form, and a null fragment appears as "null".
     */
    public static String concatFragment(final String prefix, Fragment fragment, final String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Returns the builder instead of a string so the caller can keep appending.
     */
    public static StringBuilder concatThree(final String x, final String joint, final String y) {
        return new StringBuilder(x).append(joint).append(y);
    }

    public static void validateAll(int first, int second, int third, int fourth, int fifth) {
        O7.d_2.c(first);
        O7.d_2.c(second);
        O7.d_2.c(third);
        O7.d_2.c(fourth);
        O7.d_2.c(fifth);
    }

    public static void flushAndClose(V4.N1 entry) {
        entry.i().r();
        entry.k();
    }

    /**
     * The message is the prefix followed by the code in decimal. For example, "Error " and 3 give
     * "Error 3".
     */
    public static void logWithCode(String prefix, String tag, int code) {
        yj.l(tag, (new StringBuilder(prefix)).append(code).toString());
    }
}
