package service

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * The service screen's tasks (the project kinds of the R8-merged app.navigation.MultiTask):
 * 3 keeps the device location for the form and runs the callback, 4 sends the form.
 */
class ServiceTask(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        3 -> {
            (arg1 as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = app.maps.MapConversions.fromLatLng(arg2 as LatLng)
            (arg3 as Function0<*>).invoke()
            // Returns Unit, so the callback's result is not passed on.
            Unit
        }
        else -> {
            val service = arg1 as ServiceViewModel
            service.viewModelScope.launch(
                block = app.service.ServiceCoroutine(service, arg2 as String, arg3 as kotlin.jvm.internal.Ref.ObjectRef<*>, null)
            )
        }
    }
}
