/*
 * Bundles thirteen single-capture callbacks into one Function1. Each instance stores a branch
 * number and one target, and invoke casts the argument and the target to the types that branch
 * needs. The branches cover placement, drawing a cropped image, forwarding values to captured
 * functions, predicates, descriptor text, schedule deletion and editing, logging sizes, navigation
 * and permission refresh. Kinds 0 to 11 each have a case, and any other kind runs the permission
 * branch. Most branches return Unit, but kinds 3, 4, 5 and 8 return the value they build.
 */
package app.handlers;


import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.Placeable;

import androidx.navigation.NavController;

import kotlinx.coroutines.flow.MutableStateFlow;


import androidx.lifecycle.ViewModelKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import com.jaldavan.npf.sdk.NPFError;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.concurrent.atomic.AtomicInteger;

import app.calendar.events.DeleteUserEventCoroutineKt;
import app.calendar.events.ScheduleViewModel;

import kotlin.Unit;

import app.notification.settings2.NotificationSettingViewModel;
import app.notification.settings2.UiStateResetAction;

import schedule.Schedule;


import analytics.ContentType;

import app.content.route.ContentDetailRoute;

import app.content.playback.TransformState;

import app.model.DeleteScope;

import core.model.skin.IpSkinSelectionBackupData;

import app.schedule2.ScheduleViewModel.UiState;

import app.scheduleform.ScheduleDraft;

import com.google.accompanist.permissions.MutablePermissionState;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.ui.graphics.ImageBitmap;



import timber.log.Timber;


/**
 * Function1 whose behaviour is selected by {@code kind}.
 */
public final class MultiActionLambda implements Function1 {
    /**
     * Any value outside 0 to 11 selects the permission-refresh branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Placeable, an ImageBitmap, a function, a String, a descriptor, a
     * view model, a counter, a NavController or a permission state.
     */
    public final Object target;

