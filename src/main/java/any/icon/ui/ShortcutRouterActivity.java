/*
 * Forwards incoming intents to the activity they describe, then closes or stays as the outcome
 * requires. handleIntent is the single entry point: onCreate passes the launching intent and
 * onNewIntent passes later ones. The wrapper action either shows a lock fragment or unpacks a
 * serialized origin intent, checks its target, adjusts its URI grants and starts it. Every other
 * action is turned into a new launch, view or settings intent and then always finishes the
 * activity. requireExportedTarget and dropOwnContentGrant prepare the outgoing intents, and any
 * touch on the activity closes it.
 */
package any.icon.ui;

import app.ui.LockFragment;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.core.AppHolder;

import kotlin.Unit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwnerKt;

import any.icon.R;

import any.icon.launch.LaunchIntentFunction2;
import any.icon.launch.MultiCaseFunction2;
import any.icon.launch.OwnerLaunchCoroutine;
import any.icon.launch.TintedMenuActivity;

import app.icon.picker.IconPickerCallback;

import analytics.AnalyticsLogger;

import navigation.ActivityFinder;

import prefs.PrefsStore;

import toast.ToastHelper;

import util.CommonUtils;

import android.app.Activity;

import checks.ArgChecks;

import dialog.RequirementDialog;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShortcutRouterActivity extends TintedMenuActivity {

    public static final int RESERVED;
    public static int routeCode;
    public static int version;

    static {
        RESERVED = 0;
    }

    /**
     * Both branches use only the given intent's action and extras; intent2 holds the outgoing
     * intent built in the non-wrapper branch.
     */
    public final void handleIntent(Intent intent) {
        Intent intent2 = null;
        // The action is compared as an exact plain string, so "ACTION_WRAPPER" must match
        // literally with no package prefix.
        if (ArgChecks.areEqual(
                intent.getAction(),
                "ACTION_WRAPPER")
        ) {
            // The lock screen appears only when the "lock" extra is true and a non-blank lock code
            // is stored; for example, lock=true with a blank code falls through and launches at
            // once.
            if (intent.getBooleanExtra("lock", false)) {
                SharedPreferences prefs = PrefsStore.prefs;
                String lockCode = AppHolder.getLockCode();
                if (!(lockCode == null || StringsKt.isBlank(lockCode))) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    ArgChecks.checkExpression("getSupportFragmentManager(...)", fragmentManager);
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment lockFragment = new LockFragment();
                    transaction.replace(R.id.lock, lockFragment);
                    Bundle args = new Bundle();
                    // The whole incoming intent goes to the fragment under "data", and its "lock"
                    // result is handled by LaunchIntentFunction2, which is built from that same
                    // intent and this activity.
                    args.putParcelable("data", intent);
                    lockFragment.setArguments(args);
                    FragmentKt.setFragmentResultListener(lockFragment, "lock",
                            new LaunchIntentFunction2(
                                    intent,
                                    this
                            ));
                    // Returning here skips the analytics and the launch below; nothing else
                    // happens until the lock fragment produces its result.
                    transaction.commitAllowingStateLoss();
                    return;
                }
            }
            // Every unlocked wrapper launch logs this event; a non-empty "from" adds a second
            // event per source, for example from "home" logs "shortcut_launch_home".
            AnalyticsLogger.logEvent("shortcut_launch", new IconPickerCallback(9, intent));
            String from = intent.getStringExtra("from");
            if (from != null && from.length() != 0) {
                AnalyticsLogger.logEvent("shortcut_launch_" + from, null);
            }

            String origin = intent.getStringExtra("origin");
            // The origin extra is a serialized intent string parsed by CommonUtils.parseIntentUri;
            // when the extra is missing, originIntent stays null.
            Intent originIntent = origin != null ? CommonUtils.parseIntentUri(origin) : null;
            Result result;
            try {
                // A launch is attempted only when the action of ActivityFinder.currentIntent
                // differs from the origin's action; when they match, nothing starts, but the
                // result is still a Success.
                if (!ArgChecks.areEqual(
                        ActivityFinder.currentIntent.getAction(),
                        originIntent != null ? originIntent.getAction() : null)) {
                    if (originIntent != null) {
                        // The export check runs before the read grant is added and before the
                        // own-provider check, so a target that is not exported is rejected before
                        // any flags change.
                        requireExportedTarget(originIntent);
                        // grant read access to the target's data URI
                        originIntent.addFlags(1);
                        dropOwnContentGrant(originIntent);
                    }
                    // A missing action counts as the empty string and so takes the plain
                    // startActivity branch.
                    String s = originIntent != null ? originIntent.getAction() : null;
                    if (s == null) {
                        s = "";
                    }
                    if ("android.intent.action.CALL".equals(s)) {
                        // A result of 0 means CALL_PHONE is granted, so the call intent starts
                        // straight away.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                "android.permission.CALL_PHONE") == 0) {
                            startActivity(originIntent);
                        } else {
                            // A rationale state leads to a permission request with code 101 and
                            // does not place the call in this pass. Otherwise, which per the
                            // platform includes never having asked, the user gets a toast and a
                            // RequirementDialog.
                            Activity activity = ActivityFinder.find(this);
                            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    "android.permission.CALL_PHONE")) {
                                Activity activity2 = ActivityFinder.find(this);
                                if (activity2 != null) {
                                    ActivityCompat.requestPermissions(
                                            activity2,
                                            new String[]{"android.permission.CALL_PHONE"},
                                            101);
                                }
                            } else {
                                ToastHelper.show("Require \"Phone\" permission!");
                                new RequirementDialog(this).show();
                            }
                        }
                    } else {
                        startActivity(originIntent);
                    }
                }
                // Reaching this point, whether or not anything was started, counts as success; any
                // throwable above, including the SecurityException from requireExportedTarget,
                // becomes a Failure instead.
                Unit unit = Unit.INSTANCE;
                result = new Success(unit);
            } catch (Throwable tr) {
                result = new Failure(tr);
            }
            // Only a failure closes the activity here; on success it stays open.
            if (result instanceof Failure) {
                finish();
            }
        } else {
            // Each recognised action builds a new intent in intent2; a null or unrecognised action
            // leaves intent2 null and leads to the error toast.
            String pkg = intent.getStringExtra("pkg");
            String action = intent.getAction();
            if (action != null) switch (action) {
                case "ACTION_LAUNCH_APP":
                    // getLaunchIntentForPackage returns null when the package has no launch entry
                    // or is not installed, which ends in the error toast; a missing "pkg" extra
                    // has the same effect.
                    intent2 =
                            pkg
                                    != null
                                    ? getPackageManager().getLaunchIntentForPackage(pkg)
                                    : null;
                    break;
                case "ACTION_YT_CHANNEL":
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(intent.getData());
                    break;
                case "ACTION_VIEW_IMAGE":
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setType("image/*");
                    intent2.setDataAndType(intent.getData(), intent2.getType());
                    break;
                case "ACTION_VIEW_VIDEO":
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setType("video/*");
                    intent2.setDataAndType(intent.getData(), intent2.getType());
                    break;
                case "ACTION_LISTEN_AUDIO":
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setType("audio/*");
                    intent2.setDataAndType(intent.getData(), intent2.getType());
                    break;
                case "ACTION_OPEN_DOC":
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(intent.getData());
                    break;
                case "ACTION_SYSTEM_SETTING":
                    // The target action comes from the SYSTEM_SETTING_ACTION extra; if the extra
                    // is missing, the intent has no action, startActivity fails and the catch
                    // shows the error toast.
                    intent2 = new Intent(
                            intent.getStringExtra("SYSTEM_SETTING_ACTION")
                    );
                    break;
            }
            if (intent2 != null) {
                try {
                    // As on the wrapper path, the read grant is added first and removed again when
                    // the data URI belongs to one of this app's own providers.
                    intent2.addFlags(1);
                    dropOwnContentGrant(intent2);
                    startActivity(intent2);
                    // Passing 0 for both animations stops the switch from animating.
                    overridePendingTransition(0, 0);
                } catch (Exception e) {
                    ToastHelper.show(getString(R.string._err_no_supporting_app));
                }
            }
            // Both failure paths, no intent built and no app able to handle it, show the same
            // message.
            if (intent2 == null) {
                ToastHelper.show(getString(R.string._err_no_supporting_app));
            }
            // This branch always finishes, whatever the launch outcome.
            finish();
        }
    }

    /**
     * Throws SecurityException only when the intent resolves to an activity that is not exported.
     * If nothing resolves, the call returns quietly and startActivity later throws, which the
     * caller turns into a Failure.
     */
    private void requireExportedTarget(Intent target) {
        // With the selector cleared, both resolution here and the later startActivity use the
        // intent itself rather than its selector.
        target.setSelector(null);
        // This strips every grant except read access, which the caller adds afterwards.
        target.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // Flags 0 resolves to the activity the system would pick for this intent, using the same
        // intent that will be started.
        ResolveInfo info = getPackageManager().resolveActivity(target, 0);
        if (info != null && info.activityInfo != null && !info.activityInfo.exported) {
            throw new SecurityException("Target activity is not exported");
        }
    }

    // The target comes from outside, so a link to this app's own content goes without a read grant.
    private void dropOwnContentGrant(Intent target) {
        // Looks only at content URIs that have an authority; other schemes, such as file or http,
        // keep the read flag.
        Uri data = target.getData();
        if (data != null && "content".equals(data.getScheme()) && data.getHost() != null) {
            ProviderInfo provider = getPackageManager().resolveContentProvider(data.getHost(), 0);
            // Example: a content URI whose authority resolves to a provider in this package loses
            // the read grant, while one that resolves to another app's provider, or to none, keeps
            // it.
            if (provider != null && getPackageName().equals(provider.packageName)) {
                target.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The static hook is set before handleIntent runs, so a LockFragment created during this
        // onCreate can already use it.
        LockFragment.onLockReady = new MultiCaseFunction2(0);
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_shortcut_router,
                null,
                false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(
                (FrameLayout) rootView);
        getWindow().setFlags(512, 512);
        Intent intent = getIntent();
        ArgChecks.checkExpression("getIntent(...)", intent);
        // The launching intent is handled synchronously during creation, before the coroutine
        // below is launched.
        handleIntent(intent);
        // Launched in the lifecycle scope, so it is cancelled when this activity is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OwnerLaunchCoroutine(this, null));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is ignored; every other intent goes through the same routing as the first
        // one.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes it, while the event is still passed to the
        // parent handler.
        finish();
        return super.onTouchEvent(event);
    }
}
