package app.schedule

import androidx.compose.runtime.MutableState
import app.nintendo.model.ServerTime
import kotlinx.coroutines.delay
import schedule.Schedule

/**
 * 일정 종료 시각까지 기다린 뒤 상태를 갱신하는 유틸리티 객체.
 */
object CalendarAvailabilityCheck {
    /**
     * 일정 종료 시각까지 대기한 뒤 isAfterEndedAt 결과로 상태를 갱신합니다.
     * 
     * @param schedule 확인할 일정 정보
     * @param event 서버 시간 정보 (현재 시간 확인용)
     * @param isLoading 대기 시작 시 false, 결과가 false 이면 true 로 바뀌는 상태
     * @param isAvailable isAfterEndedAt 결과
     */
    suspend fun checkAvailability(
        schedule: Schedule,
        event: ServerTime,
        isLoading: MutableState<Boolean>,
        isAvailable: MutableState<Boolean>,
    ) {
        // 1. 로딩 상태를 false 로 초기화
        isLoading.value = false

        // 2. 일정 종료 시간과 현재 시간의 타임스탬프 차이만큼 대기
        // toEpochMilli: Unix 에포크(1970-01-01 00:00:00 UTC) 이후 밀리초 반환
        val delayMillis: Long = schedule.endedAt
            .toEpochMilli() -
            event.currentInstant()
                .toEpochMilli()

        // delay returns at once for zero or a negative value, so an end time that has already
        // passed is checked right away. For example, an end at 10,000 ms with the current time at
        // 4,000 ms waits 6,000 ms.
        delay(delayMillis)

        // 3. 현재 시간 기준으로 일정 종료 시간 이후인지 확인
        isAvailable.value = schedule.isAfterEndedAt(event.currentInstant())

        // 4. 결과에 따라 로딩 상태 처리
        if (!isAvailable.value) {
            isLoading.value = true
        }
    }
}
