/*
 * Holds an integer result code and a Bundle of extras in final fields, so they travel together as
 * one value.
 */
package app.analytics;

import android.os.Bundle;

public final class ResultData {
    public final int resultCode;
    public final Bundle extras;

    public ResultData(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
