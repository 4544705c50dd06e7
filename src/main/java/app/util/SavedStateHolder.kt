package app.util

import android.os.Bundle

/** A saved-state bundle, null when nothing was saved. */
class SavedStateHolder(@JvmField val bundle: Bundle?)
