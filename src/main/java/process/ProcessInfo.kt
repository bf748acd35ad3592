package process

import app.data.ProviderFactory

/** Facts about the running process. */
object ProcessInfo {
    /** This process's name, found by its pid; empty when it cannot be found. */
    val processName: String by lazy { ProviderFactory(13).invoke() as String }
}
