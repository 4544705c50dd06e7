/*
 * Keeps undo and redo stacks as snapshot state lists with a fixed capacity of 100, checked at
 * construction against their combined size.
 */
package text.edit

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.text.throwIllegalArgument

class UndoRedoHistory<T> (
  @Suppress("UNUSED_PARAMETER") flags: Int
) {

  // The capacity is fixed; the constructor argument does not change it.
  private val capacity: Int = 100

  private val undoStack: SnapshotStateList<T> = SnapshotStateList()
  private val redoStack: SnapshotStateList<T> = SnapshotStateList()

  init {
    if (undoStack.size + redoStack.size > capacity) {
      throwIllegalArgument("Initial list of undo and redo operations have a size "+
      "greater than the given capacity.")
    }
  }

}
