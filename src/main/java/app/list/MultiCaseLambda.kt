/*
 * Single-argument function whose behaviour is picked by kind, with context and target carrying
 * that case's inputs. The cases format an edit command as a log line and remove a continuation
 * from a latch's awaiters. Others index into lists, write a value built from target and the
 * argument into a state on context, and track the span of regex matches. The rest build a lazy
 * saveable state holder, position a popup, and map an enter/exit phase to an alpha. Each case
 * casts its inputs, so a kind paired with mismatched objects throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.list

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Latch
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class MultiCaseLambda(
    val kind: Int,
    val context: Any?,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> {
                val command = p1 as EditCommand
                // The command that is identical to context gets a " > " marker and every other
                // command three spaces, so the lines stay aligned.
                val prefix = if (context === command) " > " else "   "

                // Commands that carry text show only its length, never the text itself; an unknown
                // subclass shows its simple class name.
                val s1: String = when (command) {
                    is SetComposingRegionCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, " +
                        "newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, " +
                        "newCursorPosition=${command.newCursorPosition})"
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + ((command.javaClass).kotlin.simpleName ?: "{anonymous EditCommand}")
                }
                return prefix + s1
            }
            5 -> {
                val latch = context as Latch
                // The awaiter is removed while holding latch.lock.
                synchronized(latch.lock) { latch.awaiters.remove(target as CancellableContinuation<Unit>) }
                return Unit
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val items = target as List<Any?>
                // The element is read and discarded, so null is returned, and an out-of-range
                // index throws.
                items.get(index)
                return null
            }
            3 -> {
                val layout = p1 as E.g0_2
                (context as V.N0_2).a.value = E.w_2(target as E.y_2, layout)
                return Unit
            }
            2 -> {
                val match = p1 as MatchResult
                val start = context as Ref.IntRef
                // context keeps the first match's start, with -1 meaning none seen yet, and target
                // keeps the position just past the latest match. For example, matches at 2..4 and
                // then 7..8 leave 2 and 9. The empty string returned replaces the match.
                if (start.element == -1) start.element = match.range.first
                (target as Ref.IntRef).element = match.range.last + 1
                return ""
            }
            1 -> {
                val map = p1 as Map<String, List<Any?>>
                // The cast allows a null registry.
                return LazySaveableStateHolder(context as SaveableStateRegistry?, map, target as SaveableStateHolder)
            }
            0 -> {
                val index = (p1 as Number).toInt()
                val items = target as List<Any?>
                val item = items.get(index)
                // The callback receives both the index and the element at that index.
                return (context as (Int, Any?) -> Any?).invoke(index, item)
            }
            7 -> {
                val popup = context as PopupLayout
                popup.positionProvider = target as PopupPositionProvider
                popup.updatePosition()
                // The effect's dispose does nothing, so the popup keeps this position provider
                // after the effect leaves.
                return object : DisposableEffectResult {
                    override fun dispose() {}
                }
            }
            else -> {
                // Enter and exit phases use the fade's alpha, or 1 when the transition has no
                // fade; the visible phase is fully opaque.
                return when (p1 as EnterExitState) {
                    EnterExitState.PreEnter -> (context as EnterTransition).data.fade?.alpha ?: 1f
                    EnterExitState.Visible -> 1f
                    EnterExitState.PostExit -> (target as ExitTransition).data.fade?.alpha ?: 1f
                }
            }
        }
    }
}
