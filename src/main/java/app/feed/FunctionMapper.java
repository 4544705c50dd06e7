/*
 * Adapts a single Function1 callback for two sources. With selector 0, it wraps a DorveRen in a
 * PlayFinished home event. With any other selector, it takes the throwable out of a failed
 * ContentSize result. In both cases the callback receives the converted value, and invoke returns
 * Unit.
 */
package app.feed;

import app.cydato.DorveRen;
import app.home.ui.HomeDorveRenEvent;
import app.ui.ContentSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

//Synthesized functional adapter
public final class FunctionMapper implements Function1 {
	/**
	 * Chooses the branch in invoke: 0 handles a DorveRen, and any other value handles a
	 * ContentSize.Result.Failure.
	 */
	public final int selector;

    /**
     * Receives either the event or the throwable, so it has to accept whichever type the selector
     * produces.
     */
    public final Function1 callback;

    public FunctionMapper(int selector, Function1 callback) {
    	this.selector = selector;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
    switch (this.selector) {
        case 0:
            DorveRen dorveRen = (DorveRen) o;
            Intrinsics.checkNotNullParameter(dorveRen, "it");
            HomeDorveRenEvent.PlayFinished event = new HomeDorveRenEvent.PlayFinished(dorveRen);
            this.callback.invoke(event);
            return Unit.INSTANCE;
        default:
            ContentSize.Result.Failure failure = (ContentSize.Result.Failure) o;
            Intrinsics.checkNotNullParameter(failure, "state");
            Throwable throwable = failure.result.throwable;
            this.callback.invoke(throwable);
            return Unit.INSTANCE;
    }
    }
}
