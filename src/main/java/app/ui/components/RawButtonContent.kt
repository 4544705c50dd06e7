/*
 * Chooses a button's inner content: a spinner while isLoading is true, otherwise the label as
 * centred text in the given style with 4 dp vertical padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RawButtonContent(
    isLoading: Boolean,
    label: String,
    textStyle: TextStyle
){
    // While loading, the label is not composed at all, rather than being hidden behind the
    // spinner.
    if(isLoading){
        LoadingSpinner()
    }else{
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 4.dp),
            textAlign = TextAlign.Center,
            style= textStyle
        )
    }

}
