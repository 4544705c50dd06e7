package widgetaccess

/** A content page opened from a home-screen widget: the content and the widget's access session. */
data class WidgetAccessSession(
    val contentId: String,
    val accessSessionId: String,
)
