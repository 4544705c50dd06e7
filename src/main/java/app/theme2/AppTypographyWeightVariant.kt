package app.theme2

/**
 * 굵기별 타이포그래피 사이즈 스케일 구조
 *
 * @property reg 일반 굵기를 가진 사이즈 스케일
 * @property bold 굵은 굵기를 가진 사이즈 스케일
 */
data class AppTypographyWeightVariant(
    val reg: AppTypographySizeVariant,    // 레귤러 굵기 스케일
    val bold: AppTypographySizeVariant,   // 볼드 굵기 스케일
)
