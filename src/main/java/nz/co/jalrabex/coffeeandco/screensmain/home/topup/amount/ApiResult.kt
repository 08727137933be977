package nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount

/**
 * The outcome of a request the amount screen waits for: the value, or the error that stopped it.
 */
sealed class ApiResult<out T> {

    class Success<out T>(val value: T) : ApiResult<T>()

    class Failure(val error: Throwable) : ApiResult<Nothing>()

    /** Runs block with the value when the request succeeded. */
    fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (this is Success) block(value)
        return this
    }

    /** Runs block with the error when the request failed. */
    fun onLeft(block: (Throwable) -> Unit): ApiResult<T> {
        if (this is Failure) block(error)
        return this
    }
}
