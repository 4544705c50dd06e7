/*
 * Function0 that applies a captured boolean to a captured target, with kind choosing how. Kind 0
 * sets visible-in-tray on a CalendarSettingViewModel. Kind 1 invokes a Function1 with the negated
 * value. Any other kind calls updateFavoriteStatus on a ContentDetailViewModel.
 */
package app.calendar4;

import contentdetail.ContentDetailViewModel;

public final class FlagAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object target;
    public final boolean value;


    public FlagAction(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final kotlin.Unit invoke() {
        boolean z = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setVisibleInTray(z);
                return kotlin.Unit.INSTANCE;
            case 1:
                // On this path a null target is skipped without error and invoke still returns
                // Unit.INSTANCE.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) obj;
                if (function1 != null) {
                    // Passes !z, so a captured true is sent as false.
                    function1.invoke(!z);
                    break;
                }
                break;
            default:
                ((ContentDetailViewModel) obj).updateFavoriteStatus(z);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
