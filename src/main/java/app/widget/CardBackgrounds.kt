package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.background
import app.theme2.AppTheme

/** The error card's rounded background, drawn at [size] in the error widget colour. */
@Composable
fun GlanceModifier.cardBackground(size: DpSize): GlanceModifier =
    background(SyncViewModel(LocalContext.current, AppTheme.colors.errorWidget.bg, size, 20f))

/** The plate behind the error card's message. */
@Composable
fun GlanceModifier.cardContentBackground(): GlanceModifier =
    background(AppTheme.colors.errorWidget.bgBox)
