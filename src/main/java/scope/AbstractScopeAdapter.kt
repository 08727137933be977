/*
 * Forwards every scope lookup to the scope returned by i(), which subclasses supply; b, d, e and g
 * are final, so only a, c and f can change the forwarding.
 */
package scope

abstract class AbstractScopeAdapter : o_2 {

    /**
     * Called again for each forwarded call, so it may run many times per lookup.
     */
    abstract fun i(): o_2

    override fun a(name: na.f_2, location: w9.d_2): Collection<*> =
        i().a(name, location)

    final override fun b(name: na.f_2, location: w9.d_2): p9.i_2? =
        i().b(name, location)

    override fun c(name: na.f_2, location: w9.d_2): Collection<*> =
        i().c(name, location)

    final override fun d(): Set<*> =
        i().d()

    final override fun e(): Set<*> =
        i().e()

    override fun f(
        kindFilter: g_2,
        nameFilter: z8.b_2
    ): Collection<*> =
        i().f(kindFilter, nameFilter)

    final override fun g(): Set<*> =
        i().g()

    // Follows nested adapters down to the innermost scope.
    fun h(): o_2 =
        when (i()) {
            is AbstractScopeAdapter -> (i() as AbstractScopeAdapter).h()
            else -> i()
        }
}
