/*
 * Two small callbacks over one captured string: one cuts a substring by range, and the other wraps
 * the string for display.
 */
package app.content;

import kotlin.jvm.functions.Function1;

import app.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class QuotedNameLambda implements Function1 {
    public final int caseIndex;
    public final String text;

    public QuotedNameLambda(String str, int i) {
        this.caseIndex = i;
        this.text = str;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                IntRange it = (IntRange) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return NotificationSettingsViewModel.substringByRange(this.text, it);
            default:
                Intrinsics.checkNotNullParameter((CalendarWidgets) obj, "it");
                // The argument is only null-checked. For text abc the result is （'abc'）.
                return "（'" + this.text + "'）";
        }
    }
}
