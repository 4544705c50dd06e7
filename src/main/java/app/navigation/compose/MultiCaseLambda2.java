/*
 * Acts as a two-argument callback with five behaviours chosen by kind. Kind 0 takes two floats and
 * launches a SeekBackProgress coroutine in the captured CoroutineScope, passing it the first
 * float, a CalendarStore and a back-stack entry. Kinds 1 to 3 are composable callbacks that call
 * QrCodeCheckInScreen.content, ItemPanel.content or ItemRow.content with the three captured
 * values. Any other kind takes a PageData value and a Boolean and calls MoviePageScreen to reset
 * or apply an orientation. In both constructors the last int argument is the kind.
 */
package app.navigation.compose;

import androidx.compose.ui.Modifier;

import animation.CalendarStore;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import checkin.QrCodeCheckInScreen;
import app.prinorel.QrCodeCheckInViewModel;

import app.content.playback.PageData;

import kotlinx.coroutines.CoroutineScope;

import exceptions.UnexpectedValueException;

import models.ItemModel;

import androidx.navigation.NavBackStackEntry;

import panels.ItemPanel;

import app.contentdetail.MoviePageScreen;
import app.contentdetail.StateSetter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rows.ItemRow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.support.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCaseLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCaseLambda2(Object obj, Object obj2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = function1;
    }

    @Override // provider.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                // For kind 0, first holds the scope, second the CalendarStore and third the
                // back-stack entry, so the third field holds an entry here even though one
                // constructor types it as a Function1.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.third;
                CalendarStore calendarStore = (CalendarStore) this.second;
                SeekBackProgress seekBackProgress = new SeekBackProgress(floatValue, calendarStore, navBackStackEntry, null);
                // launch starts the coroutine and returns without waiting for it, so this callback
                // returns Unit while the seek keeps running in the scope.
                BuildersKt.launch((CoroutineScope) this.first, null, null, seekBackProgress, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 to 3 pass a constant 1 to updateChangedFlags because this class keeps no
                // changed value of its own.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                Function0 function0 = (Function0) this.second;
                Function1 function1 = (Function1) this.third;
                QrCodeCheckInScreen.content((QrCodeCheckInViewModel) this.first, function0, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                Function1 function12 = (Function1) this.second;
                Function1 function13 = (Function1) this.third;
                ItemPanel.content((ItemModel) this.first, function12, function13, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(1);
                // ItemPanel needs two functions after the item, while ItemRow needs a Modifier and
                // then one function; second must hold the type its kind expects, or the cast
                // throws ClassCastException.
                Modifier modifier = (Modifier) this.second;
                Function1 function14 = (Function1) this.third;
                ItemRow.content((ItemModel) this.first, modifier, function14, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                PageData pageData = (PageData) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // A null PageData throws here, naming the parameter deviceOrientation, before the
                // Boolean is checked.
                Intrinsics.checkNotNullParameter(pageData, "deviceOrientation");
                // When the flag is false nothing happens, whatever the orientation is.
                if (!booleanValue) {
                    return Unit.INSTANCE;
                }
                // Branching uses the enum position. Position 0 resets with false, 1 applies with
                // 0, 2 applies with 8, and 3 does nothing. Any higher position throws
                // UnexpectedValueException, so adding a PageData constant needs a new case here.
                int ordinal = pageData.ordinal();
                StateSetter stateSetter = (StateSetter) this.first;
                Function2 function2 = (Function2) this.second;
                MutableState mutableState = (MutableState) this.third;
                switch (ordinal) {
                    case 0:
                        MoviePageScreen.resetOrientation(function2, mutableState, stateSetter, false);
                        break;
                    case 1:
                        MoviePageScreen.applyOrientation(stateSetter, function2, mutableState, 0);
                        break;
                    case 2:
                        MoviePageScreen.applyOrientation(stateSetter, function2, mutableState, 8);
                        break;
                    case 3:
                        // this orientation leaves the screen as it is
                        break;
                    default:
                        throw new UnexpectedValueException(0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public MultiCaseLambda2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
