package app.text

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text for the screen that is either given as it is or read from the string resources when it
 * is shown.
 */
sealed class UiText {
    abstract fun getString(context: Context): String

    data class Plain(val text: String) : UiText() {
        override fun getString(context: Context): String = text
    }

    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText() {
        override fun getString(context: Context): String =
            if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

        override fun equals(other: Any?): Boolean =
            other is Resource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }
}
