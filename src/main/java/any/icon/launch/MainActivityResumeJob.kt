package any.icon.launch

import any.icon.ui.MainActivity
import tasks.runActivityTasks

// Coroutine body that runs the shared activity tasks for the main screen.
class MainActivityResumeJob(private val activity: MainActivity) {
    /**
     * Identical to MainActivityLaunchJob; only the class name differs.
     */
    suspend fun invokeSuspend() {
        runActivityTasks(activity)
    }
}
