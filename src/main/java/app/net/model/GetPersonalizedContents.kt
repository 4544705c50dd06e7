package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.net.model.GetPersonalizedContentsContentsInner as PersonalizedContent
import app.net.model.GetPersonalizedContentsOnboardingContent as OnboardingContent

/**
 * @property userBasicInfo       User's basic information.
 * @property contents       Personalized contents.
 * @property onboardingContent      Onboarding content, if any.
 * @property bannerContent          Banner content, if any.
 */
@Serializable
data class GetPersonalizedContents(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,

    val contents: List<PersonalizedContent>,

    @SerialName("onboarding_content")
    val onboardingContent: OnboardingContent? = null,

    @SerialName("banner_content")
    val bannerContent: GetPersonalizedContentsBannerContent? = null,
)
