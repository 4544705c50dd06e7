package app.contentdetail

/**
 * The premiere countdown of a streaming screen: the premiere label and the start-time text of its
 * footer, as [PremiereBroadcastFooterUiModel] builds them.
 */
typealias PremiereCountdownUiModel = PremiereBroadcastFooterUiModel
