/*
 * Runs one of several unrelated deferred actions as a zero-argument callable. The constructor
 * stores a selector and three untyped arguments, and invoke() casts those arguments to the types
 * the chosen branch needs, then returns that branch's result. Each selector must be paired with
 * arguments of matching types, because a mismatch only surfaces as a ClassCastException when
 * invoke() runs. Most branches forward the casts to a single collaborator, and only the reflection
 * and proxy branches hold their own decision logic.
 */
package app.navigation

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import java.net.Proxy
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0

// kind selects which task invoke() runs
class MultiTask(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Marks every entry currently in transition as complete, logging each one only when
            // verbose logging is enabled for the FragmentManager tag; forEach makes this branch
            // return Unit.
            0 -> (arg2 as app.backstack.BackStackState).transitionsInProgress.state.value.forEach { backStackEntry ->
                if (Log.isLoggable(
                        "FragmentManager",
                        Log.VERBOSE
                    )
                ) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + backStackEntry + " due to fragment " + arg3 + " viewmodel being cleared"
                    )
                }
                (arg2 as app.backstack.BackStackState).markTransitionComplete(backStackEntry)
            }
            // Maps the supertype's declaration to a Java class and returns the matching generic
            // Type taken from the class held in arg3; any declaration that is not a ClassInfo
            // throws instead.
            1 -> {
                val i = (arg1 as app.types.TypeHandle).typeConstructor().declaration()
                if (i is app.descriptors.ClassInfo) {
                    val parent = app.reflection.JavaClasses.toJavaClass(i)
                        ?: throw app.errors.ReflectionError(
                            "Unsupported superclass of " + arg2 + ": " + i,
                            2
                        )
                    // A direct superclass match uses getGenericSuperclass; otherwise the parent's
                    // position in getInterfaces() picks the same index in getGenericInterfaces(),
                    // since both arrays list interfaces in declaration order.
                    val genericSuperType =
                        if (parent == (arg3 as app.reflection.ClassHandle).jClass.getSuperclass()) {
                            (arg3 as app.reflection.ClassHandle).jClass.getGenericSuperclass()!!
                        } else {
                            val idx =
                                app.arrays.ArrayHelpers.indexOf(parent, (arg3 as app.reflection.ClassHandle).jClass.getInterfaces())
                            // A negative index means parent is neither the superclass nor a
                            // directly implemented interface of the class in arg3.
                            if (idx < 0) {
                                throw app.errors.ReflectionError(
                                    "No superclass of $arg2 in Java reflection for $i",
                                    2
                                )
                            }
                            (arg3 as app.reflection.ClassHandle).jClass.getGenericInterfaces()[idx]!!
                        }
                    genericSuperType
                } else {
                    throw app.errors.ReflectionError("Supertype not a class: $i", 2)
                }
            }
            // Decodes the in-memory stream using the options from the load task's job config,
            // after casting the source through StreamDecoder.
            2 -> {
                ((arg1 as app.decoding.StreamSource) as app.decoding.StreamDecoder).decode(
                    arg2 as java.io.ByteArrayInputStream,
                    (arg3 as app.loading.LoadTask).job.config.options
                )
            }
            // The converted position is stored before the callback runs, so the callback sees the
            // new value.
            3 -> {
                (arg1 as app.refs.ValueRef).value = app.maps.MapConversions.fromLatLng(arg2 as LatLng)
                (arg3 as Function0<*>).invoke()
                Unit
            }
            // Starts a ServiceCoroutine in the service's own scope with the string and value
            // reference, returning whatever launchJob returns.
            4 -> {
                val service = arg1 as app.service.ServiceModel
                app.support.Helpers.launchJob(
                    app.scopes.ScopeProvider.scopeOf(service),
                    null,
                    app.service.ServiceCoroutine(service, arg2 as String, arg3 as app.refs.ValueRef, null),
                    3
                )
            }
            // Resolves an AccountRepository from the default scope of the container looked up for
            // this component, with arg2 as the qualifier.
            5 -> {
                app.di.ComponentScopes.lookup((arg1 as android.content.ComponentCallbacks)).container.defaultScope().resolve(
                    arg3 as Function0<Nothing>,
                    app.vending.AccountRepository::class,
                    arg2 as app.qualifier.Qualifier
                )
            }
            // Uses the chainCleaner's result when one is present and it returns non-null,
            // otherwise the list in arg2 itself; either way each element is recast to
            // X509Certificate.
            6 -> {
                val chain = arg1 as app.net.CertificateCheck
                val proxy = chain.chainCleaner
                (
                    (if (proxy != null) proxy.o(
                        arg3 as String,
                        arg2 as List<java.security.cert.X509Certificate>
                    ) else null)
                    ?: arg2 as List<java.security.cert.X509Certificate>
                ).map { c -> c as X509Certificate }
            }
            // Unlike the previous branch, this one requires chainCleaner to be non-null and passes
            // the endpoint URL's host together with the session's peer certificates.
            7 -> {
                val chain = arg1 as app.net.CertificateCheck
                val trustManager = chain.chainCleaner!!
                val peerName = (arg2 as app.net.SessionInfo).peerCertificates()
                trustManager.o(
                    (arg3 as app.net.Endpoint).url.host,
                    peerName
                )
            }
            else -> {
                // Any other selector chooses proxies, and an explicit proxy in arg2 wins outright
                // as a one-element list.
                if (arg2 as Proxy? != null) {
                    app.collections.SingletonLists.singleton(arg2 as Proxy)
                } else {
                    val uri = (arg3 as app.net.WebAddress).toUri()
                    // A URI without a host skips the proxy selector and yields only NO_PROXY.
                    if (uri.host == null) {
                        app.util.ImmutableLists.immutableListOf(
                            Proxy.NO_PROXY
                        )
                    } else {
                        val proxiesOrNull = (arg1 as app.connection.RouteSelector).address.proxySelector.select(uri)
                        // A null or empty selector result also falls back to NO_PROXY, so every
                        // path returns a non-empty list.
                        if (proxiesOrNull.isNullOrEmpty()) {
                            app.util.ImmutableLists.immutableListOf(
                                Proxy.NO_PROXY
                            )
                        } else {
                            app.util.ImmutableLists.toImmutableList(proxiesOrNull)
                        }
                    }
                }
            }
        }
    }
}
