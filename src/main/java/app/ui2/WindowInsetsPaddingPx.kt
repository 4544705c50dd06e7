/*
 * Four integer padding values, one for each window edge.
 */
package app.ui2

data class WindowInsetsPaddingPx(
  val top: Int,
  val bottom: Int,
  val left: Int,
  val right: Int
)
