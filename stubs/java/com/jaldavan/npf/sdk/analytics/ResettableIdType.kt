// Stand-in for the sign-in SDK's enum com.jaldavan.npf.sdk.analytics.ResettableIdType (the SDK
// itself is not available).
package com.jaldavan.npf.sdk.analytics

/** Which resettable ids an analytics event may carry. */
enum class ResettableIdType { TARGET_MARKETING, INTERNAL_ANALYSIS }
