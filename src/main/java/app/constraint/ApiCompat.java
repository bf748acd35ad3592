/*
 * Static helpers that each wrap a single platform call: a UTC ICU time zone, a system pointer
 * icon, MediaCodec encryption patterns, a spliterator over a collection, and a LocaleList equality
 * check.
 */
package app.constraint;

import android.content.Context;
import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
    public static void preload() {}
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
    public static PointerIcon getHandPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }
    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // A pattern with 0 blocks encrypted and 0 blocks skipped.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
    public static Spliterator createSpliterator(com.google.android.gms.internal.play_billing.b_2 collection) {
        return Spliterators.spliterator(collection, 1296);
    }
    public static boolean isLocaleListEqual(Object other, LocaleList localeList) {
        // The list is the receiver of equals, so a null other simply gives false.
        return localeList.equals(other);
    }
}
