/*
 * Packs many small deferred jobs into one Runnable. The int kind chosen at construction selects
 * which branch of run() executes, and target and arg hold the two objects that branch casts and
 * works on. The branches cover measurement trigger registration and service calls, a queue drain,
 * sign-in result handling, a serial executor step, app set ID storage, task continuation chaining,
 * WebView script evaluation, consent follow-up, JavaScript engine loading and several ad-side
 * forwards. The two general constructors take target and arg in opposite order. Callers must pair
 * each kind with the objects its branch casts, or run() fails with ClassCastException.
 */
package app.dispatch;

import app.ads.AdsRuntime;

import app.analytics.FileBlockReader;
import app.analytics.SenderCore;

import app.api.ConnectionState;
import app.api.DelayedRunnable;
import app.api.SignInCoordinator;

import app.appset.AppSetException;
import app.appset.AppSetIdStore;

import app.appsetinfo.AppSetIdInfo;

import app.binder.BaseProxy;

import app.callable.TaskCallable;

import app.callbacks.ConsentCallback;

import app.client.RemoteClient;

import app.common.AccountAccessor;
import app.common.AccountAccessorStub;
import app.common.AccountResolution;
import app.common.Checks;
import app.common.InterfaceProxy;

import app.consent.CallbackAdapter;
import app.consent.ConsentFlow;

import app.consentstate.ConsentStore;

import app.context.EmptyContext;

import app.coroutines.ExceptionHandlers;
import app.coroutines.TaskDispatcher;

import app.events.ValueConsumer;

import app.executor.SerialExecutor;

import app.executors.DirectExecutor;

import app.flags.FlagRegistry;

import app.foreground.ConsentWebView;
import app.foreground.JavascriptSupport;
import app.foreground.ServiceTask;
import app.foreground.SessionEvent;

import app.futures.FutureUtils;

import app.holder.ReloadHolder;

import app.jobs.JobCallback;

import app.jsengine.EngineRequest;

import app.lifecycle.LifecycleCallbacks;

import app.logging.AnalyticsLogger;

import app.measurement.AppMetadata;
import app.measurement.BillingExtras;
import app.measurement.JobServiceHost;
import app.measurement.LoadState;
import app.measurement.MeasurementController;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.measurement.MeasurementServiceClient;
import app.measurement.ReferrerConnection;
import app.measurement.ReferrerFetcher;
import app.measurement.ScreenInfo;
import app.measurement.ServiceConnectionHandler;
import app.measurement.TriggerUri;
import app.measurement.Worker;

import app.scheduling.QueuedDispatcher;

import app.signin.SignInResponse;

import app.tasks.ContinuationCompletion;
import app.tasks.FailureListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;
import app.tasks.TaskFailure;
import app.tasks.TaskListener;
import app.tasks.TaskResult;

import app.text.TextUtil;

import app.tostring.ValueHolder;

import app.ads.banner.BannerFragment;

import app.util.DebugLog;
import app.util.UiHandlers;

import app.work.LogManager;

import app.work.DelayedWorkTracker;

