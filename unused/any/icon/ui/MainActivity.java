// moved from src/main/java/any/icon/ui/MainActivity.java: imports of the inlined Play Billing / Play services tasks / WindowCompat internals (now public APIs)
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import billing.BillingClientCore;
import billing.BillingLogs;
import billing.BillingOutcome;
import billing.BillingResults;

import billingsetup.BillingServiceConnection;
import com.google.android.gms.internal.play_billing.o_2;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.GlobalCoroutineScope;

import executor.MainThreadExecutor;
import remoteconfig.RemoteConfig;

import store.BillingHolder;
import tasks.CompletionListener;
import tasks.TaskBase;
import tasks.TaskExecutorHolder;
import tasks.TaskImpl;

import update.UpdateState;

import windowcompat.DecorFitsApi30;
import windowcompat.DecorFitsLegacy;

import java.util.List;
// moved from src/main/java/any/icon/ui/MainActivity.java: inlined Task.addOnCompleteListener internals (now fetchTask.addOnCompleteListener(ContextCompat.getMainExecutor(this), onFetched))
        TaskImpl task = (TaskImpl) fetchTask;
        MainThreadExecutor executor = TaskExecutorHolder.mainThread;
        CompletionListener completionListener = new CompletionListener(executor, onFetched);
        task.listenerQueue.add(completionListener);
        task.flushIfComplete();
// moved from src/main/java/any/icon/ui/MainActivity.java: inlined BillingClient.startConnection internals (now BillingManager.INSTANCE.getBillingClient().startConnection(new BillingSetupListener(3)))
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
