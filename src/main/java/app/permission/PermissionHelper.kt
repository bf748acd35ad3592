package app.permission

import android.Manifest
import androidx.fragment.app.Fragment

/** Runtime-permission helpers of the banner's save button. */
object PermissionHelper {
    /** The API level that introduced a permission; permissions newer than the device are not asked. */
    val minSdkVersions: Map<String, Int?> = mapOf(
        Manifest.permission.READ_MEDIA_IMAGES to 33,
        Manifest.permission.POST_NOTIFICATIONS to 33,
    )

    /** True when the system would show a rationale for any of the permissions. */
    fun shouldShowRationale(fragment: Fragment, vararg permissions: String): Boolean =
        permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
}
