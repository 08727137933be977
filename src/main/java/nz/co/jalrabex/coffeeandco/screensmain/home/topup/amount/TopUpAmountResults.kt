package nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount

import android.app.Activity
import android.widget.Toast
import app.events.LoaderFragment
import com.cafeplusco.hu.R

/** A successful result without top-up details shows the message errorResId. */
fun LoaderFragment<*, *>.onSuccess(result: ApiResult<TopUpConfig?>, errorResId: Int) {
    if (result is ApiResult.Success && result.value == null) {
        showError(errorResId, null)
    }
}

/** The general error message as a toast. */
fun Activity.toastSomethingWentWrong() {
    Toast.makeText(this, R.string.general_error_serviceunavailable, Toast.LENGTH_LONG).show()
}
