/*
 * Because config is lateinit, reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote-config instance that IconApp sets up (with its defaults) at start. */
object RemoteConfigHolder {
    lateinit var config: FirebaseRemoteConfig
}
