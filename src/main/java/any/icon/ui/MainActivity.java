/*
 * Main screen of the app. On creation it shows MainFragment, starts a remote config fetch, shows
 * any pending update dialog and starts background sync and collection coroutines. On every resume
 * it syncs again, refreshes icon packs and connects billing, and on stop it launches a task that
 * outlives the activity. Back presses may be taken over by a rating prompt, unless the activity
 * implements BackPassThrough.
 */
package any.icon.ui;

import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.common.update.UpdateBean;
import any.icon.R;

import launch.MainCollectTask;
import launch.MainFragment;
import launch.StopTask;
import any.icon.launch.TintedMenuActivity;

import behavior.BackPassThrough;

import app.ads2.BillingManager;

import billingsetup.BillingSetupListener;

import callbacks.CaseListener;

import checks.ArgChecks;

import dialog.RatePrompt;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import iconpack.IconPackRefresher;

import sync.SyncTask;

import update.UpdateDialog;
import update.UpdateState;

public class MainActivity extends TintedMenuActivity {

    @Override
    public final void onBackPressed() {
        // Subclasses that implement BackPassThrough, such as WidgetActivity, skip the prompt
        // entirely; otherwise, if RatePrompt reports it showed something, the back press is
        // consumed and the activity stays.
        if (!(this instanceof BackPassThrough) && RatePrompt.showIfDue(this, false)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        ArgChecks.checkNotNull(window);
        // draw edge to edge
        WindowCompat.setDecorFitsSystemWindows(window, false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArgChecks.checkExpression("getSupportFragmentManager(...)", fragmentManager);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing the container rather than adding to it keeps just one MainFragment there, even
        // when onCreate runs again after recreation.
        transaction.replace(R.id.container, new MainFragment());
        transaction.commitAllowingStateLoss();
        // fetch remote config and listen for completion on the main thread
        Task<Boolean> fetchTask = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        CaseListener onFetched = new CaseListener(16);
        // The completion listener runs on the main thread's executor, so CaseListener can touch UI
        // state directly.
        fetchTask.addOnCompleteListener(ContextCompat.getMainExecutor(this), onFetched);
        UpdateBean update = UpdateState.latest;
        // The update dialog appears only when UpdateState already holds an update at creation
        // time.
        if (update != null) {
            UpdateDialog.show(this, update);
        }
        // Runs in GlobalScope on the IO dispatcher, so the sync is not cancelled when this
        // activity is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SyncTask(2, null));
        // Runs in the lifecycle scope, so this collection is cancelled along with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCollectTask(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sync launched in onCreate runs again on every resume, so a first start launches it
        // twice.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SyncTask(2, null));
        // Icon packs are refreshed each time the activity comes back to the foreground.
        IconPackRefresher.refresh();
        // connect to the billing service
        BillingManager.INSTANCE.getBillingClient().startConnection(new BillingSetupListener(3));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Launched in GlobalScope so the stop work keeps going after the activity leaves the
        // screen or is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopTask(this, null));
    }
}
