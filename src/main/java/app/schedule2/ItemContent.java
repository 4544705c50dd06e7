/*
 * Composable lambda that replays one EventEditorKt.IconSection call, adding the Composer given at
 * invoke time. The stored arguments are the icon, the CharacterType, the selection callback, the
 * modifier and the selected flag.
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.nintendo.model.CharacterType;
import schedule.UserEventIcon;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    public final UserEventIcon icon;
    public final CharacterType item;
    public final Function1 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean isSelected;
    public final int flags;

    public ItemContent(UserEventIcon icon, CharacterType item, Function1 onSelect, androidx.compose.ui.d_2 modifier, boolean isSelected, int flags) {
        this.icon = icon;
        this.item = item;
        // The constructor's onSelect is stored as onClick, and IconSection receives it in the
        // third position.
        this.onClick = onSelect;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // flags gets bit 0 set before ComposeUtils.updateChangedFlags; for example, 2 becomes 3.
        EventEditorKt.IconSection(this.icon, this.item, this.onClick, this.modifier, this.isSelected, composer, ComposeUtils.updateChangedFlags(1 | this.flags));
        return Unit.INSTANCE;
    }
}
