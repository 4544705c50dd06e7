/*
 * Composable lambda that replays one EventEditorKt.DateTimeRow call with the Composer given at
 * invoke time. It stores the label text, the Instant and zone, two booleans, a month-selected
 * callback, a picker composable and a d_2.a_2 value.
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.support.ComposeUtils;
import java.time.Instant;
import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Instant date;
    public final ZoneId zone;
    public final boolean isHighlighted;
    public final Function1 onChange;
    public final Function2 content;
    public final androidx.compose.ui.d_2.a_2 colors;
    public final boolean isError;
    public final int flags;
    public final int changedFlags;

    /**
     * isStart is kept as isHighlighted and isEnd as isError; DateTimeRow receives them in the
     * fourth and eighth positions.
     */
    public TextFieldContent(String text, Instant date, ZoneId zone, boolean isStart, Function1 onMonthSelected, Function2 picker, androidx.compose.ui.d_2.a_2 colors, boolean isEnd, int flags, int changedFlags) {
        this.text = text;
        this.date = date;
        this.zone = zone;
        this.isHighlighted = isStart;
        this.onChange = onMonthSelected;
        this.content = picker;
        this.colors = colors;
        this.isError = isEnd;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // flags gets bit 0 set before ComposeUtils.updateChangedFlags, while changedFlags is
        // passed unchanged as the last argument; for example, flags 0 becomes 1.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        String text = this.text;
        boolean isError = this.isError;
        int changed = this.changedFlags;
        EventEditorKt.DateTimeRow(text, this.date, this.zone, this.isHighlighted, this.onChange, this.content, this.colors, isError, composer, updateChangedFlags, changed);
        return Unit.INSTANCE;
    }
}
