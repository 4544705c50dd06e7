package app.net.model

/** One entry of the personalized contents list. */
typealias PersonalizedContent = GetPersonalizedContentsContentsInner
