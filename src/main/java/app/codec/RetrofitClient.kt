package app.codec

import app.account.ActionRunner
import app.account.ClassPathScanner
import app.account.LazyFactoryB
import app.ui.AppTheme
import app.ui.ProviderFunction0
import gc.u_2
import vc.B_2
import vc.C_2
import vc.w_2
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

class RetrofitClient @JvmOverloads constructor(
    var baseUrl: String = defaultBaseUrl.value,
    val client: u_2.a_2? = null,
) {
    val retrofitBuilder: LazyValue<C_2.a_2> = AppTheme.H(ActionRunner(3, this))
    val clientBuilder: LazyValue<u_2.a_2> = AppTheme.H(ClassPathScanner(1, this))
    val converterFactories = AppTheme.H(LazyFactoryB(7, this))

    init {
        LinkedHashMap<Any, Any>()
        // Retrofit requires the base URL to end in '/', so "api" becomes "api/" before any service
        // is created.
        if (!baseUrl.endsWith("/")) {
            baseUrl = ErrorCodeParser.i(baseUrl, "/")
        }
    }

    fun <S> create(service: Class<S>): S {
        val clientBuilderValue = clientBuilder.value
        val httpClient = u_2(clientBuilderValue)
        val builderValue = retrofitBuilder.value
        val builder = builderValue as C_2.a_2
        // The lazily built builder is shared by every create call, and each call sets a fresh
        // client on it.
        builder.a = httpClient
        // Fails before any converter, adapter or proxy is built.
        if (builder.b == null) {
            throw IllegalStateException("Base URL required.")
        }
        val executor = w_2.a
        val defaults = w_2.c
        // Call adapters added to the builder come before the platform defaults.
        val callAdapters = ArrayList(builder.d)
        val defaultCallAdapters = defaults.a(executor)
        callAdapters.addAll(defaultCallAdapters)
        val defaultConverters = defaults.b()
        val size = defaultConverters.size
        val converters = builder.c
        val capacity = converters.size + 1 + size
        // Order matters because converters are tried first to last: the built-in one, then the
        // builder's, then the defaults. For example, 2 builder converters and 1 default give a
        // capacity of 4.
        val allConverters = ArrayList<Any>(capacity)
        allConverters.add(vc.b_2())
        allConverters.addAll(converters)
        allConverters.addAll(defaultConverters)
        val url = builder.b
        val converterList = Collections.unmodifiableList(allConverters)
        val callAdapterList = Collections.unmodifiableList(callAdapters)
        defaultCallAdapters.size
        val retrofit = C_2(httpClient, url, converterList, callAdapterList, executor)
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Walk the interface and all its super-interfaces; generic ones cannot be proxied.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(service)
        // The proxy is made only once every reachable super-interface has been checked.
        while (true) {
            if (deque.isEmpty()) {
                val classLoader = service.classLoader
                val handler = B_2(retrofit, service)
                return Proxy.newProxyInstance(classLoader, arrayOf<Class<*>>(service), handler) as S
            }
            val current = deque.removeFirst()
            if (current.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ")
                message.append(current.name)
                if (current != service) {
                    message.append(" which is an interface of ")
                    message.append(service.name)
                }
                val s = message.toString()
                throw IllegalArgumentException(s)
            }
            // Super-interfaces are queued breadth-first, so one reached through two paths is
            // checked twice.
            Collections.addAll(deque, *current.interfaces)
        }
    }

    companion object {
        val defaultBaseUrl: LazyValue<String> = AppTheme.H(ProviderFunction0(4))
    }
}
