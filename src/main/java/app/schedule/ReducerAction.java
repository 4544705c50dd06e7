/*
 * A no-argument action whose branch is picked by kind, with owner and state as untyped slots cast
 * per branch. Kinds 2 and 5 return the value from ac.i_2.c, and every other branch returns Unit.a.
 * The branches fill a MutableState, forward values to callbacks, hand coroutines to y2.b_2.n and
 * build a navigation route. Kind 12 rewrites a ContentDetailViewModel's uiState inside retry
 * loops. The second constructor fixes kind to 1 for tracking onboarding taps.
 */
package app.schedule;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.S_2;

import analytics.ContentType;

import app.account.SerialDescriptorBuilder;
import app.account2.LogoutViewModel;
import app.calendar.events.ScheduleViewModel;
import app.calendar6.CalendarSettingsViewModel;
import app.calendar6.UpdateCalendarVisibility;
import app.calendar7.DelayCoroutine;
import app.calendar9.CalendarTracker;
import app.content2.ContentData;
import app.content2.ContentPremiere;
import app.contentdetail.ContentDetailPageUiState;
import app.contentdetail.ContentDetailViewModel;
import app.contentdetail.ContentUiModel;
import app.contentdetail.MagazineFooterUiModel;
import app.contentdetail.PremiereBroadcastFooterUiModel;
import app.contentdetail.StillImageFooterUiModel;
import app.feed.HomeViewModel;
import app.navigation2.SpotNavRoutes;
import app.spot.SoundCheckInput;
import app.ui2.ThrottledClick;

import kotlinx.serialization.internal.ObjectSerializer;

import androidx.compose.runtime.MutableState;

import environment.AndroidLocaleResolver;
import environment.TimeSource;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

import schedule.ScheduleNotificationSetting;

public final class ReducerAction implements Ab.a_2 {
    public final int kind;

    public final Object owner;

    public final Object state;

