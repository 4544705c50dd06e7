package app.net.model

/** The spot tickets the user holds, under the name the spots repository uses. */
typealias SpotsResponse = SpotTickets
