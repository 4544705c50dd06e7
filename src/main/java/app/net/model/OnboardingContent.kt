package app.net.model

/** The onboarding content shown at the top of the personalized contents. */
typealias OnboardingContent = GetPersonalizedContentsOnboardingContent
