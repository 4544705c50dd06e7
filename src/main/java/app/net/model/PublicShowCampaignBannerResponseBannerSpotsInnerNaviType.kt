package app.net.model

/** The navigation type of a spot ticket, under the name the spots repository uses. */
typealias PublicShowCampaignBannerResponseBannerSpotsInnerNaviType = SpotTicketNavigationType
