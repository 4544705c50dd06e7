/*
 * A Map interface that adds one method, l, returning a nullable value.
 */
package mb

interface A_2<K, V> : Map<K, V> {
    fun l(): Any?
}
