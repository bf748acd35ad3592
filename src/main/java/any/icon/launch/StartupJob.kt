package any.icon.launch

import any.icon.ui.ShortcutRouterActivity
import tasks.runActivityTasks

// Coroutine body that runs the shared activity tasks for the given screen.
class StartupJob(private val target: ShortcutRouterActivity) {
    /**
     * Runs the same shared tasks as the main-screen jobs, here for the shortcut router.
     */
    suspend fun invokeSuspend() {
        runActivityTasks(target)
    }
}
