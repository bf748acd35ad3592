package app.ads;

import android.graphics.Bitmap;

import app.ads2.AdState;

public final class BitmapCheck extends n7.h_2 implements m7.f_2 {
    @Override
    public final Object B(Object first, Object second, Object third) {
        Bitmap bitmap = (Bitmap) first;
        String str = (String) second;
        f.m_2 target = (f.m_2) third;
        // All three arguments must be non-null; the null checks run before any other work.
        n7.k_2.e("p0", bitmap);
        n7.k_2.e("p1", str);
        n7.k_2.e("p2", target);
        ((AdManager) this.r).getClass();
        AdState.shouldShowAds();
        // Returns false for every input, whatever the ad state.
        return Boolean.FALSE;
    }

    public BitmapCheck(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
