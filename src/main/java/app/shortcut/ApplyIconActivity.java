package app.shortcut;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that applies an edited icon to an existing shortcut. The create-shortcut banner
 * checks for it to show "Apply" instead of add-to-home and to hide the widget and watermark
 * options. Nothing in this build starts it.
 */
public class ApplyIconActivity extends AppCompatActivity {
}
