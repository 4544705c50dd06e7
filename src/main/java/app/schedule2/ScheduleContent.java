/*
 * Composable lambda that captures every argument of one EventEditorKt.EventEditor call and replays
 * that call with the Composer given at invoke time. The captured arguments are the two f_2 values,
 * the start and end Instants, the all-day and editable flags, the UserCalendar and calendar map,
 * and the notification setting. It also captures the icon, the CharacterType, the modifier, the
 * zone and the change and content callbacks. Its flag argument is always
 * ComposeUtils.updateChangedFlags(1).
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.nintendo.model.CharacterType;
import app.nintendo.model.UserCalendar;
import schedule.ScheduleNotificationSetting;
import schedule.UserEventIcon;
import app.support.ComposeUtils;
import java.time.Instant;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import P.f_2;

public final class ScheduleContent implements Function2 {
    public final f_2 start;
    public final f_2 end;
    public final Instant startTime;
    public final Instant endTime;
    public final boolean isAllDay;
    public final boolean isEditable;
    public final UserCalendar event;
    /**
     * Only the reference is stored, so later changes the caller makes to this map are visible to
     * EventEditor on the next invoke.
     */
    public final LinkedHashMap values;
    public final ScheduleNotificationSetting setting;
    public final UserEventIcon icon;
    public final boolean isEnabled;
    public final CharacterType item;
    public final androidx.compose.ui.d_2 modifier;
    public final ZoneId zone;
    public final Function1 onStartMonthChange;
    public final Function1 onEndMonthChange;
    public final Function2 datePickerContent;
    public final Function1 onItemSelect;
    public final Function2 menuContent;
    public final Function1 onDelete;
    public final Function1 onTitleChange;
    public final Function1 onDescriptionChange;

    /**
     * Each argument is copied into the field of the same position, and the order here matches the
     * order later passed to EventEditor.
     */
    public ScheduleContent(f_2 start, f_2 end, Instant startTime, Instant endTime, boolean isAllDay, boolean isEditable, UserCalendar event, LinkedHashMap values, ScheduleNotificationSetting setting, UserEventIcon icon, boolean isEnabled, CharacterType item, androidx.compose.ui.d_2 modifier, ZoneId zone, Function1 onStartMonthChange, Function1 onEndMonthChange, Function2 datePickerContent, Function1 onItemSelect, Function2 menuContent, Function1 onDelete, Function1 onTitleChange, Function1 onDescriptionChange, int changed) {
        this.start = start;
        this.end = end;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isAllDay = isAllDay;
        this.isEditable = isEditable;
        this.event = event;
        this.values = values;
        this.setting = setting;
        this.icon = icon;
        this.isEnabled = isEnabled;
        this.item = item;
        this.modifier = modifier;
        this.zone = zone;
        this.onStartMonthChange = onStartMonthChange;
        this.onEndMonthChange = onEndMonthChange;
        this.datePickerContent = datePickerContent;
        this.onItemSelect = onItemSelect;
        this.menuContent = menuContent;
        this.onDelete = onDelete;
        this.onTitleChange = onTitleChange;
        this.onDescriptionChange = onDescriptionChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument must be an Integer or this cast throws ClassCastException; its
        // value plays no part in the call.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        f_2 start = this.start;
        f_2 end = this.end;
        Instant startTime = this.startTime;
        Instant endTime = this.endTime;
        boolean isAllDay = this.isAllDay;
        boolean isEditable = this.isEditable;
        LinkedHashMap values = this.values;
        Function1 onTitleChange = this.onTitleChange;
        Function1 onDescriptionChange = this.onDescriptionChange;
        // Arguments go in constructor order, followed by the composer and the constant-derived
        // flag. Since all fields are final, every invoke makes the same call except for the
        // composer.
        EventEditorKt.EventEditor(start, end, startTime, endTime, isAllDay, isEditable, this.event, values, this.setting, this.icon, this.isEnabled, this.item, this.modifier, this.zone, this.onStartMonthChange, this.onEndMonthChange, this.datePickerContent, this.onItemSelect, this.menuContent, this.onDelete, onTitleChange, onDescriptionChange, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
