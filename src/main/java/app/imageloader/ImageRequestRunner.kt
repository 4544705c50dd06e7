/*
 * Runs a request by building an l_2 from the request (passed twice), fetcher.d.a, index 0,
 * options, scope and a listener-present flag, then awaiting its b().
 */
package app.imageloader

import H4.l_2
import P4.f_2
import Q4.h_2
import app.imageloader.d_2
import app.imageloader.g_2
import app.imageloader.m_2

internal class ImageRequestRunner(
    private val request: f_2,
    private val fetcher: m_2,
    private val options: h_2,
    private val scope: d_2,
    private val listener: g_2?,
) {
    suspend fun run(): Any? {
        val chain = l_2(
            request,
            fetcher.d.a,
            0,
            request,
            options,
            scope,
            listener != null,
        )
        return chain.b()
    }
}
