/*
 * Decides the result of a cached request: a network result whose a equals 304 (HTTP Not Modified),
 * when a cached result exists, becomes a new result combining both header sets with a null fifth
 * field; otherwise the network result passes through unchanged.
 */
package app.network

import L4.b_2
import L4.p_2
import L4.s_2

import java.util.LinkedHashMap

class ResponseHeaderMerger : b_2 {
    override fun a(response: s_2): b_2.a_2 {
        return b_2.a_2(
            response
        )
    }

    override fun b(
        cached: s_2?,
        network: s_2
    ): b_2.b_3 {
        if (network.a == 304 && cached != null) {
            // Start from the cached headers, then let the 304 response's headers override them.
            val headers = LinkedHashMap<String, List<String>>()
            for ((k, v) in cached.d.a) {
                headers[k] = v.toMutableList()
            }
            for ((k, v) in network.d.a) {
                // Keys are lowercased here, so a network header replaces a cached one only when
                // the cached key is already lowercase.
                headers[k.lowercase()] = v.toMutableList()
            }
            return b_2.b_3(
                s_2(
                    network.a,
                    network.b,
                    network.c,
                    p_2(headers.toMap()),
                    null,
                    network.f
                )
            )
        }
        return b_2.b_3(
            network
        )
    }
}