    public MultiActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:{
                ((Placeable.PlacementScope) p0).place((Placeable) this.target, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 1:{
                androidx.compose.ui.graphics.drawscope.ContentDrawScope $this$drawWithContent = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) p0;
                Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                $this$drawWithContent.drawContent();
                float canvasWidth = app.transition.DrawCalls.width($this$drawWithContent);
                float canvasHeight = app.transition.DrawCalls.height($this$drawWithContent);
                ImageBitmap result = (ImageBitmap) this.target;
                float ratio = canvasWidth / result.getWidth();
                int dstWidth = result.getWidth();
                // The ratio is canvas pixels per image pixel across the width, so dividing the
                // canvas height by it gives the number of image rows that fill the canvas. That
                // count is capped at the image height. For example, a 1000x3000 image on a 500x800
                // canvas gives a ratio of 0.5 and 1600 rows, while a 1000x1000 image is capped at
                // 1000 rows.
                int it = (int) (canvasHeight / ratio);
                int srcHeight = result.getHeight();
                // Draws the top part of the image, scaled to the canvas width
                app.transition.DrawCalls.drawImageScaled($this$drawWithContent, result, 0, 0,
                        dstWidth, it > srcHeight ? srcHeight : it, (int) canvasWidth, (int) canvasHeight);
                return Unit.INSTANCE;
            }
            case 2:{
                NPFError error = (NPFError) p0;
                // The sign-in SDK's link-event handler (an SDK internal the stand-in does not have)
                // is called as the one-argument callback it is.
                ((Function1) this.target).invoke(error);
                // The forwarded function's result is discarded, and this branch returns Unit.
                return Unit.INSTANCE;
            }
            case 3:{
                // The config and its processor are unnamed (obfuscated) types; the processor is
                // called as the one-argument function it is.
                Object it = p0;
                Intrinsics.checkNotNullParameter(it, "config");
                // Unlike kind 2, this branch returns the function's result to the caller.
                return ((Function1) this.target).invoke(it);
            }
            case 4:{
                IpSkinSelectionBackupData it = (IpSkinSelectionBackupData) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns true only when the backup's user id equals the captured id. areEqual
                // also treats two nulls as equal.
                return Intrinsics.areEqual(it.getUserId(), (String) this.target);
            }
            case 5:{
                // For example, element 0 named id with a descriptor whose serial name is
                // kotlin.Int gives "id: kotlin.Int".
                int it = (int) p0;
                SerialDescriptor descriptor = (SerialDescriptor) this.target;
                // An index outside the elements throws before the element's descriptor is read.
                return descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).getSerialName();
            }
            case 6:{
                DeleteScope it = (DeleteScope) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
                // Only a schedule that is a user calendar event is deleted. Any other schedule
                // type, or a null one, launches nothing. The deletion runs in the view model's
                // scope, and this call returns before it finishes.
                Schedule schedule = scheduleViewModel.uiState.getValue().getSchedule();
                Schedule.UserCalendarEvent calendarEvent = schedule instanceof Schedule.UserCalendarEvent ? (Schedule.UserCalendarEvent) schedule : null;
                if (calendarEvent != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> DeleteUserEventCoroutineKt.deleteUserEvent(it, scheduleViewModel, calendarEvent, (kotlin.coroutines.Continuation) continuation));
                }
                return Unit.INSTANCE;
            }
            case 7:{
                boolean checked = ((Boolean) p0).booleanValue();
                app.schedule2.ScheduleViewModel viewModel = (app.schedule2.ScheduleViewModel) this.target;
                // A compare-and-set retry loop: if another writer replaces the state between the
                // read and the write, the copy is rebuilt from the newer value, so neither update
                // is lost.
                while (true) {
                    MutableStateFlow stateFlow = viewModel.getMutableState();
                    Object value = stateFlow.getValue();
                    UiState it = (UiState) value;
                    // Only the schedule's all-day flag changes; the other UiState fields are
                    // copied from the current value.
                    ScheduleDraft draft = it.getSchedule();
                    ScheduleDraft allDayDraft = draft.copy(draft.getId(), draft.getEventId(), draft.getTitle(), draft.getDescription(), checked,
                            draft.getStartedAt(), draft.getEndedAt(), draft.getCalendarId(), draft.getNotificationMinutes(), draft.getCharacterType(), draft.getIcon());
                    UiState uiState = it.copy(it.isInitialLoadingFinished(), it.isSaving(), it.getResult(), allDayDraft, it.getCalendars(), it.isIconEditable());
                    if (stateFlow.compareAndSet(value, uiState)) {
                        break;
                    }
                }

                // Turning all-day off leaves the start and end times as they were.
                if (checked) {
                    viewModel.setStartTime(0, 0);
                    viewModel.setEndTime(0, 0);
                }
                if (checked) {
                    viewModel.setStartTime(0, 0);
                    viewModel.setEndTime(0, 0);
                }
                return Unit.INSTANCE;
            }
            case 8:{
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");

                // Nothing is registered when the effect starts. The returned action, bound to the
                // captured view model, is the effect's dispose handle.
                return new UiStateResetAction((NotificationSettingViewModel) this.target);
            }
            case 9:{
                Throwable it = (Throwable) p0;
                ((AtomicInteger) this.target).decrementAndGet();
                return Unit.INSTANCE;
            }
            case 10:{
                Object gestureAreaSizeSize = app.transition.LayoutSizes.toSize(p0);
                TransformState transformState = (TransformState) this.target;
                // Logs the converted size before storing it as the viewport size.
                Timber.Forest.tag("ImageContentGesture");
                // The tag applies only to the next log call on this thread, so it must come
                // directly before this call. The same converted size is both logged and stored.
                Timber.Forest.d("gestureAreaSizeSize: " + gestureAreaSizeSize, new Object[0]);
                app.transition.LayoutSizes.setViewportSize(transformState, gestureAreaSizeSize);
                return Unit.INSTANCE;
            }
            case 11:{
                String contentId = (String) p0;
                Intrinsics.checkNotNullParameter(contentId, "contentId");

                // The detail route uses ContentType.EVENT_DETAIL with defaults for the other
                // parts, and navigation runs with no options or extras.
                String destination = ContentDetailRoute.INSTANCE.buildContentDetailUriWithDefaults(contentId, null, null, ContentType.EVENT_DETAIL, null);
                ((NavController) this.target).navigate(destination, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            }
            // Default branch for kinds outside 0 to 11. The status is read again from the system
            // instead of being taken from the boolean argument.
            default:{
                ((Boolean) p0).booleanValue();
                // accompanist's permission-result callback refreshes the permission's status.
                ((MutablePermissionState) this.target).refreshPermissionStatus$permissions_release();
                return Unit.INSTANCE;
            }
        }
    }
}
