/*
 * Wraps a string list, and toString joins the list with commas. Calling toString before the list
 * is set throws.
 */
package app.codec

public class StringListHolder {
    lateinit var items: List<String>

    constructor()

    constructor(items: List<String>) {
        this.items = items
    }

    override fun toString(): String = items.joinToString(",")
}
