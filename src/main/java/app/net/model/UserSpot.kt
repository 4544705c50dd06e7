package app.net.model

/** A spot the user checked in to, under the name of its serial form. */
typealias UserSpot = AppDto
