package app.feed

/** A limited-URL link the home resolves: [url] is what the link carries (its token). */
data class LimitedUrlRequest(val url: String)
