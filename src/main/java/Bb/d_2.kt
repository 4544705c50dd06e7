/*
 * Declares one method, d, which returns a Class object.
 */
package Bb

interface d_2 {
    fun d(): Class<*>
}
