/*
 * One class serves as many unrelated callbacks and helpers, with an integer kind choosing what the
 * single target field holds and which methods apply. The constructors set target, either from kind
 * alone or from an argument such as a list, a file reader, a consent map or a settings file. Each
 * method then casts target to the type it expects, so calling a method that does not match the
 * instance's target fails with a ClassCastException. The session methods share state through the
 * controller's preferences: checkAppForeground and checkSessionTimeout set the new-session flag,
 * and startSession consumes and clears it.
 */
package delegates

import analytics.ConsentStatus
import analytics.ConsentType
import analytics.SessionController
import analytics.SessionWrapper
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.platform.v_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import appset.AppSetClient
import checks.ArgChecks
import codec.Codec
import com.google.android.gms.internal.ads.ta
import connector.AnalyticsSink
import app.analytics.AppConfig
import app.analytics.Callback2
import app.analytics.ExecutorTask
import app.analytics.FileBlockReader
import app.analytics.IoUtils
import app.analytics.PagerSource
import app.analytics.SenderManager
import app.analytics.SessionTransport
import app.analytics.TimedReport
import crashutil.CloseHelper
import errors.StatusException
import events.EventReceiver
import analytics.forward.EventForwarder
import fragments.FragmentListener
import fragments.HostedFragment
import geometry.OffsetMath
import geometry.SizeMath
import graphics.DrawParams
import iohelpers.Streams
import jobs.JobEntry
import listeners.CompletionListener
import nodes.FragmentHolder
import nodes.NodeProviderHost
import nodes.PlatformNodeProvider
import providers.ApplicationProvider
import providers.FactoryProvider
import providers.InstanceFactory
import providers.ModuleContext
import providers.ProviderFactory
import providers.ProviderSource
import routing.RouteInfo
import serialization.StreamSerializer
import storage.FileSpec
import streams.CallbackHost
import streams.ValueCollector
import streams.ValueStream
import tasks.CancelListener
import tasks.CompletableTask
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskResult
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.AbstractMap
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.Scanner
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * Shared delegate whose behaviour and [target] type are selected by [kind].
 */
