/*
 * Abstract serializable function base whose arity is the constructor argument g.
 */
package Bb

import java.io.Serializable

abstract class o_2<out R>(@JvmField val g: Int) : i_2<R>,
    Serializable {
    override val arity: Int
        get() = g

    override fun toString(): String {
        val s = D_2.a(this)
        return s
    }
}
