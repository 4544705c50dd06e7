package app.support

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The string resource resId in the composition's current configuration. */
@Composable
@ReadOnlyComposable
fun getString2(@StringRes resId: Int): String = stringResource(resId)
