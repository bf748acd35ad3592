package any.icon.launch

import any.icon.ui.MainActivity
import tasks.runActivityTasks

// Coroutine body that runs the shared activity tasks for the main screen.
class MainActivityLaunchJob(private val activity: MainActivity) {
    /**
     * Same body as MainActivityResumeJob; both run identical tasks on MainActivity.
     */
    suspend fun invokeSuspend() {
        runActivityTasks(activity)
    }
}
