/*
 * Abstract application-level component type gathering, in one contract, the entry points used
 * outside activities: application injection, dependency accessors for CalendarAlarmSyncWorker and
 * DorveRenAssetDownloadWorker, the share, boot-complete and notification receivers, the calendar
 * and schedule widgets, the widget update worker, an error state source, and the builder entry
 * points for activity-retained and service components.
 */
package app.di;

import app.widget.calendar.CalendarWidget;
import com.jaldavan.aquavast.data.worker.alarm.CalendarAlarmSyncWorker;
import com.jaldavan.aquavast.data.worker.downloader.DorveRenAssetDownloadWorker;
import com.jaldavan.aquavast.widget.core.UpdateWidgetWorker;
import dagger.hilt.internal.GeneratedComponent;
import app.widget.ErrorStateSource;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.platform.injection.BootCompleteReceiverComponent;
import app.platform.injection.CalendarNotificationReceiverComponent;
import app.platform.injection.DailyNotificationReceiverComponent;
import app.datewidget.ScheduleWidgetReceiver;
import app.share.inject.ShareReceiverInjector;
import app.calendar.WidgetReceiver;

public abstract class WorkerComponent implements AppInjector, CalendarAlarmSyncWorker.SyncDependencies, DorveRenAssetDownloadWorker.AssetDownloadDependencies, ShareReceiverInjector, BootCompleteReceiverComponent, CalendarNotificationReceiverComponent, DailyNotificationReceiverComponent, CalendarWidget.WidgetEntryPoint, WidgetReceiver.WidgetEntryPoint, ErrorStateSource, UpdateWidgetWorker.UpdateWorkerEntryPoint, ScheduleWidgetReceiver.WidgetEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
