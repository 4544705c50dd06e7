package app.schedule

import com.jaldavan.aquavast.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.nintendo.model.UserCalendar
import app.theme2.AppTheme
import app.ui.components.Divider
import app.ui.components.RadioOptionItem
import app.ui2.safeClickable

/**
 * 계정별 캘린더 그룹을 표시하는 컴포저블 함수.
 * 
 * 계정 이름과 해당 계정의 캘린더 목록을 표시합니다.
 * 계정 이름 옆 아이콘을 클릭하면 캘린더 목록이 펼쳐지거나 접히며,
 * 아이콘으로 현재 펼침 상태를 표시합니다.
 * 
 * @param title 계정 이름
 * @param calendars 해당 계정의 캘린더 목록
 * @param selected 현재 선택된 캘린더
 * @param onClick 캘린더 클릭 시 호출되는 콜백
 */
@Composable
fun showAccountCalendars(
    title: String,
    calendars: List<UserCalendar>,
    selected: UserCalendar,
    onClick: (UserCalendar) -> Unit,
) {
    // expanded: 계정 아이템 펼치기/접기 상태 (초기값: true, 모든 계정 펼쳐서 시작)
    val expanded = remember { mutableStateOf(true) }

    // 계정 아이템 레이아웃
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // ===== 계정 헤더 (계정명, 펼침 아이콘) =====
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 타이포그래피 및 색상 로드
            val typography = AppTheme.typography
            // The icon tint below reads themeLocal again instead of reusing colors.
            val colors = AppTheme.colors

            // 계정 이름
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colors.setting.listText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.headline.reg.md,
            )

            // 펼침 상태에 따른 아이콘, 클릭하면 펼침 상태 토글
            Image(
                painter = painterResource(if (expanded.value) R.drawable.baseline_expand_less_24 else R.drawable.baseline_expand_more_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp).safeClickable { expanded.value = !expanded.value },
                colorFilter = ColorFilter.tint(AppTheme.colors.setting.listIconArrow),
            )
        }

        // ===== 펼쳐진 상태일 때만 계정 캘린더 목록 표시 =====
        if (expanded.value) {
            // Expanded starts as true for each account group and only hides this list when
            // toggled. With an empty list, only the header row appears.
            for (calendar in calendars) {
                // The 12dp gap is added before every calendar, the first one included, so the
                // first calendar is spaced away from the header.
                Spacer(modifier = Modifier.height(12.dp))

                // 현재 선택된 캘린더에 라디오 버튼 표시
                RadioOptionItem(
                    text = calendar.name,
                    selected = calendar.id == selected.id,
                    onSelected = { onClick(calendar) },
                )
            }
        }
    }
}

/**
 * 계정별로 묶인 캘린더 목록에서 캘린더를 고르는 다이얼로그.
 * 
 * 목록에서 고른 캘린더는 다이얼로그 안에서만 기억되며,
 * 확인 버튼을 누르면 onCalendarClick 으로 전달됩니다.
 * 
 * @param calendarsGroupedByAccount 계정 이름별 캘린더 목록
 * @param initialCalendar 처음 선택되어 있는 캘린더
 * @param onCalendarClick 확인 버튼 클릭 시 선택한 캘린더와 함께 호출되는 콜백
 * @param onDismiss 다이얼로그를 닫을 때 호출되는 콜백
 */
@Composable
fun showCalendarPicker(
    calendarsGroupedByAccount: Map<String, List<UserCalendar>>,
    initialCalendar: UserCalendar,
    onCalendarClick: (UserCalendar) -> Unit,
    onDismiss: () -> Unit,
) {
    // selectedState: 현재 선택한 캘린더를 상태로 추적
    val (selectedCalendar, onCalendarSelect) = remember { mutableStateOf(initialCalendar) }

    // 타이틀 텍스트
    val titleString = stringResource(R.string.fragment_schedule_select_2)

    // 구성된 다이얼로그를 화면에 표시
    showSelectionListDialog(
        title = titleString, // 다이얼로그 제목
        onOk = { onCalendarClick(selectedCalendar) }, // 확인 버튼 콜백
        onDismiss = onDismiss, // 다이얼로그 닫기
        // 계정별로 아이템 추가
        content = {
            itemsIndexed(calendarsGroupedByAccount.toList()) { index, (account, calendars) ->
                // 첫 번째 항목을 제외하고 구분선 추가
                if (index > 0) {
                    // No divider goes above the first group, so n accounts give n-1 dividers; for
                    // example, 3 accounts give 2. Groups follow the map's iteration order through
                    // toList(). A radio click only changes selectedCalendar inside the dialog.
                    // onCalendarClick receives the choice only from OK, and dismissing drops it.
                    Divider(color = AppTheme.colors.calendarDetail.modalSeparater)
                }

                // 계정 캘린더 목록 렌더링
                showAccountCalendars(
                    title = account,
                    calendars = calendars,
                    selected = selectedCalendar,
                    onClick = onCalendarSelect,
                )
            }
        },
    )
}
