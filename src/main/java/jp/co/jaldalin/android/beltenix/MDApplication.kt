/*
 * Keeps a process-wide reference to the application and tracks whether any of its screens is
 * visible, using process lifecycle callbacks. It also sets up backend error handling once at
 * startup.
 */
package jp.co.jaldalin.android.beltenix

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.component.BaseApplication
import app.component.IntegerWrapper
import jp.co.jaldalin.android.beltenix.data.api.MyDentalBackendApiService

class MDApplication: BaseApplication(), DefaultLifecycleObserver {

    var isForeground: Boolean = false
        private set

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        // Assigned before anything can read MDApplication.instance, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        MyDentalBackendApiService.setErrorHandling(IntegerWrapper)
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }

    companion object {
        @JvmStatic
        lateinit var instance: MDApplication
            private set
    }
}
