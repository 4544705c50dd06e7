/*
 * Four callbacks share one class, and each captures up to three objects that invoke casts per
 * kind. Kind 0 swaps painters inside image-load events, kind 1 adds settings rows to a lazy list,
 * and kind 2 attaches a lifecycle observer and returns a handle for it. Every other kind handles
 * an offset tap based on whether the image is zoomed. Branches that only cause side effects return
 * Unit.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.lifecycle.l_2;
import androidx.lifecycle.s_2;

import app.calendar4.CalendarToggleItem;
import app.calendar4.ItemHeaderContent;
import app.calendar4.ItemSpacerContent;
import app.calendar4.ItemTitleContent;
import calendarsettings.ItemsContent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;

import lifecycle.LifecycleObserverHandle;
import lifecycle.EventObserver;

import app.content.playback.TransformState;
import app.content.playback.AnimateImageOffset;

import app.ui.ContentSize;

import graphics.DayCell;

import coil3.request.ErrorResult;
import request.NullDataException;

import settings.CalendarSettings;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.geometry.Offset;

import coroutines.RememberSaveableHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function1 whose behaviour is selected by {@code kind}.
 */
public final class MultiBranchLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object target2;
    public final Object target2_2;

    /**
     * Unlike the sibling classes, this constructor takes the three targets first and the kind
     * last.
     */
    public MultiBranchLambda(Object target, Object target2, Object target2_2, int kind) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
        this.target2_2 = target2_2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:{
                ContentSize.Event it = (ContentSize.Event) p0;
                // A Loaded event is rebuilt around the captured painter when there is one. With a
                // null painter, the original event is returned unchanged, as is any event type
                // other than Loaded or Error.
                if (it instanceof ContentSize.Event.Loaded) {
                    DayCell painter = (DayCell) this.target;
                    it = (ContentSize.Event.Loaded) it;
                    if (painter != null) {
                        it.getClass();
                        return new ContentSize.Event.Loaded(painter);
                    }
                } else if (it instanceof ContentSize.Event.Error) {
                    ContentSize.Event.Error it0 = (ContentSize.Event.Error) it;
                    ErrorResult errorVal = it0.result;
                    DayCell painter;
                    // Errors caused by NullDataException take the painter in target2, and all
                    // other errors take the one in target2_2, while the error result itself is
                    // kept. If that painter is null, the original event is returned.
                    if (errorVal.cause instanceof NullDataException) {
                        painter = (DayCell) this.target2;
                        if (painter != null) {
                            return new ContentSize.Event.Error(painter, errorVal);
                        }
                    } else {
                        painter = (DayCell) this.target2_2;
                        if (painter != null) {
                            return new ContentSize.Event.Error(painter, errorVal);
                        }
                    }
                }
                return it;
            }
            case 1:{
                LazyListScope $this$LazyColumn = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                Function1 onItemClick = (Function1) this.target2;
                ItemsContent.State state = (ItemsContent.State) this.target;
                CalendarToggleItem calendarToggleItem = new CalendarToggleItem(state, onItemClick);
                // The toggle row is always added first, and later rows depend on the in-game
                // calendar setting.
                LazyListScope.item($this$LazyColumn, null, new ComposableLambda(-1076026624, calendarToggleItem, true), 3);
                CalendarSettings.InGameCalendarSetting inGameCalendarSetting = state.calendarSetting;
                // When the setting is hidden, nothing follows the toggle. Otherwise each non-empty
                // list adds one row, in this order: game calendars add the header, event calendars
                // add the spacer, and other calendars add the title.
                if (inGameCalendarSetting.visible) {
                    boolean empty = inGameCalendarSetting.gameCalendars.isEmpty();
                    Function1 onItemClick2 = (Function1) this.target2_2;
                    if (!empty) {
                        ItemHeaderContent itemHeaderContent = new ItemHeaderContent(state, onItemClick2);
                        LazyListScope.item($this$LazyColumn, null, new ComposableLambda(-551498122, itemHeaderContent, true), 3);
                    }
                    inGameCalendarSetting = state.calendarSetting;
                    if (!inGameCalendarSetting.eventCalendars.isEmpty()) {
                        ItemSpacerContent itemSpacerContent = new ItemSpacerContent(state, onItemClick2);
                        LazyListScope.item($this$LazyColumn, null, new ComposableLambda(729692781, itemSpacerContent, true), 3);
                    }
                    if (!inGameCalendarSetting.otherCalendars.isEmpty()) {
                        ItemTitleContent itemTitleContent = new ItemTitleContent(state, onItemClick2);
                        LazyListScope.item($this$LazyColumn, null, new ComposableLambda(425835246, itemTitleContent, true), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:{
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p0;
                MutableState stateUpdated = (MutableState) this.target2_2;
                l_2.a_2 event = (l_2.a_2) this.target2;
                // The observer is added to the captured owner's lifecycle. The returned handle is
                // built from that owner and the same observer, so disposal refers to this exact
                // instance.
                EventObserver observer = new EventObserver(event, stateUpdated);
                ((s_2) this.target).getLifecycle().a(observer);
                return new LifecycleObserverHandle((s_2) this.target, observer);
            }
            default:{
                Offset offset = (Offset) p0;
                TransformState transformState = (TransformState) this.target;
                // When the image is zoomed, the tap starts an offset animation in the captured
                // scope and returns at once. Otherwise the optional callback runs instead, and a
                // null callback makes the tap do nothing.
                if (transformState.isZoomed()) {
                    AnimateImageOffset animateImageOffset = new AnimateImageOffset(transformState, offset, null);
                    RememberSaveableHelper.launch((CoroutineScope) this.target2, null, null, animateImageOffset, 3);
                } else {
                    Function0 function0_yStart = (Function0) this.target2_2;
                    if (function0_yStart != null) {
                        function0_yStart.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
