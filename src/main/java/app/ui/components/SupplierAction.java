/*
 * Zero-argument function whose result and side effect depend on variant, with target cast to the
 * type each branch expects. Some branches read a value and return it: a float, a list size, a
 * service, a built object or a list item. Others start view model work, such as launching a
 * coroutine, updating a state flow, closing or passing a route, and return Unit. A target of the
 * wrong type for its variant fails with ClassCastException at the cast.
 */
package app.ui.components;

import androidx.lifecycle.ViewModelKt;

import app.account.AppComponent;
import app.calendar4.CalendarSettingViewModel;
import app.calendar4.HiddenEventsViewModel;
import app.calendar.setting.LoadUserCalendarLambda;
import app.calendar.setting.RefreshHiddenEventsLambda;
import app.calendar6.CalendarSettingsViewModel;
import analytics.ContentType;
import app.account2.LogoutViewModel;
import app.zenlerio.SoundCheckInViewModel;
import app.feed.OverscrollState;
import app.braneza.BraneZa;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierAction implements Function0 {
	public final int variant;
	public final Object target;

	public SupplierAction(int variant, Object target) {
		this.variant = variant;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int index = 0;
		ArrayList list = null;
		Object result = null;
		Object target = this.target;
		switch (this.variant) {
			case 0:
				return ((Number) ((Z4.b_2) target).getValue()).floatValue();
			case 1:
				return ((OverscrollState) target).state.l();
			case 2:
				return ((List) target).size();
			case 3:
				return ((AppComponent.AccountServiceProvider) target).this$0.getNintendoAccountService();
			case 4: {
				String pattern = ((L3.x_2) target).c;
				// When the field c is null, result stays null and the branch returns null instead
				// of a Jb.k.
				if (pattern != null) {
					Jb.l_2[] options = Jb.l_2.$VALUES;
					result = new Jb.k(pattern, 0);
				}
				return result;
			}
			case 5:
				return ((R3.u_2) target).b();
			case 6: {
				W7.o_2 state = (W7.o_2) target;
				Y7.a_2<X7.b_2> items = state.i;
				G.n_2 visibleItem = mb.s_2.r0(state.f.j().l());
				// If mb.s_2.r0 returns null, index stays 0 and the first element of items is
				// returned.
				return (X7.b_2) items.get(visibleItem != null ? visibleItem.getIndex() : index);
			}
			case 7: {
				LogoutViewModel logoutViewModel = (LogoutViewModel) target;
				Pb.j0_2 stateFlow;
				Object value;
				// Loops until stateFlow.d returns true for the value it read and the copy made by
				// UiState.copy. Each pass rereads uiState and its current value before building
				// the copy.
				do {
					stateFlow = logoutViewModel.uiState;
				} while (!stateFlow.d(value = stateFlow.getValue(),
						LogoutViewModel.UiState.copy((LogoutViewModel.UiState) value, null, true, false, false, 0L, 59)));
				return Unit.INSTANCE;
			}
			case 8: {
				CalendarSettingViewModel viewModel = (CalendarSettingViewModel) target;
				// The getClass call throws NullPointerException for a null target before any
				// coroutine is launched.
				viewModel.getClass();
				y2.b_2.n(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadUserCalendarLambda(viewModel, null), 3);
				return Unit.INSTANCE;
			}
			case 9: {
				HiddenEventsViewModel viewModel = (HiddenEventsViewModel) target;
				viewModel.getClass();
				y2.b_2.n(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshHiddenEventsLambda(viewModel, null), 3);
				return Unit.INSTANCE;
			}
			case 10:
				CalendarSettingsViewModel.requireClose((CalendarSettingsViewModel) target);
				return Unit.INSTANCE;
			case 11:
				if (((cc.e0_2) target).b != null) {
					// If field b is null, list stays null and cc.d0_2.b receives null. Otherwise
					// it receives a new empty ArrayList.
					list = new ArrayList<>(0);
					result = list;
				}
				return cc.d0_2.b(list);
			case 12:
				((SoundCheckInViewModel) target).startTimeout();
				return Unit.INSTANCE;
			case 13:
				return D1.b_2.I((ContentType) target);
			default: {
				// The key from BraneZa.INSTANCE is passed as the route to L3.u_2.b along with
				// target.
				String route = BraneZa.INSTANCE.getKey();
				L3.u_2.b((L3.E_2) target, route);
				return Unit.INSTANCE;
			}
		}
	}
}
