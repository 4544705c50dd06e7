package app.analytics

/**
 * Whether an event is always sent, or only while the remote settings leave it switched on
 * (see ReactionFeedbackEmitter.sendEvent).
 */
enum class TransmissionPolicy {
    ALWAYS,
    ENABLED_FOR_REMOTE_SETTINGS,
}
