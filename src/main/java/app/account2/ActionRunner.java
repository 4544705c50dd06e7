/*
 * Runs one of two actions when a() is called, chosen by $flags. With 0 it reports
 * ScreenName.TERMS_OF_USE to the callback and, if the UiState has an account, opens a URL built
 * from a string resource; any other value may dismiss a rating dialog and then calls the callback.
 */
package app.account2;

import app.account.model.AccountInfo;
import analytics.ScreenName;
import app.contentdetail.ContentDetailScreenContent;
import app.contentdetail.StateSetter;
import app.ui.components.UrlOpener;
import java.util.Arrays;
import android.content.Context;

public final class ActionRunner implements Ab.a_2 {
  /**
   * Cast to Ab.l_2 when $flags is 0 and to Ab.a_2 otherwise, so the caller must pass a matching
   * type or a() throws ClassCastException.
   */
  public final lb.f_2 $callback;

  public final Object $arg1;
  public final Object $arg2;
  public final Object $arg3;

  public final int $flags;

  public ActionRunner(lb.f_2 callback, Object arg1, Object arg2, Object arg3, int flags) {
    this.$flags = flags;
    this.$callback = callback;
    this.$arg1 = arg1;
    this.$arg2 = arg2;
    this.$arg3 = arg3;
  }

  @Override
  public final Object a() {
    switch (this.$flags) {
      default:
        d0.h0_2 mutableState = (d0.h0_2) $arg1;
        StateSetter user = (StateSetter) $arg2;
        if (ContentDetailScreenContent.isTrueState(mutableState)) {
          ContentDetailScreenContent.dismissRatingDialog(user, (Ab.p_2) $arg3, true);
        }
        ((Ab.a_2) this.$callback).a();
        return lb.B_2.a;
      case 0:
        ScreenName termsOfUse = ScreenName.TERMS_OF_USE;
        ((Ab.l_2) $callback).invoke(termsOfUse);
        AccountInfo account = ((LogoutViewModel.UiState) $arg1).account;
        if (account != null) {
          Context context2 = (Context) $arg3;
          Bb.n_2.e(context2, "context");
          String str = context2.getString(2131820733);
          Bb.n_2.d(str, "getString(...)");
          // The account's country fills the first format placeholder and its language the second.
          String format = String.format(str, Arrays.copyOf(new Object[] {account.country, account.language}, 2));
          ((UrlOpener) $arg2).open(format);
        }
        return lb.B_2.a;
    }
  }
}
