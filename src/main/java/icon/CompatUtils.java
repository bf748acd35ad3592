/*
 * Wraps single platform and AndroidX calls in static helpers that forward their arguments and fix
 * the rest: saving view attribute data, a shortcut flag, thumbnail loading and TLS session
 * tickets. IconDataFetcher calls loadThumbnail only after checking that the platform is at API 29
 * or newer. No helper keeps state.
 */
package icon;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.util.Size;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {

    public static void saveViewPagerAttributes(ViewPager2 viewPager2, Context context, int[] attrs, AttributeSet attrSet, TypedArray type) {
        viewPager2.saveAttributeDataForStyleable(context, attrs, attrSet, type, 0, 0);
    }

    public static void disableLongLived(ShortcutInfo.Builder bu) {
        bu.setLongLived(false);
    }

    public static void saveCoordinatorAttributes(CoordinatorLayout cd, Context context, int[] attrs, AttributeSet attrSet, TypedArray type, int style) {
        // Passes style as the default style resource and 0 as the default style attribute; the
        // Offset variant below swaps these two places.
        cd.saveAttributeDataForStyleable(context, attrs, attrSet, type, 0, style);
    }

    public static void saveCoordinatorAttributesOffset(CoordinatorLayout cd, Context context, int[] attrs, AttributeSet attrSet, TypedArray type, int style) {
        cd.saveAttributeDataForStyleable(context, attrs, attrSet, type, style, 0);
    }

    public static Bitmap loadThumbnail(ContentResolver cr, Uri uri, Size size) throws IOException {
        // A null cancellation signal means the thumbnail load cannot be cancelled once it has
        // started.
        return cr.loadThumbnail(uri, size, null);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
