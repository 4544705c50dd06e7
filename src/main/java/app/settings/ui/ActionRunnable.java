package app.settings.ui;

import app.player.PlayerControls;

/**
 * Every value of kind, including 0, calls perform on the target and returns the same result.
 */
public final class ActionRunnable implements Ab.a_2 {
    public final int kind;
    public final PlayerControls target;

    public ActionRunnable(PlayerControls target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.target.perform();
                return lb.B_2.a;
            default:
                this.target.perform();
                return lb.B_2.a;
        }
    }
}
