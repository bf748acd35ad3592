package app.flow;

import E.g0_2;

import android.os.Build;

import androidx.compose.ui.platform.o0_2;

import s.U_2;
import s.W_2;
import s.Y;

public final class MagnifierLambda extends n7.l_2 implements m7.c_2 {
    public final int kind;
    public final C0.b_2 density;
    public final g0_2 state;

    public MagnifierLambda(C0.b_2 density, g0_2 state, int kind) {
        super(1);
        this.kind = kind;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                C0.f_2 sizeArg = (C0.f_2) p0;
                long rawSize = sizeArg.a;
                C0.b_2 densityArg = this.density;
                float w = C0.f_2.b(rawSize);
                float h = C0.f_2.a(rawSize);
                // Width and height are converted separately and packed into one long, so a 100 by
                // 50 size is stored as the converted pair.
                long packed = a.a_2.a(densityArg.I(w), densityArg.I(h));
                C0.i_2 newSize = new C0.i_2(packed);
                g0_2 targetState = this.state;
                targetState.setValue(newSize);
                return a7.n_2.a;
            }
            default: {
                m7.a_2 center = (m7.a_2) p0;
                n7.k_2.e("center", center);
                Q.j_2 base = Q.j_2.b;
                s.O_2 style = s.O_2.d;
                C0.b_2 density = this.density;
                g0_2 state = this.state;
                SwitchLambda magLambda = new SwitchLambda(0, center);
                // Shares this instance's density and state, so size reports from the magnifier
                // update the same state.
                MagnifierLambda sizeLambda = new MagnifierLambda(density, state, 0);
                o0.q_2 magnifier = s.N_2.a;
                s.r_2 platform = s.r_2.s;
                n7.k_2.e("style", style);
                androidx.compose.ui.platform.n_2 noop = androidx.compose.ui.platform.n_2.D;
                int os = Build.VERSION.SDK_INT;
                Q.m_2 mag;
                // Below API 28 the magnifier element is skipped and mag is just the base modifier.
                if (os >= 28) {
                    if (os < 28) {
                        throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                    }
                    // Exactly API 28 gets W_2.a and any later level gets Y.a.
                    U_2 platformMagnifier = os == 28 ? W_2.a : Y.a;
                    mag = com.google.android.gms.internal.play_billing.B.l(base, new s.M_2(magLambda, platform, sizeLambda, platformMagnifier, style));
                } else {
                    mag = base;
                }
                Q.m_2 result = o0_2.a(base, noop, mag);
                return result;
            }
        }
    }
}
