/*
 * Bundles content sections with an optional onboarding entry and an optional banner.
 */
package app.content2

import java.util.ArrayList

data class PersonalizedContentList(
    val items: ArrayList<ContentSection>,
    val onboardingContent: ContentData?,
    val bannerContent: BannerContent?,
)
