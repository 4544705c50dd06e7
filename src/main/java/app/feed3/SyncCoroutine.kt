/*
 * Calls controller.a(true) once when run: invoke casts the scope to Mb.B_2, makes a fresh copy
 * with b bound to the completion, and runs r on that copy.
 */
package app.feed3

import E1.X_2

class SyncCoroutine(
    val controller: X_2,
    completion: pb.d_2<in SyncCoroutine>?
) : rb.g_2(2, @Suppress("UNCHECKED_CAST") (completion as pb.d_2<Any?>?)), Ab.p_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: pb.d_2<*>): pb.d_2<lb.B_2> {
        return SyncCoroutine(controller, completion as pb.d_2<in SyncCoroutine>) as pb.d_2<lb.B_2>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (b(scope as Mb.B_2, completion as pb.d_2<*>) as SyncCoroutine).r(lb.B_2.a)
    }

    override fun r(result: Any?): Any? {
        // lb.o_2.b(result) runs before controller.a, so a throw from it stops the call.
        lb.o_2.b(result)
        controller.a(true)
        return lb.B_2.a
    }
}
