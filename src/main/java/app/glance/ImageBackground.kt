package app.glance

import androidx.annotation.DrawableRes
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background

/** [modifier] with the drawable [resId] as its background image. */
fun imageBackground(@DrawableRes resId: Int, modifier: GlanceModifier): GlanceModifier =
    modifier.background(ImageProvider(resId))
