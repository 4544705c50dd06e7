/*
 * Maps network app DTOs into `SoundCheckInput` spot models. The `AppDto` extension copies fields,
 * turns epoch seconds into Instants and translates the display-mode and navigation enums. The
 * `AppDtoDetail` extension wraps a detail in a placeholder `AppDto` and reuses that mapping.
 */
package app.mapper2

import app.net.model.AppDto
import app.net.model.AppDtoDetail
import app.spot.SoundCheckInput
import app.spot.SpotNavigationType
import java.net.URI
import java.time.Instant

/**
 * Both the notice window and the start/end window come from the same two epoch-second fields. For
 * example, `startEpochSeconds` 0 gives 1970-01-01T00:00Z for both `noticeStart` and `start`.
 */
fun AppDto.toApp(): SoundCheckInput {
    // An empty url maps to a null `navigationUrl` instead of a `URI`. A non-empty malformed url
    // makes the `URI` constructor throw.
    return SoundCheckInput(
        id = id.toString(),
        name = name,
        thumbnailUrl = detail.thumbnailUrl,
        title = detail.title,
        noticeStart = Instant.ofEpochSecond(detail.startEpochSeconds),
        noticeEnd = Instant.ofEpochSecond(detail.endEpochSeconds),
        start = Instant.ofEpochSecond(detail.startEpochSeconds),
        end = Instant.ofEpochSecond(detail.endEpochSeconds),
        soundCheckLink = when (detail.displayMode) {
            // This `when` is an expression over every display mode, so adding a mode breaks
            // compilation here until it is mapped.
            AppDtoDetail.DisplayMode.NO_LINK -> SoundCheckInput.SoundCheckLink.NONE
            AppDtoDetail.DisplayMode.NORMAL -> SoundCheckInput.SoundCheckLink.NORMAL
            AppDtoDetail.DisplayMode.FULLSCREEN -> SoundCheckInput.SoundCheckLink.FULLSCREEN
        },
        navigation = when (navigationType) {
            AppDto.NavigationType.NAVIGATION_SPOT -> SpotNavigationType.SpotDetail
            AppDto.NavigationType.NAVIGATION_LINK -> SpotNavigationType.Url
            AppDto.NavigationType.NONE -> SpotNavigationType.None
        },
        extraInfo = detail.extraInfo,
        navigationUrl = url
            .takeIf { it.isNotEmpty() }
            ?.let(::URI),
        iconUrl = detail.iconUrl,
        bannerUrl = detail.bannerUrl,
        screenshotUrl = detail.screenshotUrl,
    )
}

/**
 * A spot as the spot list gives it, before the user holds it: named by its title, leading to its own
 * detail and keeping its own id.
 */
fun AppDtoDetail.toApp(): SoundCheckInput =
    AppDto(0, title, AppDto.NavigationType.NAVIGATION_SPOT, "", this).toApp().copy(id = id)
