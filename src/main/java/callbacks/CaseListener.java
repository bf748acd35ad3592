/*
 * Handles the end of a Firebase Remote Config fetch. Only which 16 is acted on; any other value
 * returns at once. It reads the "update" and "ra_card" strings, parses each with Gson, and
 * publishes the results to the shared static fields UpdateState.latest and RACardHolder.raCard,
 * which other code reads.
 */
package callbacks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import any.box.common.update.UpdateBean;
import any.icon.RACard;
import app.core.AppHolder;
import app.racard.RACardHolder;
import update.UpdateState;

/**
 * Completion listener of remote-config fetches; which tells what is done with the result.
 * 16: the main screen's fetch — applies the fetched "update" and "ra_card" values.
 */
public final class CaseListener implements OnCompleteListener<Boolean> {

    public final int which;

    public CaseListener(int which) {
        this.which = which;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (which != 16) {
            return;
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Gson gson = new Gson();
        // An update is offered only when its code is newer than the installed version.
        UpdateBean update = parse(gson, config.getString("update"), UpdateBean.class);
        // Example: installed versionCode 40 with update code 41 sets latest; code 40 sets it to
        // null, so an update that is not newer also clears any earlier offer.
        UpdateState.latest = update != null && update.getCode() > installedVersion() ? update : null;
        RACard card = parse(gson, config.getString("ra_card"), RACard.class);
        // A missing or unreadable card leaves the previously held card in place.
        if (card != null) {
            RACardHolder.raCard = card;
        }
    }

    private static <T> T parse(Gson gson, String json, Class<T> type) {
        // Missing or blank values return null without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            // Malformed JSON makes Gson throw a RuntimeException; it is logged and treated as an
            // absent value.
            Log.w("CaseListener", "Bad remote value for " + type.getSimpleName(), e);
            return null;
        }
    }

    private static long installedVersion() {
        Context context = AppHolder.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // On any failure the installed version counts as 0, so any update with a positive code
            // is offered.
            return 0L;
        }
    }
}
