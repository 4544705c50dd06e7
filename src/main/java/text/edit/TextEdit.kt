/*
 * Records one text change with both selections and classifies it as insert, delete or replace by
 * which side holds text; origin further classifies deletes by how the cursor moved.
 */
package text.edit

import androidx.compose.ui.text.TextRange

class TextEdit(
  val anchor: Int,
  val preText: String,
  val postText: String,
  val previousSelection: TextRange,
  val currentSelection: TextRange,
  val timestamp: Long = System.currentTimeMillis(),
  val isMergeable: Boolean = true
) {
  val type: EditType

  init {
    require(preText.isNotEmpty() || postText.isNotEmpty()) {
      "Either pre or post text must not be empty"
    }
    type = when {
      preText.isEmpty() && postText.isNotEmpty() -> EditType.Insert
      preText.isNotEmpty() && postText.isEmpty() -> EditType.Delete
      else -> EditType.Replace
    }
  }

  val origin: EditOrigin
    get() = when {
      type != EditType.Delete -> EditOrigin.NotByUser
      !currentSelection.collapsed -> EditOrigin.NotByUser
      // For a collapsed cursor moving from 5 to 4 origin is Start; staying at 4 gives End.
      previousSelection.collapsed -> {
        when {
          previousSelection.start > currentSelection.start -> EditOrigin.Start
          else -> EditOrigin.End
        }
      }
      else -> {
        // A selection deleted in place counts as Inner only when it began at anchor.
        if (previousSelection.start == currentSelection.start &&
          previousSelection.start == anchor
        ) {
          EditOrigin.Inner
        } else {
          EditOrigin.NotByUser
        }
      }
    }
}
