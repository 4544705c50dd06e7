/*
 * Builds the rows of a settings screen as Compose composables. Each row fills the available width,
 * is inset 18dp on both sides, shows a label with an optional subtitle, and ends with an optional
 * full-width divider. The label rows route taps on the whole row through safeClickable. The
 * checkbox row leaves the row itself inert and lets only its checkbox respond. titledContainer
 * groups rows under a header drawn by headerText.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.components.Divider
import app.ui.components.LabeledText
import app.ui.components.LabeledTextDetail
import app.ui2.safeClickable

@Composable
fun clickableLabelItem(label: String, onClick: () -> Unit, modifier: Modifier = Modifier,
		   helpText: String? = null, showDivider: Boolean = true) {
    // The caller's modifier comes first, and safeClickable is applied before the horizontal
    // padding, so the touch area also covers the 18dp inset.
    Column(modifier = modifier
        .fillMaxWidth()
        .safeClickable(onClick = onClick)
        .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center) {
        LabeledText(label = label,
            modifier = Modifier.padding(vertical = 8.dp),
            subtitle = helpText)
        // The divider sits inside the padded column, so it is inset by 18dp on each side like the
        // label.
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun labelValueItem(label: String, value: String, onClick: () -> Unit, modifier: Modifier = Modifier,
                   helpText: String? = null, showDivider: Boolean = true) {
    Column(modifier = modifier
        .fillMaxWidth()
        .safeClickable(onClick = onClick)
        .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center) {
        // The value is shown as read-only text in the trailing icon slot; changing it is left to
        // onClick.
        LabeledTextDetail(label = label,
            modifier = Modifier.padding(vertical = 8.dp),
            subtitle = helpText,
            icon = {
                Text(value)
            })
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun titledContainer(title: String? = null,
                    modifier: Modifier = Modifier,
                    content: @Composable ColumnScope.() -> Unit) =
    Column(modifier = modifier.fillMaxWidth()) {
        // With a null title, no header is drawn and the content starts at the top.
        title?.let { headerText(it) }
        content()
    }

@Composable
fun headerText(text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 18.dp)) {
        Text(text = text, color = AppTheme.colors.setting.commonText, style = AppTheme.typography.headline.bold.md)
        Spacer(modifier = Modifier.height(8.dp))
        Divider(color = AppTheme.colors.setting.commonSeparater, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun checkboxRow(label: String, checked: Boolean, onCheckChanged: (Boolean) -> Unit,
		modifier: Modifier = Modifier,
		helpText: String? = null, showDivider: Boolean = true) {
    // This column has no click modifier, so tapping the label does nothing; only the checkbox
    // toggles.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center) {
        LabeledTextDetail(label = label,
            modifier = Modifier.padding(vertical = 8.dp),
            subtitle = helpText,
            icon = {
                Checkbox(checked = checked, onCheckedChange = onCheckChanged)
            })
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}
