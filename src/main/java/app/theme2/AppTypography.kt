package app.theme2

/**
 * App Typography
 * 폰트 크기 및 굵기 조합을 체계적으로 관리합니다.
 * @property headline 제목 및 헤더용 타이포그래피 변형
 * @property paragraph 본문 및 일반 텍스트용 타이포그래피 변형
 */
data class AppTypography(
    val headline: AppTypographyWeightVariant,   // 제목 및 헤더용 변형
    val paragraph: AppTypographyWeightVariant,  // 본문 및 일반 텍스트용 변형
    val tnum: AppTypographyWeightVariant,
)
