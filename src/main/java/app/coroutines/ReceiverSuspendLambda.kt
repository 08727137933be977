/*
 * Same two-step state machine as ContextSuspendLambda, built on RestrictedContinuationImpl, so no
 * CoroutineContext is passed in.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverSuspendLambda(
    private val receiver: Any?,
    completion: Continuation<Any>,
    private val block: Any?.(Continuation<Any>) -> Any?,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

  private var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (label) {
      0 -> {
        label = 1
        // Rethrows a failure passed into the first resume before the block ever runs.
        result.getOrThrow()
        return block(receiver, this)
      }
      1 -> {
        label = 2
        result.getOrThrow()
      }
      else -> error("This coroutine had already completed")
    }
  }
}
