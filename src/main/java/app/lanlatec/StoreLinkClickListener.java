/*
 * Opens a store web page chosen by kind: kind 0 opens a search for free icon packs, and any other
 * value opens an app details page with a referrer query parameter.
 */
package app.lanlatec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.ArgChecks;

import app.util2.AppUtils;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public StoreLinkClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/search?q=icon%20pack%20free"));
                intent.addFlags(268435456);
                Context context = this.context;
                ArgChecks.checkNotNull(context);
                // Tries the store app first, and only if startFirstAvailable returns false falls
                // back to any activity that can view the link.
                if (AppUtils.startFirstAvailable(context, intent, "com.android.vending")) {
                    return;
                }
                AppUtils.tryStartActivity(context, intent);
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=any.shortcut&referrer=" + ("utm_source%3Dlite%26utm_medium%3Dapp%26utm_term%3Dresult%26utm_content%3Dfv%26utm_campaign%3Dcard"));
                intent2.setData(parse);
                // This branch starts the activity directly from the held context, with no
                // store-app preference and no fallback.
                this.context.startActivity(intent2);
                return;
        }
    }
}
