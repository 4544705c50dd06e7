/*
 * One-argument function whose variant chooses among unrelated callbacks. First and second hold the
 * two captured objects and are cast per branch, and obj is the value the caller passes in. The
 * branches cover throttled boolean changes, tiled background drawing, logging a click, upserting a
 * calendar alarm row and building lazy list items. They also cover nav graph and disposable effect
 * setup, graphics layer scaling, and opening calendar events or detail screens. Every branch runs
 * inside one try block whose catch rethrows the same Throwable through sneakyThrow, so checked
 * exceptions leave invoke undeclared and unwrapped.
 */
package app.ui.components;

import android.content.Context;
import android.database.SQLException;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.List;
import java.util.Set;

import data.store.DataStoreImpl;
import app.calendar3.CalendarAlarmEntity;
import app.crashlytics.Crashlytics;
import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;
import app.calendar.navigation.CalendarNavigation;
import app.contentdetail.HostDisposableEffect;
import app.nav.TopNavigationController;
import app.home.ScreenLambda;
import schedule.Schedule;
import app.spot.SoundCheckInput;
import app.soundcheck.SpotListViewModel;
import app.ui2.ThrottledClick;
import app.calendar9.CalendarEditRoute;
import app.calendar9.NavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SwitchActionFunction implements Function1 {
	public final int variant;
	public final Object first;
	public final Object second;

	public SwitchActionFunction(int variant, Object first, Object second) {
		this.variant = variant;
		this.first = first;
		this.second = second;
	}

	/**
	 * The argument order differs from the fields: tracker goes into first and callback into
	 * second, matching the casts in branch 2.
	 */
	public SwitchActionFunction(Function1 callback, ContentTracker tracker) {
		this.variant = 2;
		this.second = callback;
		this.first = tracker;
	}

	@Override
	public final Object invoke(Object obj) {
		try {
			switch (this.variant) {
				case 0: {
					boolean booleanValue = ((Boolean) obj).booleanValue();
					// The new value is wrapped in a variant-0 DelayedBooleanAction, so a null
					// second callback is skipped. That action goes to the ThrottledClick with a
					// 500 ms delay.
					DelayedBooleanAction delayedBooleanAction = new DelayedBooleanAction(0, (Function1) this.second, booleanValue);
					((ThrottledClick) this.first).throttle(500L, delayedBooleanAction);
					return Unit.INSTANCE;
				}

				case 1: {
					androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
					Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
					Function0 scrollOffset = (Function0) this.first;
					// A null first function counts as no scroll, giving offset 0. Otherwise the
					// scroll value is negated, so a scroll value of -130 gives offset 130.
					float offset = -(scrollOffset != null ? ((Number) scrollOffset.invoke()).floatValue() : 0.0f);
					androidx.compose.ui.graphics.ImageBitmap image = (androidx.compose.ui.graphics.ImageBitmap) this.second;
					// Shift wraps the offset into one tile height. Offset 130 with 100-pixel tiles
					// gives shift 30.
					float shift = offset % image.getHeight();
					// LastColumn and lastRow are inclusive, so one extra tile covers any partial
					// remainder. A width of 1080 with 200-pixel tiles gives lastColumn 5, which is
					// six columns.
					int lastColumn = (int) (app.transition.DrawCalls.width(drawScope) / image.getWidth());
					// The row count grows with the shift: a height of 400 with shift 30 gives (400
					// + 30) / 100, so lastRow is 4 and rows 0 to 4 are drawn.
					int lastRow = (int) ((app.transition.DrawCalls.height(drawScope) + shift) / image.getHeight());
					if (lastRow >= 0) {
						int row = 0;
						while (true) {
							// Row 0 skips the first shift pixels of the source and sits at the top
							// edge. Later rows draw the whole tile starting at height * row -
							// shift. With shift 30 and height 100, row 0 covers 0 to 70 and row 1
							// starts at 70.
							Number srcTop = row == 0 ? (Number) Float.valueOf(shift) : Integer.valueOf(0);
							Number dstTop = row == 0 ? (Number) Integer.valueOf(0) : Float.valueOf(image.getHeight() * row - shift);
							if (lastColumn >= 0) {
								int column = 0;
								while (true) {
									int dstLeft = image.getWidth() * column;
									// The tile is drawn at its source size.
									app.transition.DrawCalls.drawImage(drawScope, image, 0, srcTop.intValue(),
											image.getWidth(), image.getHeight() - srcTop.intValue(),
											dstLeft, dstTop.intValue());
									if (column == lastColumn) {
										break;
									}
									column++;
								}
							}
							if (row == lastRow) {
								break;
							}
							row++;
						}
					}
					return Unit.INSTANCE;
				}

				case 2: {
					// The item's type is an unnamed (obfuscated) one; it is passed on as it is.
					Object feedItem = obj;
					Intrinsics.checkNotNullParameter(feedItem, "it");
					((Function1) this.second).invoke(feedItem);
					AnalyticsEventType eventType = AnalyticsEventType.WIDGET_SETTING_FROM_ANNOUNCEMENT;
					((ContentTracker) this.first).logEvent(eventType, null);
					return Unit.INSTANCE;
				}

				case 3: {
					CalendarAlarmEntity alarm = (CalendarAlarmEntity) this.second;
					long notifyAt = alarm.getNotifyAt();
					String id = alarm.getId();
					androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					((DataStoreImpl) this.first).getCache().getClass();
					// The insert is tried first. On failure, closeFinally closes the statement and
					// the original error is rethrown; on success it just closes the statement.
					try {
						androidx.sqlite.SQLiteStatement statement = connection.prepare("INSERT INTO `calendar_alarms` (`id`,`notifyAt`) VALUES (?,?)");
						try {
							Intrinsics.checkNotNullParameter(statement, "statement");
							statement.bindText(1, id);
							statement.bindLong(2, notifyAt);
							statement.step();
						} catch (Throwable t) {
							kotlin.jdk7.AutoCloseableKt.closeFinally(statement, t);
							throw t;
						}
						kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
					} catch (SQLException e) {
						// A uniqueness conflict turns the insert into an update of the existing row
						String message = e.getMessage();
						if (message == null) {
							throw e;
						}
						// Only failures whose message contains "unique" in any case, or one of the
						// two numeric codes, count as a conflict. Any other SQLException, or one
						// without a message, is rethrown.
						if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
								&& !StringsKt.contains(message, "1555", false)) {
							throw e;
						}
						// The update writes the same id back and sets notifyAt. Saving id "a" with
						// 1000 and then with 2000 leaves one row holding 2000.
						androidx.sqlite.SQLiteStatement update = connection.prepare("UPDATE `calendar_alarms` SET `id` = ?,`notifyAt` = ? WHERE `id` = ?");
						try {
							Intrinsics.checkNotNullParameter(update, "statement");
							update.bindText(1, id);
							update.bindLong(2, notifyAt);
							update.bindText(3, id);
							update.step();
						} catch (Throwable t) {
							kotlin.jdk7.AutoCloseableKt.closeFinally(update, t);
							throw t;
						}
						kotlin.jdk7.AutoCloseableKt.closeFinally(update, null);
						// The changed-row count is read and its result is discarded.
						androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
					}
					return Unit.INSTANCE;
				}

				case 4: {
					androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
					Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
					SpotListViewModel.UiState spotListUiState = (SpotListViewModel.UiState) this.first;
					List<SoundCheckInput> list = spotListUiState.getSpots();
					// The count is fixed from the list when this scope runs, and items get no key.
					// The captured Function4 gets the item scope, the spot at that index, the
					// composer and 0 for its changed flags, so the incoming changed value is not
					// passed on.
					int size = list.size();
					// Every item has the null content type; each draws the captured item content with
					// its spot.
					Function1 contentTypeFn = index -> null;
					androidx.compose.runtime.internal.ComposableLambda itemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true,
							(kotlin.jvm.functions.Function4) (itemScope, index, composer, changed) -> ((kotlin.jvm.functions.Function4) this.second).invoke(itemScope, list.get((Integer) index), composer, 0));
					lazyListScope.items(size, null, contentTypeFn, (kotlin.jvm.functions.Function4) itemContent);
					return Unit.INSTANCE;
				}

				case 5: {
					androidx.navigation.NavGraphBuilder navGraphBuilder = (androidx.navigation.NavGraphBuilder) obj;
					Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
					((Function2) this.first).invoke(navGraphBuilder, (TopNavigationController) this.second);
					return Unit.INSTANCE;
				}

				case 6:
					Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
					// The scope is checked for null and not otherwise used. A new
					// HostDisposableEffect is built from the two captured functions and returned.
					return new HostDisposableEffect((Function2) this.first, (Function1) this.second);

				case 7: {
					androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
					Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
					// The same value sets both scales, so scaling is uniform and anchored at the
					// horizontal center of the bottom edge (0.5, 1.0). TranslationY is reread from
					// the State each time the layer block runs.
					float floatValue = ((Number) ((Function0) this.first).invoke()).floatValue();
					layerScope.setScaleX(floatValue);
					layerScope.setScaleY(floatValue);
					app.transition.GraphicsLayers.setTransformOrigin(layerScope, 0.5f, 1.0f);
					layerScope.setTranslationY(((Number) ((androidx.compose.runtime.State) this.second).getValue()).floatValue());
					return Unit.INSTANCE;
				}

				case 8: {
					Schedule schedule = (Schedule) obj;
					Intrinsics.checkNotNullParameter(schedule, "schedule");
					// Only user calendar events open an editor, with their start time as epoch
					// milliseconds; other Schedule kinds return without effect.
					if (schedule instanceof Schedule.UserCalendarEvent) {
						Schedule.UserCalendarEvent userCalendarEvent = (Schedule.UserCalendarEvent) schedule;
						long epochMilli = userCalendarEvent.getRawStartedAt().toEpochMilli();
						CalendarEditRoute.Companion.openCalendarEvent((Context) this.first, (Crashlytics) this.second, userCalendarEvent.getEventId(), epochMilli);
					}
					return Unit.INSTANCE;
				}

				default: {
					Schedule schedule2 = (Schedule) obj;
					Intrinsics.checkNotNullParameter(schedule2, "it");
					CalendarNavigation.Detail.INSTANCE.getClass();
					// The detail URI and excluded routes are computed before the visibility check,
					// so they are built even when navigation is skipped. ScreenLambda(14) is
					// passed as the navigation options builder.
					String buildDetailUri = CalendarNavigation.Detail.INSTANCE.buildDetailUri(schedule2);
					Set<String> routes = NavigationKt.getExcludedRoutes();
					// Navigation happens only while the bottom sheet (second) is not visible.
					if (!((androidx.compose.material.ModalBottomSheetState) this.second).isVisible()) {
						ScreenLambda navOptions = new ScreenLambda(14);
						((androidx.navigation.NavHostController) this.first).navigate(buildDetailUri, (Function1) navOptions);
					}
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable th) {
			// SneakyThrow throws the Throwable itself, so this throw statement never runs. It only
			// lets the method end without a return value.
			throw sneakyThrow(th);
		}
	}

	/**
	 * The cast to T has no runtime check, so any Throwable, checked or not, leaves as itself
	 * without wrapping.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
