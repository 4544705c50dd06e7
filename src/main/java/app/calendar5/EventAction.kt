package app.calendar5

import schedule.UserCalendarEventId

/**
 * イベントアクションを表す密封インターフェース。
 */
sealed interface EventAction {
    /**
     * カレンダーイベントを削除するアクション。
     * @property eventId 削除対象のイベントID。
     */
    data class Delete(
        val eventId: UserCalendarEventId,
        val type: EventType = EventType.DELETE,
    ) : EventAction

    /**
     * カレンダーイベントを作成するアクション。
     * @property eventId 作成対象のイベントID。
     */
    data class Create(
        val eventId: UserCalendarEventId,
        val type: EventType = EventType.CREATE,
    ) : EventAction

    /**
     * カレンダーイベントを更新するアクション。
     * @property eventId 更新対象のイベントID。
     */
    data class Update(
        val eventId: UserCalendarEventId,
        val type: EventType = EventType.UPDATE,
    ) : EventAction
}
