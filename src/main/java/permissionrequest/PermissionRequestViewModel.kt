/*
 * Holds the request map in a LiveData with no initial value, so observers hear nothing until a map
 * is first set.
 */
package permissionrequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped record of runtime-permission requests. Each key is a sorted permission list as
 * one string; its value is the outcome of the last request for it, or absent while none is known.
 */
class PermissionRequestViewModel : ViewModel() {
    val requests = MutableLiveData<LinkedHashMap<String, PermissionObserver.Outcome>>()
}
