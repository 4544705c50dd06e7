/*
 * Wraps a Class: d(), equality and hash code all come from it, and toString appends a notice.
 */
package Bb

class s_2(jClass: Class<*>) : d_2 {
    @JvmField
    val a: Class<*> = jClass

    override fun d(): Class<*> = a

    override fun equals(other: Any?): Boolean =
        other is s_2 && this.a == other.a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String =
        a.toString() + " (Kotlin reflection is not available)"
}
