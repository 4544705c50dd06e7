package app.model

import androidx.compose.ui.graphics.Color
import app.nintendo.model.RgbaColorCode

/** A colour code of the backend ("#RRGGBB" or "#RRGGBBAA") as a colour. */
fun parseColorCode(code: String): Color =
    Color(android.graphics.Color.parseColor(RgbaColorCode.normalize(code)))
