// Stand-in for com.yalantis.ucrop.UCrop (uCrop is not served): builds the intent of the crop
// screen (UCropActivity here) and reads its result. Written from the app's callers.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Lacks uCrop's start methods and REQUEST_CROP, so callers must launch getIntent themselves.
 */
public final class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Uri source;
    private final Uri destination;
    private float ratioX;
    private float ratioY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        this.ratioX = x;
        this.ratioY = y;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        // Ratios left at 0 make UCropActivity keep the whole image.
        intent.putExtra(EXTRA_ASPECT_RATIO_X, ratioX);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, ratioY);
        return intent;
    }

    /** The cropped image's Uri from the crop screen's result intent, or null. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
