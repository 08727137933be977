package actions

/** The "No" answer to "send your location too?" (kind 2): sends the request without it. */
class ScopeAction(private val kind: Int, private val action: () -> Any?) : () -> Unit {

    override fun invoke() {
        action()
    }
}
