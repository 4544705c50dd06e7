/*
 * Carries fifteen references captured at construction and, on each two-argument invoke, forwards
 * them unchanged to HomeScreenKt.HomeRoute. It adds the first argument cast to d0.j_2 and a value
 * A6.g_2.K derives from the constant 513. Nothing is computed from the arguments beyond those
 * casts, so what is shown depends entirely on HomeRoute.
 */
package app.account2;

import app.calendar.navigation.CalendarActions;
import app.calendar.navigation.CalendarState;
import app.calendar9.SettingScreenNavigator;
import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.calendar9.StorageAccess;
import app.account.ClassPathScanner;
import app.datewidget.DateWidgetActions;
import app.feed.CleanupTask;
import app.ui.components.CacheStore;
import app.ui.components.SupplierAction;
import bottomnav.BottomNavigationBarState;

public final class ContentLambda implements Ab.p_2 {
  public final ClassPathScanner $account;
  public final StorageAccess $environment;
  public final CalendarState $imageLoader;
  public final CacheStore $logger;
  public final CalendarActions $navigation;
  public final BottomNavigationBarState $navigationState;
  public final SlotContent3 $preferences;
  public final SlotContent $screen;
  public final LogoutViewModel $state;
  public final SlotContent2 $storage;
  public final CleanupTask $store;
  public final Ab.a_2 $unit;
  public final DateWidgetActions $user;
  public final SettingScreenNavigator $values;
  public final SupplierAction $work;
  
  /**
   * Parameters arrive in the order HomeRoute takes them, state through environment, while the
   * fields are declared in another order; av is stored in $unit. Keep the constructor and the call
   * aligned when adding an argument.
   */
  public ContentLambda(LogoutViewModel state, BottomNavigationBarState navigationState, CacheStore logger, Ab.a_2 av, SettingScreenNavigator values, CleanupTask store, SlotContent screen, SlotContent2 storage, ClassPathScanner account, SupplierAction work, CalendarActions navigation, SlotContent3 preferences, CalendarState imageLoader, DateWidgetActions user, StorageAccess environment, int i) {
    this.$state = state;
    this.$navigationState = navigationState;
    this.$logger = logger;
    this.$unit = av;
    this.$values = values;
    this.$store = store;
    this.$screen = screen;
    this.$storage = storage;
    this.$account = account;
    this.$work = work;
    this.$navigation = navigation;
    this.$preferences = preferences;
    this.$imageLoader = imageLoader;
    this.$user = user;
    this.$environment = environment;
  }
  
  @Override
  public final Object invoke(Object obj, Object obj2) {
    d0.j_2 composer = (d0.j_2) obj;
    ((Integer) obj2).getClass();
    // The value passed last to HomeRoute is always K(513), whatever the second argument holds.
    int K = A6.g_2.K(513);
    SettingScreenNavigator settingScreenNavigator = this.$values;
    CleanupTask cleanupTask = this.$store;
    SlotContent slotContent = this.$screen;
    SlotContent2 slotContent2 = this.$storage;
    ClassPathScanner classPathScanner = this.$account;
    SupplierAction supplierAction = this.$work;
    CalendarActions calendarActions = this.$navigation;
    SlotContent3 slotContent3 = this.$preferences;
    CalendarState imageLoader = this.$imageLoader;
    DateWidgetActions dateWidgetActions = this.$user;
    StorageAccess storageAccess = this.$environment;
    HomeScreenKt.HomeRoute(this.$state, this.$navigationState, this.$logger, this.$unit, settingScreenNavigator, cleanupTask, slotContent, slotContent2, classPathScanner, supplierAction, calendarActions, slotContent3, imageLoader, dateWidgetActions, storageAccess, composer, K);
    return lb.B_2.a;
  }
}
