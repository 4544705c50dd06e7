/*
 * Every RawRes equals any other, hashes to 0.hashCode() and prints a fixed resId of 0.
 */
package font

@zb.a_2
class RawRes {

    override fun equals(other: Any?): Boolean {
        if (other !is RawRes) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "RawRes(resId=0)"
    }
}
