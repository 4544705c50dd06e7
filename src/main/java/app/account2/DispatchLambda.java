package app.account2;

import app.about.CloseButtonKt;
import app.calendar.navigation.CalendarState;
import app.calendar7.CalendarMonthContent;
import app.notification.settings2.ConfirmationDialogKt;
import java.time.YearMonth;

/**
 * Dispatches a two-argument invoke to one of four composable calls chosen by kind: 0
 * showMessageDialog, 1 renderMonthDetail, 2 CloseButton, and any other value ConfirmationDialog.
 * value and extra are cast to the types the chosen call needs.
 */
public final class DispatchLambda implements Ab.p_2 {
  public final Object extra;
  public final int flags;
  public final Object value;
  public final int kind;

  public DispatchLambda(int i, int i2, Ab.a_2 obj, Object obj2) {
    this.kind = i2;
    this.value = obj;
    this.extra = obj2;
    this.flags = i;
  }

  /**
   * Fixes kind at 1, so this instance always renders the month detail for the given YearMonth and
   * CalendarState.
   */
  public DispatchLambda(YearMonth yearMonth, CalendarState stateHolder, int i) {
    this.kind = 1;
    this.value = yearMonth;
    this.extra = stateHolder;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    d0.j_2 composer = (d0.j_2) obj;
    Integer num = (Integer) obj2;
    switch (kind) {
      case 0:
        num.getClass();
        // Every branch sets the lowest bit of flags before K: flags 0 becomes K(1), and flags 6
        // becomes K(7).
        int K = A6.g_2.K(flags | 1);
        HomeScreenKt.showMessageDialog((Ab.a_2) value, (LogoutViewModel.UiState) extra, composer, K);
        return lb.B_2.a;
      case 1:
        num.getClass();
        int K2 = A6.g_2.K(flags | 1);
        CalendarMonthContent.renderMonthDetail((YearMonth) value, (CalendarState) extra, composer, K2);
        return lb.B_2.a;
      case 2:
        num.getClass();
        CloseButtonKt.CloseButton(A6.g_2.K(flags | 1), (Ab.a_2) value, (androidx.compose.ui.d_2) extra, composer);
        return lb.B_2.a;
      default:
        num.intValue();
        int K3 = A6.g_2.K(flags | 1);
        ConfirmationDialogKt.ConfirmationDialog((Ab.a_2) value, (Ab.a_2) extra, composer, K3);
        return lb.B_2.a;
    }
  }
}
