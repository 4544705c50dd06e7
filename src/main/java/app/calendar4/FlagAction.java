package app.calendar4;

import app.contentdetail.ContentDetailViewModel;

/**
 * kind 0 sets the tray visibility, kind 1 hands the inverted value to a callback, and other kinds
 * update the favorite; target's type must match kind.
 */
public final class FlagAction implements Ab.a_2 {
    public final int kind;
    public final Object target;
    public final boolean value;


    public FlagAction(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object a() {
        boolean z = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalendarSettingViewModel) obj).setVisibleInTray(z);
                return lb.B_2.a;
            case 1:
                Ab.l_2 function1 = (Ab.l_2) obj;
                // A null callback makes kind 1 do nothing rather than throw.
                if (function1 != null) {
                    function1.invoke(!z);
                    break;
                }
                break;
            default:
                ((ContentDetailViewModel) obj).updateFavorite(z);
                break;
        }
        return lb.B_2.a;
    }
}