class TaggedDelegate(val kind: Int, var target: Any?) : ValueStream, FragmentListener, FailureListener,
    SuccessListener, CancelListener, Callback2, EventReceiver, TaskContinuation, ProviderSource,
    StreamSerializer, InstanceFactory, NodeProviderHost {

    /**
     * Kinds not listed here get a CountDownLatch of count one, so a single countDown from
     * onFailure, release or releaseWith frees every waiter, and later calls have no further
     * effect.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            4 -> SparseArray<Any?>(10)
            6 -> LinkedHashSet<Any?>()
            8 -> HashMap<Any?, Any?>()
            17 -> null
            19 -> DrawParams()
            20 -> EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            // API 26 and later get PlatformNodeProvider, and older releases get v_2; both receive
            // this instance.
            28 -> if (Build.VERSION.SDK_INT >= 26) {
                PlatformNodeProvider(this)
            } else {
                v_2(this)
            }
            else -> CountDownLatch(1)
        }
    }

    // kind 26
    constructor(list: List<*>) : this(26, list)

    // kind 5
    constructor(host: CallbackHost, reader: FileBlockReader) : this(5, reader) {
        // The forwarder is given this instance, so events the host reports come back into this
        // delegate's methods.
        host.registerCallback(EventForwarder(1, this))
    }

    // kind 20
    constructor(other: EnumMap<*, *>) : this(20, null) {
        // The entries are copied into a fresh map, so later changes through putValue do not reach
        // the caller's map; every key of other must be a ConsentType.
        val map: EnumMap<ConsentType, ConsentStatus> = EnumMap(ConsentType::class.java)
        this.target = map
        map.putAll(other as Map<out ConsentType, ConsentStatus>)
    }

    // kind 24
    constructor(spec: FileSpec) : this(24, File(spec.directory as File, "com.crashlytics.settings.json"))

    /**
     * Every call forwards straight to the target's onComplete; the config argument is ignored.
     */
    override fun onFinished(config: AppConfig?) {
        (target as CompletionListener).onComplete()
    }

    fun getFragmentAt(index: Int): FragmentHolder? {
        return null
    }

    @Throws(IOException::class)
    override fun readCompressed(inputStream: InputStream): Any? {
        var compressed: GZIPInputStream? = null
        try {
            compressed = GZIPInputStream(inputStream)
            return (target as Codec).read(compressed)
        } finally {
            // Runs on success and on failure; compressed is still null if the GZIP header could
            // not be read.
            Streams.closeQuietly(compressed)
        }
    }

    fun isDebugLoggable(): Boolean {
        val controller = target as SessionController
        // Gives true only when no app id is configured and the logger's tag is loggable at
        // Log.DEBUG (level 3); a configured id gives false whatever the log level.
        if (TextUtils.isEmpty(controller.configuredAppId)) {
            val logger = controller.logger
            SessionController.checkLogger(logger)
            if (Log.isLoggable(logger.getTag(), 3)) {
                return true
            }
        }
        return false
    }

    override fun mapResult(task: TaskResult<*>): Any? {
        // For any kind other than 13, target must be a List; a copy is returned as a completed
        // result, so the caller cannot change target through it.
        if (kind != 13) {
            val list = ArrayList<Any?>()
            list.addAll(target as List<*>)
            return IoUtils.completed(list)
        }
        val reader = target as FileBlockReader
        // Only failed tasks that were not canceled are remapped; successful and canceled tasks
        // pass through unchanged.
        if (!task.isSuccessful() && !(task as CompletableTask<*>).canceled) {
            val e = task.getError()
            if (e is StatusException) {
                val statusCode = e.status.code
                return when (statusCode) {
                    // These status codes lead to a fresh requestInfo call, whose task replaces the
                    // failed one.
                    43001, 43002, 43003, 17 -> (reader.client as AppSetClient).requestInfo()
                    15 -> IoUtils.failed(Exception("The operation to get app set ID timed out. Please try again later."))
                    43000 -> IoUtils.failed(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    else -> task
                }
            }
        }
        return task
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    override fun writeCompressed(outputStream: OutputStream, obj: Any?) {
        var compressed: GZIPOutputStream? = null
        try {
            // The GZIP header is written when the stream is constructed, so a null obj still
            // produces a compressed stream with no payload.
            compressed = GZIPOutputStream(outputStream)
            val codec = target as Codec
            if (obj != null) {
                codec.write(compressed, obj)
            }
        } finally {
            Streams.closeQuietly(compressed)
        }
    }

    override fun scrollToPrevious(v: View): Boolean {
        val pager = v as ViewPager2
        // The index comes from the view passed in but is applied to the target's pager; at item 0
        // it is -1.
        val index = pager.getCurrentItem() - 1
        val pager2 = (target as PagerSource).pager as ViewPager2
        if (pager2.H) {
            pager2.c(index, true)
        }
        // Returns true whether or not H allowed the call to c.
        return true
    }

    override suspend fun collectTo(collector: ValueCollector) {
        // The size is read once, before emitting starts; each element is emitted in array order.
        val count = (target as Array<*>).size
        for (index in 0 until count) {
            collector.emit((target as Array<*>)[index])
        }
    }

    /** Returns the stored scheduler id, advancing it; resets when it lies outside 0..maxId. */
    fun nextJobSchedulerId(maxId: Int): Int {
        // The lock is the class object, so the read and the update are serialized across all
        // instances, not just this one.
        return synchronized(TaggedDelegate::class.java) {
            val workDatabase = target as WorkDatabase
            workDatabase.c()
            val intValue = try {
                val l = workDatabase.p().G("next_job_scheduler_id")
                val value = l?.toInt() ?: 0
                // The stored value wraps from Int.MAX_VALUE to 0 rather than overflowing; a
                // missing entry counts as 0.
                val i2 = if (value == Int.MAX_VALUE) 0 else value + 1
                workDatabase.p().J(JobEntry("next_job_scheduler_id", i2))
                workDatabase.m()
                value
            } finally {
                workDatabase.i()
            }
            // For example, with maxId 10 a stored 5 returns 5 and leaves 6; a stored 12 writes 13,
            // then fails this check, is reset to 1 and returns 0, so the next call returns 1.
            if (intValue >= 0 && intValue <= maxId) {
                intValue
            } else {
                (target as WorkDatabase).p().J(JobEntry("next_job_scheduler_id", 1))
                0
            }
        }
    }

    @Synchronized
    fun removeRoute(route: RouteInfo) {
        // The argument is checked before removal; the set itself is modified under this instance's
        // monitor.
        ArgChecks.checkParameter("route", route)
        (target as LinkedHashSet<Any?>).remove(route)
    }

    fun putValue(type: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>).put(type, status)
    }

    fun handleCommand(viewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun logAppEvent(bundle: Bundle?) {
        (target as AnalyticsSink).logEvent("clx", "_ae", bundle)
    }

    override fun release() {
        (target as CountDownLatch).countDown()
    }

    override fun releaseWith(value: Any?) {
        (target as CountDownLatch).countDown()
    }

    fun checkSessionTimeout(timestamp: Long) {
        // Both checks run before the controller is used, so a wrong thread or an uninitialized
        // wrapper stops the call before any preference changes.
        val wrapper = target as SessionWrapper
        wrapper.checkOnWorkerThread()
        wrapper.checkInitialized()
        val controller = wrapper.controller as SessionController
        val preferences = controller.preferences
        SessionController.checkPreferences(preferences)
        val expired = preferences.isSessionExpired(timestamp)
        val preferences1 = controller.preferences
        // An expired session sets the flag and resets the session handler; the activity time is
        // stored either way.
        if (expired) {
            SessionController.checkPreferences(preferences1)
            preferences1.newSessionFlag.setValue(true)
            controller.sessionHandler().resetSession()
        }
        SessionController.checkPreferences(preferences1)
        preferences1.lastActivityTime.store(timestamp)
        // The flag may also have been set earlier, for example by checkAppForeground, so a session
        // can start here even when this call found no expiry.
        if (preferences1.newSessionFlag.getValue()) {
            startSession(timestamp)
        }
    }

    fun findFragmentAt(index: Int): FragmentHolder? {
        return null
    }

    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawScope = target as ta
        val canvas = drawScope.f()
        // The new size is the current size minus both insets; for example, width 100 with left 10
        // and right 20 gives 70.
        val size = a_2.a(
            SizeMath.width(drawScope.g()) - (right + left),
            SizeMath.height(drawScope.g()) - (bottom + top)
        )
        // The negated comparisons also reject NaN, since NaN >= 0 is false.
        if (!(SizeMath.width(size) >= 0.0f) || !(SizeMath.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawScope.r(size)
        // The shift by left and top happens after the size change, so later drawing starts at the
        // inset corner.
        canvas.translate(left, top)
    }

    fun checkAppForeground() {
        val wrapper = target as SessionWrapper
        wrapper.checkOnWorkerThread()
        val controller = wrapper.controller as SessionController
        val preferences = controller.preferences
        SessionController.checkPreferences(preferences)
        // An expired session always sets the flag, but a session starts here only when the process
        // importance equals IMPORTANCE_FOREGROUND (100); otherwise the flag stays set for
        // checkSessionTimeout.
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            val preferences1 = controller.preferences
            SessionController.checkPreferences(preferences1)
            preferences1.newSessionFlag.setValue(true)
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            if (appProcessInfo.importance == 100) {
                val logger = controller.logger
                SessionController.checkLogger(logger)
                logger.debug.logMessage("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun setStatusFromCode(type: ConsentType, code: Int) {
        var status = ConsentStatus.UNSET
        // Unknown codes keep UNSET; both -20 and 0 map to API, so the original code cannot be
        // recovered from the status.
        status = when (code) {
            -30 -> ConsentStatus.TCF
            -20 -> ConsentStatus.API
            -10 -> ConsentStatus.MANIFEST
            30 -> ConsentStatus.INITIALIZATION
            0 -> ConsentStatus.API
            else -> status
        }
        (target as EnumMap<ConsentType, ConsentStatus>).put(type, status)
    }

    fun translateBy(pivot: Long) {
        val canvas = (target as ta).f()
        // The canvas is moved to the pivot, the transform is applied, and the canvas is moved
        // back, so the transform acts around the pivot and not around the origin.
        canvas.translate(OffsetMath.x(pivot), OffsetMath.y(pivot))
        canvas.applyTransform()
        canvas.translate(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
    }

    fun readCachedSettings(): JSONObject? {
        var inputStream: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val settingsFile = target as File
            if (settingsFile.exists()) {
                inputStream = FileInputStream(settingsFile)
                var str = ""
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                val useDelimiter = Scanner(inputStream).useDelimiter("\\A")
                if (useDelimiter.hasNext()) {
                    str = useDelimiter.next()
                }
                // An empty file leaves str empty, and JSONObject("") throws; the catch below then
                // logs and returns null.
                return JSONObject(str)
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            return null
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including when the file is missing and inputStream is still
            // null.
            CloseHelper.closeOrLog(inputStream, "Error while closing settings cache file.")
        }
    }

    fun toEntryList(): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        // Every value must be a List; each element becomes its own key–element pair. For example,
        // {a=[1,2], b=[]} yields (a,1), (a,2), and b adds nothing.
        for (entry in (target as HashMap<*, *>).entries) {
            for (obj in entry.value as List<*>) {
                arrayList.add(AbstractMap.SimpleImmutableEntry(entry.key, obj))
            }
        }
        return arrayList
    }

    override fun toString(): String = when (kind) {
        2 -> super.toString() + "{fragment=" + (target as HostedFragment) + "}"
        20 -> {
            // The result is "1" followed by each ConsentType's status code in declaration order,
            // with UNSET for any type missing from the map.
            val sb = StringBuilder("1")
            for (type in ConsentType.values()) {
                val status = (target as EnumMap<ConsentType, ConsentStatus>).get(type) ?: ConsentStatus.UNSET
                sb.append(status.code)
            }
            sb.toString()
        }
        else -> super.toString()
    }

    fun drainPending() {
        val task = target as ExecutorTask
        (task.transport as SessionTransport).state = 3
        ((task.transport as SessionTransport).sender as SenderManager).start()
        (task.transport as SessionTransport).state = 4
        val transport = task.transport as SessionTransport
        // Reports queued while the loop runs are also sent, because the loop ends only when peek
        // finds the queue empty; each report is prepared before it is dispatched.
        while (transport.pending.peek() != null) {
            val report = transport.pending.poll() as TimedReport
            report.prepare()
            transport.dispatch(report)
        }
    }

    fun startSession(timestamp: Long) {
        val wrapper = target as SessionWrapper
        wrapper.checkOnWorkerThread()
        val controller = wrapper.controller as SessionController
        // When the controller is disabled nothing happens, and the new-session flag keeps its
        // value.
        if (controller.isEnabled()) {
            val preferences = controller.preferences
            SessionController.checkPreferences(preferences)
            preferences.lastActivityTime.store(timestamp)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = controller.logger
            SessionController.checkLogger(logger)
            logger.debug.logValue("Session started, time", elapsedRealtime)
            // The id is the timestamp divided by 1000 with integer division; for example, 125500
            // gives 125.
            val sessionId = timestamp / 1000L
            val eventLogger = controller.eventLogger
            SessionController.checkEventLogger(eventLogger)
            eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid")
            SessionController.checkPreferences(preferences)
            preferences.sessionId.store(sessionId)
            // Clearing the flag here means a later checkSessionTimeout starts another session only
            // after a new expiry or foreground check sets it again.
            preferences.newSessionFlag.setValue(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            SessionController.checkEventLogger(eventLogger)
            eventLogger.logEvent(timestamp, bundle, "auto", "_s")
            val referrer = preferences.referrer.read()
            // The extra "_ssr" event is logged only when a non-empty referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                SessionController.checkEventLogger(eventLogger)
                eventLogger.logEvent(timestamp, bundle2, "auto", "_ssr")
            }
        }
    }

    override fun createProvider(): Any {
        // Kind 14 wraps the factory's inner factory; every other kind treats target as a
        // ModuleContext and builds the provider from its application.
        return when (kind) {
            14 -> {
                val factory = target as ProviderFactory
                FactoryProvider(factory.inner as ProviderFactory)
            }
            else -> {
                val context = target as ModuleContext
                val app = context.application as Application
                ApplicationProvider(app)
            }
        }
    }
}
