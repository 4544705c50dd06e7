/*
 * Chooses the disposable handle for a request. For R4.a_2 targets it uses the manager that
 * P4.t_2.a returns for target.f(); otherwise it wraps the job in G2.e_2.
 */
package app.imageloader

import android.os.Looper

internal object TargetResolver {
    fun createTarget(request: P4.f_2, job: Mb.J_2): P4.d_2 {
        val target = request.c
        if (target is R4.a_2) {
            val manager = P4.t_2.a(target.f())
            // Locks the manager so that h, i and k are read and replaced together.
            return synchronized(manager) {
                val hardwareTarget = manager.h
                // Reuse the current disposable once when the flag is set and we are on the main thread.
                if (hardwareTarget != null &&
                    Looper.myLooper() == Looper.getMainLooper() &&
                    manager.k
                ) {
                    manager.k = false
                    hardwareTarget.b = job
                    return@synchronized hardwareTarget
                }

                manager.i?.g(null)
                manager.i = null

                val newTarget = P4.p_2(manager.g, job)
                manager.h = newTarget
                newTarget
            }
        }
        return G2.e_2(1, job)
    }
}
