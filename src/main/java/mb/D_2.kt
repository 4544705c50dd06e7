/*
 * An open subclass of C_2 that adds no members of its own.
 */
package mb

open class D_2 : C_2()
