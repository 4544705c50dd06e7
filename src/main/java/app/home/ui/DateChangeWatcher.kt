package app.home.ui

import kotlinx.coroutines.delay
import kotlin.random.Random

// emits itemId forever, each time after a random delay in [interval, duration)
suspend fun watchDateChange(startTime: Long, interval: Long, duration: Long, manager: TimerScheduler, itemId: String) {
    // Seeded with startTime, so every delay comes from this one generator.
    val ticker = Random(startTime)
    val initialDelay = ticker.nextLong(interval, duration)
    delay(initialDelay)
    manager.events.emit(itemId)
    while (true) {
        val currentMillis = ticker.nextLong(interval, duration)
        delay(currentMillis)
        manager.events.emit(itemId)
    }
}
