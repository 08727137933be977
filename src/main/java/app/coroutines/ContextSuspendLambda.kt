/*
 * Runs a receiver-bound suspend block as a two-step continuation under the given CoroutineContext.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextSuspendLambda(
    completion: Continuation<Any>,
    context: CoroutineContext,
    private val block: Any?.(Continuation<Any>) -> Any?,
    private val receiver: Any?,
) : ContinuationImpl(
    completion as Continuation<Any?>,
    context,
) {

  private var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Label 0 runs the block, which may return a suspend marker; resuming then reaches label 1,
    // which returns the resumed value; any third resume throws.
    return when (label) {
      0 -> {
        label = 1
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
