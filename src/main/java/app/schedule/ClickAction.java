/*
 * Wraps one of seven click or lookup branches as a no-argument function, where kind chooses the
 * casts for first and second. Most branches forward a value to a callback or a view model, or
 * clear focus before acting. Kind 1 instead returns a serial descriptor for an enum serializer,
 * while every other branch returns Unit.INSTANCE.
 */
package app.schedule;

import androidx.lifecycle.ViewModelKt;
import app.calendar7.CalendarViewModel;
import app.calendar8.CalendarUiState;
import app.feed.SwitchLambda;
import app.help.HelpEntry;
import app.help.HelpEntryJob;
import app.help.HelpViewModel;
import app.nintendo.model.UserCalendar;
import app.schedule2.EventEditorKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.focus.FocusManager;
import java.time.YearMonth;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ClickAction implements Function0 {
    public final int kind;
    
    public final Object first;
    public final Object second;

    public ClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        var first = this.first;
        var second = this.second;

        switch (kind) {

            case 0: {
                var _first = (Function1) first;
                UserCalendar _second = (UserCalendar) second;
                _first.invoke(_second);
                break;
            }

            case 1: {
                var serializer = (EnumSerializer) first;
                PluginGeneratedSerialDescriptor result = serializer.overriddenDescriptor;
                // An override on the serializer takes precedence; otherwise a fresh EnumDescriptor
                // named by second is built on each call, because the result is not stored back.
                if (result == null) {
                    var enumArr = serializer.values;
                    var str = (String) second;
                    EnumDescriptor descriptor = new EnumDescriptor(str, enumArr.length);
                    // Elements are added in the order of the values array, each under its
                    // constant's name and marked not optional.
                    for (Enum name : enumArr) {
                        descriptor.addElement(name.name(), false);
                    }
                    result = descriptor;
                }
                return result;
            }

            case 2: {
                var _first = (HelpViewModel) first;
                HelpEntry _second = (HelpEntry) second;
                _first.getClass();
                // Starts HelpEntryJob in the view model's scope, so the work runs after this
                // returns and stops if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(_first), null, null, new HelpEntryJob(_first, _second, null), 3);
                return Unit.INSTANCE;
            }

            case 3: {
                var _first = (SwitchLambda) first;
                // Passes only the selected date from the calendar state to the callback, not the
                // state itself.
                var _second = ((CalendarUiState) second).calendarSelectionDate;
                _first.invoke(_second);
                return Unit.INSTANCE;
            }

            case 4: {
                var value = (YearMonth) second;
                ((CalendarViewModel) first).loadMonth(value);
                return Unit.INSTANCE;
            }

            // Focus is cleared without forcing it before the callback runs, so the callback sees
            // no focused field.
            case 5: {
                ((FocusManager) first).clearFocus(false);
                ((Function0) second).invoke();
                break;
            }

            // Covers every kind not matched above: it clears focus in the same way, then sets the
            // boolean state to true.
            default: {
                ((FocusManager) first).clearFocus(false);
                final var value = EventEditorKt.FLOAT_A_SIZE;
                ((MutableState) second).setValue(true);
                break;
            }

        }


        return Unit.INSTANCE;
    }
}
