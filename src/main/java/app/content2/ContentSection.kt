package app.content2

/**
 * One content of the personalized feed, with the section the backend placed it in and its score.
 * The section decides how the content is numbered for impression analytics (see
 * app.calendar5.AnalyticsSessionRepository).
 */
data class ContentSection(
    val content: ContentData,
    val sectionType: SectionType,
    val score: Double,
) {
    val contentId: String get() = content.id

    /**
     * How a section's contents get their section index: EXTRA sections are counted apart from the
     * rest, INHERENT_NUMBERING sections carry a fixed index of their own, SEQUENTIAL ones are
     * counted in feed order.
     */
    enum class Numbering {
        SEQUENTIAL,
        EXTRA,
        INHERENT_NUMBERING,
    }

    /**
     * The backend's section_type code. Codes follow the order of the section index ranges
     * (0 plain feed, then extra, IP skin, onboarding, list extra, URL content, today's date).
     */
    enum class SectionType(val value: Int, val numbering: Numbering) {
        NORMAL(0, Numbering.SEQUENTIAL),
        EXTRA(1, Numbering.EXTRA),
        IP_SKIN(2, Numbering.INHERENT_NUMBERING),
        ONBOARDING(3, Numbering.INHERENT_NUMBERING),
        LIST_TYPE_EXTRA(4, Numbering.EXTRA),
        URL_TYPE_CONTENT(5, Numbering.INHERENT_NUMBERING),
        WHAT_DAY_IS_IT_TODAY(6, Numbering.INHERENT_NUMBERING);

        companion object {
            /** An unknown code is placed with the plain feed. */
            fun fromValue(value: Int): SectionType = entries.firstOrNull { it.value == value } ?: NORMAL
        }
    }
}
