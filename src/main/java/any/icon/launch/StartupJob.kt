package any.icon.launch

import any.icon.ui.ShortcutRouterActivity
import kotlinx.coroutines.CoroutineScope
import tasks.runActivityTasks

// Coroutine body that runs the shared activity tasks for the given screen.
class StartupJob(private val target: ShortcutRouterActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the same shared tasks as the main-screen jobs, here for the shortcut router.
     */
    suspend fun invokeSuspend() {
        runActivityTasks(target)
    }

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
}
