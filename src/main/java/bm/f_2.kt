// okhttp3.internal.http.RealInterceptorChain (final: holds the real Interceptor.Chain; f: its request, a: proceed).
package bm

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class f_2(private val chain: Interceptor.Chain) {
    @JvmField val f: Request = chain.request()

    fun a(request: Request): Response = chain.proceed(request)
}