import app.workspec.WorkSpec;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.A8;
import com.google.android.gms.internal.ads.Ar;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.G8;
import com.google.android.gms.internal.ads.H8;
import com.google.android.gms.internal.ads.Jc;
import com.google.android.gms.internal.ads.Mj;
import com.google.android.gms.internal.ads.N8;
import com.google.android.gms.internal.ads.Ny;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.U4;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.oA;
import com.google.android.gms.internal.ads.rB;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.vA;
import com.google.android.gms.internal.ads.vB;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.ads.x2_2;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.ads.z8;
import com.google.android.gms.internal.ads.zzbsh;
import com.google.android.gms.internal.measurement.B;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/* Shared runnable; kind selects which task run() performs on target and arg. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 through 28 each have their own case, and any other
     * value falls to the default branch, which forwards a cache info event.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because the queue-drain branch (kind 1) overwrites it with each task it polls, so
     * there arg holds the task currently being run.
     */
    public Object arg;

    /**
     * Stores kind, target and arg in that order; the boolean is accepted but not read.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    /**
     * Holds the listener's primary lock so the listener cannot change between the null check and
     * the call; when it is null, the failure is dropped. The result in arg must carry a non-null
     * exception, which checkNotNull enforces before onFailure.
     */
    private final void notifyFailure() {
        synchronized (((TaskListener) this.target).primary) {
            FailureListener listener = (FailureListener) ((TaskListener) this.target).listener;
            if (listener != null) {
                Exception exception = ((TaskResult) this.arg).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Compresses the Bitmap in target to PNG bytes in an in-memory xy stream, then, under the
     * owner's h lock, builds an oA from those bytes and hands it to vA.F on the owner's builder a.
     * The compression runs outside the lock, so only the builder edits are serialised. PNG is
     * lossless, so the quality argument of 0 does not lower image quality.
     */
    private final void storeBitmapAsPng() {
        yb owner = (yb) this.arg;
        Bitmap bitmap = (Bitmap) this.target;
        owner.getClass();
        wy empty = yy.r;
        xy output = new xy();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        synchronized (owner.h) {
            Ny builder = owner.a;
            Ny imageBuilder = oA.v();
            yy bytes = output.a();
            // Each d() call comes right before a write through imageBuilder.r; keep that pairing
            // when adding or reordering setters.
            imageBuilder.d();
            oA.x((oA) imageBuilder.r, bytes);
            imageBuilder.d();
            oA.w((oA) imageBuilder.r);
            imageBuilder.d();
            oA.y((oA) imageBuilder.r);
            oA image = (oA) imageBuilder.b();
            builder.d();
            vA.F((vA) builder.r, image);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shared across branches: accessor is filled only by the sign-in branch (kind 2), and i
        // counts the tasks run in a row by the queue-drain branch (kind 1).
        AccountAccessor accessor = null;
        int i = 0;
        switch (this.kind) {
            // Kind 0: arg is a registration future and target is the reader waiting on it. An
            // ExecutionException is unwrapped so onFailure sees the real cause, and any
            // RuntimeException or Error from the wait is passed through unchanged. Only on success
            // does the controller clear its in-progress flag, reset the attempt count to 1, log
            // the URI and move on to the next trigger.
            case 0:
                FileBlockReader reader = (FileBlockReader) this.target;
                ListenableFuture future = (ListenableFuture) this.arg;
                try {
                    FutureUtils.awaitDone(future);
                } catch (ExecutionException executionError) {
                    reader.onFailure(executionError.getCause());
                    return;
                } catch (RuntimeException | Error failure) {
                    reader.onFailure(failure);
                    return;
                }
                MeasurementController controller = (MeasurementController) reader.controller;
                // The controller's registration fields are changed only after the worker thread is
                // confirmed.
                controller.checkOnWorkerThread();
                reader.onRegistered();
                controller.registrationInProgress = false;
                controller.registrationAttempts = 1;
                MeasurementLog log = ((MeasurementHost) controller.host).log;
                MeasurementHost.ensureInitialized(log);
                TriggerUri trigger = (TriggerUri) reader.trigger;
                log.info.logWithArg("Successfully registered trigger URI", trigger.uri);
                controller.registerNextTrigger();
                return;
            // Kind 1: runs arg, then polls the queue in target and runs each task on this thread
            // until the queue is empty. A throwing task goes to the exception handler and does not
            // stop the loop. Example: with 40 queued tasks, after the 16th the dispatcher is asked
            // whether to dispatch. If it says yes, this runnable is re-dispatched holding the next
            // task and the thread returns. Because i is never reset, the question is asked again
            // after every later task.
            case 1:
                while (true) {
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable runError) {
                        ExceptionHandlers.handleException(EmptyContext.INSTANCE, runError);
                    }
                    QueuedDispatcher queue = (QueuedDispatcher) this.target;
                    Runnable runnable = queue.pollTask();
                    if (runnable == null) {
                        return;
                    }
                    // The polled task becomes arg, so a re-dispatch of this runnable resumes with
                    // it.
                    this.arg = runnable;
                    i++;
                    // After 16 tasks in a row, hand the rest back to the dispatcher if it wants it
                    if (i >= 16) {
                        TaskDispatcher dispatcher = queue.dispatcher;
                        if (dispatcher.isDispatchNeeded(queue)) {
                            dispatcher.dispatch(queue, this);
                            return;
                        }
                    }
                }
            // Kind 2: target is the sign-in coordinator and arg is the sign-in response. A
            // non-zero code on either the response's result or the account resolution's result
            // counts as failure and goes to onConnectionFailed. On success the binder becomes an
            // AccountAccessor that is stored with the coordinator's scopes. Every path, including
            // the early return, ends by disconnecting the coordinator's client.
            case 2:
                boolean succeeded = true;
                SignInResponse response = (SignInResponse) this.arg;
                com.google.android.gms.common.b_2 result = response.connectionResult;
                if (result.r != 0) {
                    succeeded = false;
                }
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                if (succeeded) {
                    AccountResolution resolution = response.accountResolution;
                    Checks.checkNotNull(resolution);
                    com.google.android.gms.common.b_2 resolutionResult = resolution.connectionResult;
                    if (resolutionResult.r != 0) {
                        String resultText = String.valueOf(resolutionResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), trace);
                        coordinator.connection.onConnectionFailed(resolutionResult);
                        coordinator.client.disconnect();
                        return;
                    }
                    ConnectionState connection = coordinator.connection;
                    IBinder binder = resolution.accessorBinder;
                    if (binder != null) {
                        int typeCode = AccountAccessorStub.typeCode;
                        // queryLocalInterface returns the in-process implementation when the
                        // binder lives in this process; otherwise a proxy is built that marshals
                        // calls over the binder.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new InterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    connection.getClass();
                    Set scopes;
                    // A null binder or null scopes takes the else branch and fails the connection
                    // rather than storing a partial pair.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = scopes;
                        // getRemoteService is called at once only when the connection is already
                        // connected; otherwise the accessor and scopes just stay stored on the
                        // connection.
                        if (connection.connected) {
                            ((RemoteClient) connection.client).getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onConnectionFailed(new com.google.android.gms.common.b_2(4));
                    }
                } else {
                    coordinator.connection.onConnectionFailed(result);
                }
                coordinator.client.disconnect();
                return;
            // Kind 3: the finally block calls scheduleNext whether the task returns or throws, so
            // a failing task still lets the serial executor move on to its next entry; the
            // exception itself still propagates out of run().
            case 3:
                SerialExecutor serial = (SerialExecutor) this.target;
                try {
                    ((Runnable) this.arg).run();
                    return;
                } finally {
                    serial.scheduleNext();
                }
            // Kind 4: arg is the Application and target is the callbacks object to unregister.
            case 4:
                ((Application) this.arg).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.target);
                return;
            // Kind 5: reads the stored app set ID and its last-used time. A fresh ID is reused;
            // otherwise a new UUID is generated and stored. The branch then completes the task
            // source in target. Any AppSetException from storing or touching the time fails the
            // task instead of setting a result.
            case 5:
                AppSetIdStore store = (AppSetIdStore) this.arg;
                Context appContext = (Context) store.context;
                String appSetId = AppSetIdStore.getPreferences(appContext).getString("app_set_id", null);
                long lastUsed = AppSetIdStore.getPreferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                // The stored id expires 390 days after it was last used
                long expiry = lastUsed != -1 ? 33696000000L + lastUsed : -1L;
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                Task appSetTask = source.task;
                // A missing ID and a passed expiry both take the regeneration path.
                if (appSetId == null || System.currentTimeMillis() > expiry) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // The new ID is committed first. The last-used and creation times are
                        // written only after that commit succeeds, and appSetId is replaced only
                        // when every write succeeds.
                        if (appContext.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            AppSetIdStore.touchLastUsedTime(appContext);
                            SharedPreferences sharedPreferences = appContext.getSharedPreferences("app_set_id_storage", 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                                String failedPackage = String.valueOf(appContext.getPackageName());
                                Log.e("AppSet", failedPackage.length() != 0 ? "Failed to store app set ID creation time for App ".concat(failedPackage) : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetException("Failed to store the app set ID creation time.");
                            }
                            appSetId = uuid;
                        } else {
                            String failedPackageName = String.valueOf(appContext.getPackageName());
                            Log.e("AppSet", failedPackageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(failedPackageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                    } catch (AppSetException storeError) {
                        appSetTask.setException(storeError);
                        return;
                    }
                } else {
                    // A still-valid ID is reused; only touchLastUsedTime runs here, and if it
                    // fails, the task fails.
                    try {
                        AppSetIdStore.touchLastUsedTime(appContext);
                    } catch (AppSetException touchError) {
                        appSetTask.setException(touchError);
                        return;
                    }
                }
                // Both paths reach here with a non-null appSetId.
                source.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            // Kind 6: arg is a callable that produces a task. When that task completes, a
            // CallbackAdapter holding this runnable is notified on the main executor. If call()
            // itself throws, the task source in target fails at once with that exception.
            case 6:
                try {
                    TaskResult callResult = (TaskResult) ((TaskCallable) this.arg).call();
                    ((Task) callResult).addCompleteListener(TaskExecutors.MAIN, new CallbackAdapter(14, this));
                    return;
                } catch (Exception callError) {
                    ((TaskCompletionSource) this.target).task.setException(callError);
                    return;
                }
            // Kind 7: target is the script and arg is the WebView. Whether evaluateJavascript
            // works is probed once with an empty function and cached in a static field under the
            // JavascriptSupport class lock, so every instance shares the answer. When the probe
            // threw IllegalStateException, the script runs by loading a javascript: URL instead.
            case 7:
                WebView webView = (ConsentWebView) this.arg;
                String script = (String) this.target;
                boolean javascriptSupported;
                synchronized (JavascriptSupport.class) {
                    if (JavascriptSupport.evaluateSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unsupported) {
                            JavascriptSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    javascriptSupported = JavascriptSupport.evaluateSupported.booleanValue();
                }
                if (javascriptSupported) {
                    webView.evaluateJavascript(script, null);
                    return;
                } else {
                    webView.loadUrl("javascript:".concat(script));
                    return;
                }
            // Kind 8: the session event is completed before the consent check, so it completes
            // even when ads may not be requested. The success event and the banner load happen
            // only when canRequestAds is true.
            case 8:
                ((SessionEvent) this.target).complete();
                ConsentFlow flow = (ConsentFlow) ((ConsentCallback) this.arg).flow;
                if (((ConsentStore) flow.store).consentInfo.canRequestAds()) {
                    AnalyticsLogger.logEvent("ad_consent_success", null);
                    ((BannerFragment) flow.banner).loadBanner();
                    return;
                }
                return;
            // Kind 9: target is the referrer connection and arg is the remote service. On the
            // worker thread it sends a Bundle carrying the package name through proxy.transact
            // with code 1 and reads a Bundle back. A null reply or any exception is only logged as
            // a warning.
            case 9:
                ReferrerConnection referrer = (ReferrerConnection) this.target;
                MeasurementHost referrerHost = ((ReferrerFetcher) referrer.fetcher).host;
                Worker worker = referrerHost.worker;
                MeasurementHost.ensureInitialized(worker);
                worker.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", (String) referrer.packageName);
                B referrerService = (B) this.arg;
                try {
                    BaseProxy proxy = (com.google.android.gms.internal.measurement.z_2) referrerService;
                    Parcel parcel = proxy.obtainParcel();
                    y_2.c(parcel, bundle);
                    Parcel reply = proxy.transact(parcel, 1);
                    Bundle referrerBundle = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (referrerBundle == null) {
                        MeasurementLog referrerLog = referrerHost.log;
                        MeasurementHost.ensureInitialized(referrerLog);
                        referrerLog.warning.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception referrerError) {
                    MeasurementLog failureLog = referrerHost.log;
                    MeasurementHost.ensureInitialized(failureLog);
                    failureLog.warning.logWithArg("Exception occurred while retrieving the Install Referrer", referrerError.getMessage());
                }
                Worker finalWorker = referrerHost.worker;
                MeasurementHost.ensureInitialized(finalWorker);
                finalWorker.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            // Kind 10: builds app metadata on the worker thread and queues a ServiceTask with that
            // metadata and the L_2 in arg through runWhenConnected.
            case 10:
                MeasurementServiceClient serviceClient = ((AppMeasurementDynamiteService) this.target).q.serviceClient();
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                AppMetadata metadata = serviceClient.buildAppMetadata(false);
                serviceClient.runWhenConnected(new ServiceTask(serviceClient, metadata, (L_2) this.arg, 12, false));
                return;
            // Kind 11: target is the controller and arg must be a Boolean; this path always passes
            // true as the second argument.
            case 11:
                ((MeasurementController) this.target).setEnabled((Boolean) this.arg, true);
                return;
            // Kind 12: installs arg as the controller's event interceptor. Setting the same
            // instance again, or setting one when none is set, gives checkState true. Replacing
            // one interceptor with a different one gives false. Example: current A and new B give
            // unset = false, and so does a null arg while A is set.
            case 12:
                MeasurementController interceptorOwner = ((AppMeasurementDynamiteService) this.target).q.controller;
                MeasurementHost.ensureRegistered(interceptorOwner);
                FileBlockReader interceptor = (FileBlockReader) this.arg;
                interceptorOwner.checkOnWorkerThread();
                interceptorOwner.checkInitialized();
                FileBlockReader current = interceptorOwner.eventInterceptor;
                if (interceptor != current) {
                    boolean unset = true;
                    if (current != null) {
                        unset = false;
                    }
                    Checks.checkState("EventInterceptor already set.", unset);
                }
                interceptorOwner.eventInterceptor = interceptor;
                return;
            // Kind 13: target is the service client and arg is the screen info, which may be null;
            // a null screen sends id 0 with a null name and class. With no bound service, the
            // update is dropped with a warning. refreshTimeout runs only after a successful send,
            // and a RemoteException is logged rather than rethrown.
            case 13:
                MeasurementServiceClient screenClient = (MeasurementServiceClient) this.target;
                MeasurementService service = screenClient.service;
                MeasurementHost screenHost = (MeasurementHost) screenClient.host;
                if (service == null) {
                    MeasurementLog missingLog = screenHost.log;
                    MeasurementHost.ensureInitialized(missingLog);
                    missingLog.warning.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.arg;
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, screenHost.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.id, screen.name, screen.className, screenHost.context.getPackageName());
                    }
                    screenClient.refreshTimeout();
                    return;
                } catch (RemoteException remoteError) {
                    MeasurementLog errorLog = ((MeasurementHost) screenClient.host).log;
                    MeasurementHost.ensureInitialized(errorLog);
                    errorLog.warning.logWithArg("Failed to send current screen to the service", remoteError);
                    return;
                }
            // Kind 14: arg is the disconnected component, passed with the handler's client to
            // handleDisconnect.
            case 14:
                MeasurementServiceClient.handleDisconnect(((ServiceConnectionHandler) this.target).client, (ComponentName) this.arg);
                return;
            // Kind 15: target is the connection handler and arg is the connection result. The
            // client's service is cleared first in every case. Without the flag, or with any other
            // code, the client reconnects at once. Otherwise the retry executor is created on
            // first use and reused after that, and a DelayedRunnable wrapping this runnable is
            // scheduled after RETRY_DELAY milliseconds.
            case 15:
                MeasurementServiceClient bindClient = ((ServiceConnectionHandler) this.target).client;
                bindClient.service = null;
                // Error code 7777 is retried after a delay when the flag allows it
                if (!((MeasurementHost) bindClient.host).config.isEnabled(null, MeasurementFlags.RETRY_BIND) || ((com.google.android.gms.common.b_2) this.arg).r != 7777) {
                    bindClient.reconnect();
                    return;
                }
                if (bindClient.retryExecutor == null) {
                    bindClient.retryExecutor = Executors.newScheduledThreadPool(1);
                }
                bindClient.retryExecutor.schedule(new DelayedRunnable(16, this), ((Long) MeasurementFlags.RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                return;
            // Kind 16: arg is the job callback; its service, cast to JobServiceHost, is told that
            // the job in target has finished.
            case 16:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceHost) (Service) ((JobCallback) this.arg).service).onJobFinished((JobParameters) this.target);
                return;
            // Kind 17: logs the spec's id, then hands the WorkSpec in arg to the tracker's
            // scheduler.
            case 17:
                LogManager logManager = LogManager.get();
                String tag = DelayedWorkTracker.TAG;
                WorkSpec workSpec = (WorkSpec) this.arg;
                logManager.debug(tag, TextUtil.concat("Scheduling work ", workSpec.id));
                ((DelayedWorkTracker) this.target).scheduler.schedule(workSpec);
                return;
            // Kind 18: passes target as the value to the consumer in arg, the reverse of the roles
            // most branches use.
            case 18:
                ((ValueConsumer) this.arg).accept(this.target);
                return;
            // Kind 19: applies the continuation in target to the result in arg. A TaskFailure is
            // unwrapped when its cause is an Exception; otherwise the TaskFailure itself is used.
            // Both cases, and any other thrown Exception, fail resultTask directly. A null result
            // instead goes through completion.onFailure with a NullPointerException. Otherwise
            // completion listens on the direct executor for success, failure and cancellation of
            // the returned task.
            case 19:
                ContinuationCompletion completion = (ContinuationCompletion) this.target;
                TaskResult chained;
                try {
                    chained = (TaskResult) completion.continuation.then((TaskResult) this.arg);
                } catch (TaskFailure taskFailure) {
                    if (taskFailure.getCause() instanceof Exception) {
                        completion.resultTask.setException((Exception) taskFailure.getCause());
                        return;
                    } else {
                        completion.resultTask.setException(taskFailure);
                        return;
                    }
                } catch (Exception continuationError) {
                    completion.resultTask.setException(continuationError);
                    return;
                }
                if (chained == null) {
                    completion.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor directExecutor = TaskExecutors.DIRECT;
                chained.addSuccessListener(directExecutor, completion);
                chained.addFailureListener(directExecutor, completion);
                chained.addCanceledListener(directExecutor, completion);
                return;
            // Kind 20: target is a TaskListener and arg is a finished result; see notifyFailure.
            case 20:
                notifyFailure();
                return;
            // Kind 21: like kind 19, but it first reads the value with getResult() and maps a
            // CancellationException to onCanceled. That catch must stay ahead of the Exception
            // catch, because CancellationException is a RuntimeException and would otherwise be
            // reported as a failure.
            case 21:
                TaskListener taskListener = (TaskListener) this.target;
                TaskResult continued;
                try {
                    continued = ((SuccessContinuation) taskListener.primary).then(((TaskResult) this.arg).getResult());
                } catch (TaskFailure successFailure) {
                    if (successFailure.getCause() instanceof Exception) {
                        taskListener.onFailure((Exception) successFailure.getCause());
                        return;
                    } else {
                        taskListener.onFailure(successFailure);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    taskListener.onCanceled();
                    return;
                } catch (Exception successError) {
                    taskListener.onFailure(successError);
                    return;
                }
                if (continued == null) {
                    taskListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor immediateExecutor = TaskExecutors.DIRECT;
                continued.addSuccessListener(immediateExecutor, taskListener);
                continued.addFailureListener(immediateExecutor, taskListener);
                continued.addCanceledListener(immediateExecutor, taskListener);
                return;
            // Kind 22: wraps the Mj in target in an rB, passes it with 25 to c() on the command
            // queue of arg's player core, then calls b() on that queue.
            case 22:
                com.google.android.gms.internal.ads.k_2 adsBridge = (com.google.android.gms.internal.ads.k_2) this.arg;
                adsBridge.getClass();
                int sdkLevel = Ar.a;
                vB playerCore = adsBridge.b.q;
                playerCore.getClass();
                rB playerEvent = new rB((Mj) this.target);
                co commandQueue = playerCore.B;
                commandQueue.c(25, playerEvent);
                commandQueue.b();
                return;
            // Kind 23: blocks until the queue r in target accepts arg. If the thread is
            // interrupted, arg is not queued and the interrupt flag is set again so callers
            // further up can still see it.
            case 23:
                try {
                    ((o2_2) this.target).r.put((x2_2) this.arg);
                    return;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            // Kind 24: copies cancellation from the U4 in target to the future in arg, with
            // interruption allowed; if the U4 is not cancelled, nothing happens.
            case 24:
                if (((U4) this.target).isCancelled()) {
                    ((ListenableFuture) this.arg).cancel(true);
                    return;
                }
                return;
            // Kind 25: creates a JavaScript engine for the request in arg and wires it to the
            // factory in target. If creating the engine throws, the error is logged and reported,
            // factory.q gets a new Exception through b(), and nothing else is set up.
            case 25:
                N8 factory = (N8) this.target;
                EngineRequest request = (EngineRequest) this.arg;
                request.getClass();
                AdsRuntime.INSTANCE.clock.getClass();
                // startTime is read once and shared by the load state, the /jsLoaded handler and
                // the delayed runnable, so all three measure from the same moment.
                long startTime = System.currentTimeMillis();
                ArrayList listeners = new ArrayList();
                C8 engine;
                try {
                    DebugLog.trace("loadJavascriptEngine > Before createJavascriptEngine");
                    Context engineContext = (Context) request.context;
                    uc versionInfo = (uc) request.versionInfo;
                    engine = new C8(engineContext, versionInfo);
                    DebugLog.trace("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable engineError) {
                    O9.q("Error creating webview.", engineError);
                    AdsRuntime.INSTANCE.errorReporter.report("SdkJavascriptFactory.loadJavascriptEngine", engineError);
                    ((yc) factory.q).b(new Exception());
                    return;
                }
                DebugLog.trace("loadJavascriptEngine > Before setting new engine loaded listener");
                LoadState loadState = new LoadState();
                loadState.request = request;
                loadState.listeners = listeners;
                loadState.startTime = startTime;
                loadState.factory = factory;
                loadState.engine = engine;
                // The listeners list created above is the same instance given to LoadState here
                // and to the delayed E8 runnable below.
                engine.q.q.C.x = new B3_2(11, loadState);
                DebugLog.trace("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.o("/jsLoaded", new G8(request, startTime, factory, engine));
                // H8 needs the holder at construction and the holder needs H8, so the holder's
                // handler is filled in right after H8 is built.
                ReloadHolder reloadHolder = new ReloadHolder(11, false);
                H8 reloadHandler = new H8(request, engine, reloadHolder);
                reloadHolder.handler = reloadHandler;
                DebugLog.trace("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                engine.o("/requestReload", reloadHandler);
                String javascriptPath = (String) request.javascriptPath;
                DebugLog.trace("loadJavascriptEngine > javascriptPath: " + String.valueOf(javascriptPath));
                // The path picks the load mode. A value ending in .js, such as sdk.js, becomes the
                // src of a script tag in a minimal HTML page. A value starting with <html> goes to
                // z8 with mode 1, and anything else goes to z8 with mode 0. The .js check runs
                // first, so a value that starts with <html> and ends in .js is treated as a script
                // path.
                if (javascriptPath.endsWith(".js")) {
                    DebugLog.trace("loadJavascriptEngine > Before newEngine.loadJavascript");
                    String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptPath + "\"></script></head><body></body></html>";
                    C8.a(new A8(engine, html, 1));
                    DebugLog.trace("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptPath.startsWith("<html>")) {
                    DebugLog.trace("loadJavascriptEngine > Before newEngine.loadHtml");
                    C8.a(new z8(engine, javascriptPath, 1));
                    DebugLog.trace("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    DebugLog.trace("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    C8.a(new z8(engine, javascriptPath, 0));
                    DebugLog.trace("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                DebugLog.trace("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // The delay in milliseconds comes from the flag registry entry f6_2.c; E8 gets the
                // same engine, listeners and start time.
                UiHandlers.MAIN.postDelayed(new E8(request, factory, engine, listeners, startTime, 1), ((Integer) FlagRegistry.INSTANCE.flags.get(f6_2.c)).intValue());
                return;
            // Kind 26: shows the overlay parcel in arg, using the zzbsh's field a as the first
            // argument and true as the last.
            case 26:
                BillingExtras overlayLauncher = AdsRuntime.INSTANCE.overlayLauncher;
                BillingExtras.showOverlay(((zzbsh) this.target).a, (AdOverlayInfoParcel) this.arg, true);
                return;
            // Kind 27: target is the Bitmap and arg is the owner; see storeBitmapAsPng.
            case 27:
                storeBitmapAsPng();
                return;
            // Kind 28: reports the message in target as the extra of an exception event, and only
            // when the Vc in arg has a non-null v.
            case 28:
                Jc videoListener = ((Vc) this.arg).v;
                if (videoListener != null) {
                    videoListener.c("exception", "what", "ExoPlayerAdapter exception", "extra", (String) this.target);
                }
                return;
            // Every kind not matched above lands here and sends the HashMap in target as the
            // onGcacheInfoEvent payload to the Cd in arg.
            default:
                AtomicInteger counter = ud.K;
                ((Cd) this.arg).b("onGcacheInfoEvent", (HashMap) this.target);
                return;
        }
    }

    /**
     * Only kind 0 gets a custom string, built by SenderCore from the class's simple name and one
     * ValueHolder whose value is the reader in target; other kinds use Object's default.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                SenderCore helper = new SenderCore(TaskRunnable.class.getSimpleName());
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = (FileBlockReader) this.target;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Always kind 9; the third parameter is not stored.
     */
    public TaskRunnable(ReferrerConnection connection, B service, ReferrerConnection other) {
        this.kind = 9;
        this.arg = service;
        this.target = connection;
    }

    /**
     * The first object becomes arg and the second becomes target, the reverse of the four-argument
     * constructor.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg = obj;
        this.target = obj2;
    }
}
