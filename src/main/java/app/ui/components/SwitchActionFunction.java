package app.ui.components;

import android.content.Context;
import android.database.SQLException;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.List;
import java.util.Set;

import app.alarm.dao.CalendarAlarmDaoImpl;
import app.calendar3.CalendarAlarmEntity;
import app.alarm.repository.AlarmRepository;
import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;
import app.calendar.Calendar;
import app.contentdetail.HostDisposableEffect;
import app.feed.FeedItem;
import app.nav.TopNavigationController;
import app.navigation.options.NavOptionsActions;
import schedule.Schedule;
import app.spot.data.SpotEntity;
import app.soundcheck.NullResultLambda;
import app.soundcheck.SpotListItemContent;
import app.soundcheck.SpotListViewModel;
import app.ui2.ThrottledClick;
import app.util.AlarmUtils;
import app.util.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One Function1 whose behaviour is chosen by variant. The types of first and second differ per
 * case, so a mismatch fails with ClassCastException only when invoke runs.
 */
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
	 * Builds variant 2. The callback is stored in second and the tracker in first, the reverse of
	 * the argument order.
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
					// The boolean is captured now. The callback runs only if the throttle lets
					// this call through within its 500 ms window.
					DelayedBooleanAction delayedBooleanAction = new DelayedBooleanAction(0, (Function1) this.second, booleanValue);
					((ThrottledClick) this.first).throttle(500L, delayedBooleanAction);
					return Unit.INSTANCE;
				}

				case 1: {
					y0.d_2 drawScope = (y0.d_2) obj;
					Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
					Function0 scrollOffset = (Function0) this.first;
					// A null offset provider counts as an offset of 0. The value is negated before
					// tiling.
					float offset = -(scrollOffset != null ? ((Number) scrollOffset.invoke()).floatValue() : 0.0f);
					w0.C_2 image = (w0.C_2) this.second;
					// Java's % keeps the sign of the dividend: an offset of -250 with a tile
					// height of 100 gives -50.
					float shift = offset % image.b();
					// The bound is inclusive, so a partly covered column is still drawn: a width
					// of 1080 with 100-wide tiles draws columns 0 to 10.
					int lastColumn = (int) (Float.intBitsToFloat((int) (drawScope.b() >> 32)) / image.c());
					int lastRow = (int) ((Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)) + shift) / image.b());
					if (lastRow >= 0) {
						int row = 0;
						while (true) {
							// Only the first row starts shift pixels into the source and is drawn
							// at the top. Later rows draw whole tiles at row * height - shift.
							Number srcTop = row == 0 ? (Number) Float.valueOf(shift) : Integer.valueOf(0);
							Number dstTop = row == 0 ? (Number) Integer.valueOf(0) : Float.valueOf(image.b() * row - shift);
							if (lastColumn >= 0) {
								int column = 0;
								while (true) {
									int dstLeft = image.c() * column;
									// Each offset and size is packed as two 32-bit ints in one
									// long, with x in the high half and y in the low half.
									y0.d_2.h1(drawScope, image, (long) 0 << 32 | srcTop.intValue() & 0xffffffffL,
											(long) image.c() << 32 | image.b() - srcTop.intValue() & 0xffffffffL,
											dstTop.intValue() & 0xffffffffL | (long) dstLeft << 32, 0L, 0.0f, null,
											null, 0, 0, 1008);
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
					FeedItem feedItem = (FeedItem) obj;
					Intrinsics.checkNotNullParameter(feedItem, "it");
					((Function1) this.second).invoke(feedItem);
					// The callback runs before the event is logged, so an exception from the
					// callback skips the log.
					AnalyticsEventType eventType = AnalyticsEventType.WIDGET_SETTING_FROM_ANNOUNCEMENT;
					ContentTracker.DefaultImpls.logEvent((ContentTracker) this.first, eventType, null, 6);
					return Unit.INSTANCE;
				}

				case 3: {
					CalendarAlarmEntity alarm = (CalendarAlarmEntity) this.second;
					long notifyAt = alarm.notifyAt;
					String id = alarm.id;
					b4.a_2 connection = (b4.a_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					((CalendarAlarmDaoImpl) this.first).upsertAdapter.getClass();
					// Upsert: a plain insert is tried first, and the code falls back to an update
					// only when the insert fails with a uniqueness conflict.
					try {
						b4.c_2 statement = connection.N0("INSERT INTO `calendar_alarms` (`id`,`notifyAt`) VALUES (?,?)");
						try {
							Intrinsics.checkNotNullParameter(statement, "statement");
							statement.I(1, id);
							statement.g0(notifyAt);
							statement.I0();
						} catch (Throwable t) {
							qa.p_2.c(statement, t);
							throw t;
						}
						// On success the statement is closed with a null cause. On failure it is
						// closed with the throwable, which is then rethrown.
						qa.p_2.c(statement, null);
					} catch (SQLException e) {
						// A uniqueness conflict turns the insert into an update of the existing row
						String message = e.getMessage();
						// An SQLException without a message cannot be classified, so it propagates
						// unchanged.
						if (message == null) {
							throw e;
						}
						// The exception is rethrown unless the message contains "unique" in any
						// case, or contains either number exactly as written.
						if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
								&& !StringsKt.contains(message, "1555", false)) {
							throw e;
						}
						// The update writes id back to itself, so only notifyAt actually changes
						// on the existing row.
						b4.c_2 update = connection.N0("UPDATE `calendar_alarms` SET `id` = ?,`notifyAt` = ? WHERE `id` = ?");
						try {
							Intrinsics.checkNotNullParameter(update, "statement");
							update.I(1, id);
							update.g0(notifyAt);
							update.I(3, id);
							update.I0();
						} catch (Throwable t) {
							qa.p_2.c(update, t);
							throw t;
						}
						qa.p_2.c(update, null);
						U6.b_2.t(connection);
					}
					return Unit.INSTANCE;
				}

				case 4: {
					G.I_2 lazyListScope = (G.I_2) obj;
					Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
					SpotListViewModel.SpotListUiState spotListUiState = (SpotListViewModel.SpotListUiState) this.first;
					List<SpotEntity> list = spotListUiState.spots;
					// The count comes from the spots list of the current ui state. An empty list
					// adds no items.
					int size = list.size();
					b0.k0_2 contentTypeFn = new b0.k0_2(1, NullResultLambda.INSTANCE, list);
					SpotListItemContent itemContent = new SpotListItemContent(list, (Function1) this.second);
					lazyListScope.d(size, null, contentTypeFn, new l0.b_2(-632812321, itemContent, true));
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
					// This case returns the effect object instead of Unit, because
					// DisposableEffect needs that result to dispose later.
					return new HostDisposableEffect((Function2) this.first, (Function1) this.second);

				case 7: {
					w0.A_2 layerScope = (w0.A_2) obj;
					Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
					float floatValue = ((Number) ((Function0) this.first).invoke()).floatValue();
					layerScope.a1(floatValue);
					layerScope.c0(floatValue);
					layerScope.l1(t.b_2.b(0.5f, 1.0f));
					layerScope.L0(((Number) ((d0.j1_2) this.second).getValue()).floatValue());
					return Unit.INSTANCE;
				}

				case 8: {
					Schedule schedule = (Schedule) obj;
					Intrinsics.checkNotNullParameter(schedule, "schedule");
					// Only user calendar events get an alarm. Other schedule kinds are ignored
					// without error.
					if (schedule instanceof Schedule.UserCalendarEvent) {
						Schedule.UserCalendarEvent userCalendarEvent = (Schedule.UserCalendarEvent) schedule;
						long epochMilli = userCalendarEvent.rawStartedAt.toEpochMilli();
						AlarmUtils.scheduleCalendarAlarm((Context) this.first, (AlarmRepository) this.second, userCalendarEvent.eventId, epochMilli);
					}
					return Unit.INSTANCE;
				}

				default: {
					Schedule schedule2 = (Schedule) obj;
					Intrinsics.checkNotNullParameter(schedule2, "it");
					Calendar.DetailRoute.INSTANCE.getClass();
					String buildDetailUri = Calendar.DetailRoute.buildDetailUri(schedule2);
					Set<String> routes = RouteUtils.routes;
					// Navigation happens only while c() on second returns false.
					if (!((V.L0_2) this.second).c()) {
						NavOptionsActions navOptions = new NavOptionsActions(14);
						((androidx.navigation.NavHostController) this.first).a(buildDetailUri, navOptions);
					}
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable th) {
			// Rethrows any throwable as it is, including checked exceptions, so callers see the
			// original type and not a wrapper.
			throw sneakyThrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
