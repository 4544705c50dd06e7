/*
 * Stores a UiState, the bottom bar state, a cache store, fourteen Ab.a_2 callbacks and one Ab.l_2
 * callback. On each two-argument invoke it passes them all, in constructor order, to
 * HomeScreenKt.HomeContent. It adds the first argument cast to d0.j_2 and two values that A6.g_2.K
 * derives from flags and mask.
 */
package app.account2;

import app.ui.components.CacheStore;
import bottomnav.BottomNavigationBarState;

public final class ScreenLambda implements Ab.p_2 {
  public final BottomNavigationBarState bottomBarState;
  public final CacheStore cacheStore;
  public final Ab.a_2 onClose;
  public final Ab.a_2 onCollapse;
  public final Ab.a_2 onDelete;
  public final Ab.a_2 onEdit;
  public final Ab.a_2 onExpand;
  public final Ab.l_2 onEvent;
  public final Ab.a_2 onFilter;
  public final Ab.a_2 onOpen;
  public final Ab.a_2 onPause;
  public final Ab.a_2 onPlay;
  public final Ab.a_2 onRefresh;
  public final Ab.a_2 onRetry;
  public final Ab.a_2 onSelect;
  public final Ab.a_2 onShare;
  public final Ab.a_2 onSort;
  public final int flags;
  public final int mask;
  public final LogoutViewModel.UiState uiState;

  /**
   * Parameter order matches HomeContent's argument order, so a new callback must go in at the same
   * position in both.
   */
  public ScreenLambda(LogoutViewModel.UiState uiState, BottomNavigationBarState bottomBarState, CacheStore cacheStore, Ab.a_2 onSelect, Ab.a_2 onDelete, Ab.a_2 onRefresh, Ab.a_2 onEdit, Ab.a_2 onShare, Ab.a_2 onOpen, Ab.a_2 onClose, Ab.a_2 onRetry, Ab.a_2 onExpand, Ab.a_2 onCollapse, Ab.a_2 onFilter, Ab.a_2 onSort, Ab.a_2 onPlay, Ab.a_2 onPause, Ab.l_2 onEvent, int flags, int mask) {
    this.uiState = uiState;
    this.bottomBarState = bottomBarState;
    this.cacheStore = cacheStore;
    this.onSelect = onSelect;
    this.onDelete = onDelete;
    this.onRefresh = onRefresh;
    this.onEdit = onEdit;
    this.onShare = onShare;
    this.onOpen = onOpen;
    this.onClose = onClose;
    this.onRetry = onRetry;
    this.onExpand = onExpand;
    this.onCollapse = onCollapse;
    this.onFilter = onFilter;
    this.onSort = onSort;
    this.onPlay = onPlay;
    this.onPause = onPause;
    this.onEvent = onEvent;
    this.flags = flags;
    this.mask = mask;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    d0.j_2 composer = (d0.j_2) obj;
    ((Integer) obj2).intValue();
    // flags has bit 0 forced on before K, so flags 4 gives K(5); mask goes to K unchanged.
    int K = A6.g_2.K(flags | 1);
    int K2 = A6.g_2.K(mask);
    HomeScreenKt.HomeContent(uiState, bottomBarState, cacheStore, onSelect, onDelete, onRefresh, onEdit, onShare, onOpen, onClose, onRetry, onExpand, onCollapse, onFilter, onSort, onPlay, onPause, onEvent, composer, K, K2);
    return lb.B_2.a;
  }
}
