/*
 * Fills a LazyColumn. When invoked with the LazyListScope receiver, it adds items in a fixed order
 * through LazyListScope.c. Each item is either a content object wrapped in l0.b_2 with a fixed int
 * or a shared item from HomeScreenSingletons. The state and callbacks captured by the constructor
 * go out to those content objects, and state, onCallback, launcher and context reach more than one
 * of them. Only the spot button depends on state, through hasSpot.
 */
package app.account2;

import app.ui.components.UrlOpener;
import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;

public final class LazyColumnContent implements Ab.l_2 {
  public final UrlOpener launcher;
  /**
   * Read here only for hasSpot; otherwise it is handed to the first item, ContentFrame,
   * ButtonsColumn and InfoSection.
   */
  public final LogoutViewModel.UiState state;
  public final Context context;
  public final Ab.a_2 onBack;
  public final Ab.a_2 onClick;
  public final Ab.a_2 onDone;
  public final Ab.a_2 onExtra;
  public final Ab.a_2 onFirstClick;
  public final Ab.a_2 onHelp;
  public final Ab.a_2 onInfoClick;
  public final Ab.a_2 onLogin;
  public final Ab.a_2 onLogout;
  public final Ab.a_2 onRate;
  public final Ab.a_2 onSecondClick;
  public final Ab.a_2 onSettings;
  public final Ab.a_2 onSingleClick;
  public final Ab.a_2 onTextClick;
  public final Ab.l_2 onCallback;

  public LazyColumnContent(LogoutViewModel.UiState state, Ab.a_2 onClick, Ab.l_2 onCallback, UrlOpener launcher, Context context, Ab.a_2 onBack, Ab.a_2 onSettings, Ab.a_2 onLogin, Ab.a_2 onLogout, Ab.a_2 onHelp, Ab.a_2 onRate, Ab.a_2 onSingleClick, Ab.a_2 onTextClick, Ab.a_2 onFirstClick, Ab.a_2 onSecondClick, Ab.a_2 onDone, Ab.a_2 onInfoClick, Ab.a_2 onExtra) {
    this.state = state;
    this.onClick = onClick;
    this.onCallback = onCallback;
    this.launcher = launcher;
    this.context = context;
    this.onBack = onBack;
    this.onSettings = onSettings;
    this.onLogin = onLogin;
    this.onLogout = onLogout;
    this.onHelp = onHelp;
    this.onRate = onRate;
    this.onSingleClick = onSingleClick;
    this.onTextClick = onTextClick;
    this.onFirstClick = onFirstClick;
    this.onSecondClick = onSecondClick;
    this.onDone = onDone;
    this.onInfoClick = onInfoClick;
    this.onExtra = onExtra;
  }

  @Override
  public final Object invoke(Object obj) {
    LazyListScope lazyListScope = (LazyListScope) obj;
    Bb.n_2.e(lazyListScope, "$this$LazyColumn");
    // The order of the calls below is the display order; moving a call moves that item in the
    // list.
    SettingsItemContent aVar = new SettingsItemContent(state, onClick, onCallback, launcher, context, onBack);
    LazyListScope.c(lazyListScope, null, new l0.b_2(1270778057, aVar, true), 3);
    ContentFrame bVar = new ContentFrame(onSettings, state);
    LazyListScope.c(lazyListScope, null, new l0.b_2(642283890, bVar, true), 3);
    LazyListScope.c(lazyListScope, null, HomeScreenSingletons.afterHeaderItem, 3);
    FourButtonRow dVar = new FourButtonRow(onLogin, onLogout, onHelp, onRate);
    LazyListScope.c(lazyListScope, null, new l0.b_2(-1416265808, dVar, true), 3);
    // With hasSpot true, eleven items are added, otherwise ten, and in that case onSingleClick is
    // never passed on; afterSpotItem is added either way.
    if (state.hasSpot) {
      SingleButtonItem eVar = new SingleButtonItem(onSingleClick);
      LazyListScope.c(lazyListScope, null, new l0.b_2(169672654, eVar, true), 3);
    }
    LazyListScope.c(lazyListScope, null, HomeScreenSingletons.afterSpotItem, 3);
    TextItem gVar = new TextItem(onTextClick);
    LazyListScope.c(lazyListScope, null, new l0.b_2(820151790, gVar, true), 3);
    HeaderTwoButtons hVar = new HeaderTwoButtons(onFirstClick, onSecondClick);
    LazyListScope.c(lazyListScope, null, new l0.b_2(-209123059, hVar, true), 3);
    // ButtonsColumn gets the same onCallback, launcher and context as the first item, plus state
    // and onDone.
    ButtonsColumn iVar = new ButtonsColumn(onCallback, state, launcher, context, onDone);
    LazyListScope.c(lazyListScope, null, new l0.b_2(-1238397908, iVar, true), 3);
    LazyListScope.c(lazyListScope, null, HomeScreenSingletons.afterButtonsItem, 3);
    // InfoSection is added last and receives state along with onInfoClick and onExtra.
    InfoSection jVar = new InfoSection(onInfoClick, state, onExtra);
    LazyListScope.c(lazyListScope, null, new l0.b_2(998019690, jVar, true), 3);
    return lb.B_2.a;
  }
}
