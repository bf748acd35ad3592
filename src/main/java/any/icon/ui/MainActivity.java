package any.icon.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.common.update.UpdateBean;

import launch.BackgroundTask;
import launch.MainCollectTask;
import launch.MainFragment;
import launch.StopTask;
import any.icon.launch.TintedMenuActivity;

import behavior.BackPassThrough;

import billing.BillingClientCore;
import billing.BillingLogs;
import billing.BillingOutcome;
import billing.BillingResults;

import billingsetup.BillingServiceConnection;
import billingsetup.BillingSetupListener;

import callbacks.CaseListener;

import checks.ArgChecks;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.o_2;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.GlobalCoroutineScope;

import executor.MainThreadExecutor;

import iconpack.IconPackRefresher;

import remoteconfig.RemoteConfig;

import store.BillingHolder;

import sync.SyncTask;

import tasks.CompletionListener;
import tasks.TaskBase;
import tasks.TaskExecutorHolder;
import tasks.TaskImpl;

import update.UpdateState;

import windowcompat.DecorFitsApi30;
import windowcompat.DecorFitsLegacy;

import java.util.List;

public class MainActivity extends TintedMenuActivity {

    @Override
    public final void onBackPressed() {
        if (!(this instanceof BackPassThrough) && Z1_2.I(this, false)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558429);
        Window window = getWindow();
        ArgChecks.checkNotNull(window);
        // draw edge to edge
        if (Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);
        } else {
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArgChecks.checkValue("getSupportFragmentManager(...)", fragmentManager);
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(new MainFragment(), 2131361960);
        transaction.f(true);
        UpdateBean pendingUpdate = UpdateState.latest;
        // fetch remote config and listen for completion on the main thread
        TaskBase fetchTask = RemoteConfig.getInstance().fetchAndActivate();
        CaseListener onFetched = new CaseListener(16);
        TaskImpl task = (TaskImpl) fetchTask;
        MainThreadExecutor executor = TaskExecutorHolder.mainThread;
        CompletionListener completionListener = new CompletionListener(executor, onFetched);
        task.listenerQueue.add(completionListener);
        task.flushIfComplete();
        UpdateBean update = UpdateState.latest;
        if (update != null) {
            android.support.v4.media.session.a_2.r(this, update);
        }
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.io, new BackgroundTask(2, null), 2);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new MainCollectTask(this, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.io, new SyncTask(2, null), 2);
        IconPackRefresher.refresh();
        // connect to the billing service
        BillingClientCore client = BillingHolder.client;
        BillingSetupListener listener = new BillingSetupListener(3);
        if (client.isReady()) {
            o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logUsage(BillingLogs.usage(6));
            BillingSetupListener.onSetupResult(BillingResults.alreadyConnected);
            return;
        }
        int state = client.connectionState;
        int reason = 1;
        if (state == 1) {
            o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingOutcome connecting = BillingResults.alreadyConnecting;
            client.logFailure(BillingLogs.failure(37, 6, connecting));
            BillingSetupListener.onSetupResult(connecting);
            return;
        }
        if (client.connectionState == 3) {
            o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingOutcome closed = BillingResults.clientClosed;
            client.logFailure(BillingLogs.failure(38, 6, closed));
            BillingSetupListener.onSetupResult(closed);
            return;
        }
        client.connectionState = 1;
        o_2.d("BillingClient", "Starting in-app billing setup.");
        client.serviceConnection = new BillingServiceConnection(client, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> list = client.context.getPackageManager().queryIntentServices(intent, 0);
        if (list != null && !list.isEmpty()) {
            ServiceInfo serviceInfo = list.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && name != null) {
                    ComponentName component = new ComponentName(packageName, name);
                    Intent bindIntent = new Intent(intent);
                    bindIntent.setComponent(component);
                    bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                    if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                        o_2.d("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    o_2.e("BillingClient", "Connection to Billing service is blocked.");
                    reason = 39;
                } else {
                    o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                    reason = 40;
                }
            }
        } else {
            reason = 41;
        }
        client.connectionState = 0;
        o_2.d("BillingClient", "Billing service unavailable on device.");
        BillingOutcome unavailable = BillingResults.serviceUnavailable;
        client.logFailure(BillingLogs.failure(reason, 6, unavailable));
        BillingSetupListener.onSetupResult(unavailable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, null, new StopTask(this, null), 3);
    }
}