    public ReducerAction(int kind, Object owner, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // Kind 0 stores the chosen option's setting in the MutableState held in state,
                // replacing any earlier choice.
                ScheduleNotificationSetting setting = ((ScheduleNotificationTimeOption) owner).setting;
                ((MutableState) state).setValue(setting);
                return Unit.a;
            }
            case 1: {
                // The home UiState is read when the action runs. If it has no onboarding content,
                // nothing is tracked; otherwise a tap is recorded with the content's id, two null
                // values and ONBOARDING_TAP.
                ContentData onboardingContent = ((HomeViewModel.UiState) ((MutableState) state).getValue()).onboardingContent;
                if (onboardingContent != null) {
                    ((CalendarTracker) owner).trackContentTap(onboardingContent.getId(), null, null, ContentType.ONBOARDING_TAP);
                }
                return Unit.a;
            }
            case 2: {
                // Kinds 2 and 5 are the only branches that return something other than Unit. owner
                // supplies the name, and state is wrapped in a SerialDescriptorBuilder whose first
                // argument is 1 here and 3 in kind 5.
                return ac.i_2.c((String) owner, ac.c_2.b_2.a, new ac.e_2[0], new SerialDescriptorBuilder(1, (Yb.g_2) state));
            }
            case 3: {
                ((LogoutViewModel) owner).logout((Context) state);
                return Unit.a;
            }
            case 4: {
                CalendarSettingsViewModel viewModel = (CalendarSettingsViewModel) owner;
                viewModel.getClass();
                Set invisibleCalendarIds = (Set) state;
                // The set of calendar ids to hide goes with the view model into an
                // UpdateCalendarVisibility, which is passed to y2.b_2.n along with
                // S_2.a(viewModel).
                Bb.n_2.e(invisibleCalendarIds, "invisibleCalendarIds");
                y2.b_2.n(S_2.a(viewModel), null, null, new UpdateCalendarVisibility(viewModel, invisibleCalendarIds, null), 3);
                return Unit.a;
            }
            case 5: {
                return ac.i_2.c((String) owner, ac.k.d_2.a, new ac.e_2[0], new SerialDescriptorBuilder(3, (ObjectSerializer) state));
            }
            case 6: {
                ((ThrottledClick) owner).throttle(500L, (Ab.a_2) state);
                return Unit.a;
            }
            case 7: {
                SpotNavRoutes.AlreDexHelpRoute.INSTANCE.getClass();
                SoundCheckInput input = (SoundCheckInput) state;
                // The route is the path spot_check_in_help followed by one segment: the input
                // serialized by dc.b_2.d with the SoundCheckInput serializer. appendPath encodes
                // that segment, so characters in the serialized text that are not allowed in a
                // path are escaped.
                Uri.Builder builder = new Uri.Builder();
                builder.path("spot_check_in_help");
                dc.b_2 json = dc.b_2.d;
                json.getClass();
                builder.appendPath(json.b(SoundCheckInput.Companion.serializer(), input));
                String route = builder.build().toString();
                Bb.n_2.d(route, "toString(...)");
                L3.u_2.b((L3.u_2) owner, route);
                return Unit.a;
            }
            case 8: {
                // owner must be an Mb.B_2. A DelayCoroutine for the list state is handed to
                // y2.b_2.n with it.
                DelayCoroutine delayCoroutine = new DelayCoroutine((LazyListState) state, null);
                y2.b_2.n((Mb.B_2) owner, null, null, delayCoroutine, 3);
                return Unit.a;
            }
            case 9: {
                Ab.l_2 callback = (Ab.l_2) owner;
                // owner may be null, and then the date is dropped without error.
                if (callback != null) {
                    callback.invoke((LocalDate) state);
                }
                return Unit.a;
            }
            case 10: {
                // Kind 10 passes only the input's url, as a string, to the callback in owner, not
                // the whole SoundCheckInput.
                String url = ((SoundCheckInput) state).url.toString();
                Bb.n_2.d(url, "toString(...)");
                ((Ab.l_2) owner).invoke(url);
                return Unit.a;
            }
            case 11: {
                ((ScheduleViewModel) owner).loadSpot((String) state);
                return Unit.a;
            }
            case 12: {
                ContentDetailViewModel viewModel = (ContentDetailViewModel) owner;
                // playbackSession is cleared first, whichever branch follows, even when the model
                // is neither an image section nor a rating slate and nothing else changes.
                viewModel.playbackSession = null;
                // The branch is chosen from the model in uiStateFlow, while the loops below read
                // and write uiState. Each loop checks the model type again on every attempt.
                ContentUiModel uiModel = ((ContentDetailPageUiState) viewModel.uiStateFlow.getValue()).uiModel;
                MutableStateFlow uiState = viewModel.uiState;
                if (uiModel instanceof ContentUiModel.StillImageSectionUiModel || uiModel instanceof ContentUiModel.MagazineSectionUiModel) {
                    Object previous;
                    ContentDetailPageUiState updated;
                    // Retry until the state update wins the compare-and-set.
                    do {
                        Object value;
                        previous = value = uiState.getValue();
                        updated = (ContentDetailPageUiState) value;
                        Bb.n_2.e(updated, "current");
                        ContentUiModel currentModel = updated.uiModel;
                        // For magazine and still-image models, the footer is copied with false as
                        // its first value. The result is placed into a copy of the section model
                        // and then into a copy of the page state, and the trailing numbers are
                        // passed as they stand.
                        if (currentModel instanceof ContentUiModel.MagazineSectionUiModel) {
                            ContentUiModel.MagazineSectionUiModel magazine = (ContentUiModel.MagazineSectionUiModel) currentModel;
                            updated = ContentDetailPageUiState.copy(updated, false, false, false, false, null, ContentUiModel.MagazineSectionUiModel.copy(magazine, null, MagazineFooterUiModel.copy(magazine.footerUiModel, false, 0, 495), false, null, null, 0, 2072575), false, null, null, 479);
                        } else if (currentModel instanceof ContentUiModel.StillImageSectionUiModel) {
                            ContentUiModel.StillImageSectionUiModel stillImage = (ContentUiModel.StillImageSectionUiModel) currentModel;
                            updated = ContentDetailPageUiState.copy(updated, false, false, false, false, null, ContentUiModel.StillImageSectionUiModel.copy(stillImage, null, StillImageFooterUiModel.copy(stillImage.footerUiModel, false, 27), false, false, null, null, 511999), false, null, null, 479);
                        } else if (!(currentModel instanceof ContentUiModel.PlayableContentUiModel) && !(currentModel instanceof ContentUiModel.WebViewSectionUiModel) && currentModel != null) {
                            throw new X6.l_2(0);
                        }
                    } while (!uiState.d(previous, updated));
                } else if (uiModel instanceof ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel) {
                    // finishRatingSlate runs once, before the loop, so retrying the state update
                    // never calls it a second time.
                    viewModel.contentRepository.finishRatingSlate(viewModel.contentId);
                    Context context = (Context) state;
                    Object value;
                    ContentDetailPageUiState current;
                    // Retry until the state update wins the compare-and-set.
                    do {
                        value = uiState.getValue();
                        current = (ContentDetailPageUiState) value;
                        ContentPremiere premiere = viewModel.contentPremiere;
                        Bb.n_2.e(current, "current");
                        TimeSource dateTimeProvider = viewModel.dateTimeProvider;
                        Bb.n_2.e(dateTimeProvider, "dateTimeProvider");
                        AndroidLocaleResolver localeProvider = viewModel.localeProvider;
                        Bb.n_2.e(localeProvider, "localeProvider");
                        Bb.n_2.e(context, "context");
                        // If the state has moved away from the rating slate since the branch was
                        // chosen, this attempt only logs and writes the read state back unchanged.
                        if (!(current.uiModel instanceof ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel)) {
                            yc.a_2.b_2 logger = yc.a_2.a;
                            logger.m("ContentDetailPageUiStateReducer");
                            logger.j("finishShowingSlateRatingImage: current UiModel is not RatingSlateScreenUiModel: " + current);
                        } else {
                            ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel ratingSlate = (ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel) current.uiModel;
                            ContentUiModel nextModel;
                            // With shouldTransitionStreamingScreen set and a premiere present, the
                            // slate becomes a StreamingScreenUiModel; otherwise it becomes a
                            // VodScreenUiModel. For example, a slate with the flag set but
                            // contentPremiere null goes to the VOD screen.
                            if (ratingSlate.shouldTransitionStreamingScreen && premiere != null) {
                                // The current instant, the zone and the locale are read again on
                                // each retry, so the footer reflects the time of the attempt that
                                // succeeds.
                                Instant now = dateTimeProvider.currentInstant();
                                ZoneId zoneId = dateTimeProvider.getZoneId();
                                Locale locale = localeProvider.getLanguageLocale();
                                PremiereBroadcastFooterUiModel footer = PremiereBroadcastFooterUiModel.PremiereFooterFactory.create(true, ratingSlate.hasNextContent, ratingSlate.title, premiere.premiereStartedAt, now, zoneId, locale, context, 24);
                                nextModel = new ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel(ratingSlate.content, ratingSlate.contentId, ratingSlate.contentUrl, ratingSlate.sizeWidth, ratingSlate.sizeHeight, ratingSlate.contentGroup, ratingSlate.title, ratingSlate.hasNextContent, ratingSlate.isNextContentFullScreenSupported, ratingSlate.tokenForHeader, footer, ratingSlate.informationPanelUrl, false, true, false, ratingSlate.isNews, ratingSlate.aboutFavoriteContentDialogState, ratingSlate.deleteContentFavoriteConfirmDialogState, true, ratingSlate.isMuteOn, ratingSlate.isPremiereMaintenance, true, true);
                            } else {
                                nextModel = new ContentUiModel.PlayableContentUiModel.VodScreenUiModel(ratingSlate.content, ratingSlate.contentId, ratingSlate.contentUrl, ratingSlate.contentGroup, ratingSlate.title, ratingSlate.hasNextContent, ratingSlate.isNextContentFullScreenSupported, ratingSlate.sizeWidth, ratingSlate.sizeHeight, ratingSlate.informationPanelUrl, ratingSlate.tokenForHeader, true, false, ratingSlate.isInfoPanelVisible, ratingSlate.forceHideLoadingIcon, ratingSlate.isNews, true, ratingSlate.aboutFavoriteContentDialogState, ratingSlate.deleteContentFavoriteConfirmDialogState, ratingSlate.isPremiereMaintenance, true, ratingSlate.isMuteOn, ratingSlate.musicServiceUrl);
                            }
                            current = ContentDetailPageUiState.copy(current, false, false, false, false, null, nextModel, false, null, null, 479);
                        }
                    } while (!uiState.d(value, current));
                }
                return Unit.a;
            }
            default: {
                // The pending Float is delivered at most once. The callback runs only if a value
                // is present, and the state is reset to null afterwards even when it was already
                // empty, so a second run delivers nothing.
                MutableState pendingValue = (MutableState) state;
                Float value = (Float) pendingValue.getValue();
                if (value != null) {
                    ((Ab.l_2) owner).invoke(value);
                }
                pendingValue.setValue(null);
                return Unit.a;
            }
        }
    }

    /**
     * Builds the kind 1 action. state must hold a HomeViewModel.UiState, and owner is the tracker
     * that records the onboarding tap.
     */
    public ReducerAction(MutableState state, CalendarTracker owner) {
        kind = 1;
        this.state = state;
        this.owner = owner;
    }
}
