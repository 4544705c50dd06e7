package app.schedule

import com.jaldavan.aquavast.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ConfirmDialog

/**
 * 선택 목록 다이얼로그를 화면에 표시합니다.
 *
 * 타이틀, 본문(목록), OK/Cancel 버튼을 표시합니다.
 * 목록은 세로 LazyColumn 으로 구성됩니다.
 *
 * @param title 다이얼로그 제목
 * @param onOk OK 버튼 클릭 시 호출되는 콜백
 * @param onDismiss 다이얼로그를 닫을 때 호출되는 콜백
 * @param content LazyListScope 블록 (LazyColumn의 아이템 정의)
 */
@Composable
fun showSelectionListDialog(
    title: String,
    onOk: () -> Unit,
    onDismiss: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // 목록의 스크롤 상태를 관리
    val lazyListState = rememberLazyListState()

    // The same lazyListState object goes to the dialog and to the LazyColumn, so both see one
    // scroll position. weight(1f, fill = false) lets the list take at most the remaining height,
    // and less when its items are shorter.
    ConfirmDialog(
        // 목록 상태, 콜백, 텍스트 리소스를 준비
        onConfirm = onOk,
        onDismiss = onDismiss,
        title = title,
        confirmText = stringResource(R.string.popup_ok),
        dismissText = stringResource(R.string.popup_cancel),
        isEnabled = true,
        // 다이얼로그 본문에서 이 블록이 실행되어 실제 UI를 구성합니다.
        content = {
            // LazyColumn 컴포넌트를 호출하여 리스트를 구성합니다.
            LazyColumn(
                // 남는 높이를 채우지 않는 weight
                modifier = Modifier.weight(1f, fill = false),
                // 목록의 스크롤 상태를 연결
                state = lazyListState,
                // 전달받은 아이템 정의 블록을 그대로 전달
                content = content,
            )
        },
    )
}
