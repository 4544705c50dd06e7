package app.net.model

/** A spot, under the name the spots list uses. */
typealias Spot = AppDtoDetail
