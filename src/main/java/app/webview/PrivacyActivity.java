/*
 * Starts a bare activity whose whole content is a FrameLayout created in code, into which
 * PrivacyFragment is placed.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import any.icon.R;

/** Hosts the privacy-policy page (PrivacyFragment); the page's toolbar back closes it. */
public final class PrivacyActivity extends AppCompatActivity {

    public static void open(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fixed id lets the fragment manager find the container again when the activity is
        // recreated.
        container.setId(R.id.privacy_container);
        setContentView(container);
        // On a restore the fragment manager brings back the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new PrivacyFragment())
                    .commit();
        }
    }
}
