/*
 * A single-argument callback that does one of eleven unrelated jobs, chosen by kind. The target
 * field holds the one captured object each job needs, and invoke casts it to the type that case
 * expects. The jobs are: launching a MediaPermissionGranter for a permission request, supplying a
 * full-screen view, drawing a border or a drawable, filling a lazy list, and forwarding a
 * schedule, character type, map or date to its handler. The argument passed to invoke must have
 * the type its kind expects, otherwise the cast throws ClassCastException.
 */
package app.webview2;

import app.ui.components.SwitchActionFunction;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.lifecycle.S_2;

import app.nav.TopNavigationController;
import app.feed.ItemKeyLambda;
import app.feed.ItemListContent;
import app.feed.ItemListState;
import schedule.Schedule;
import app.nintendo.model.CharacterType;
import app.onboarding.IpSelectViewModel;
import app.onboarding.SaveOnBoardingIpAction;
import app.route.Routes;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import v4.K_2;

import w0.O_2;

public final class FeedRouter implements Ab.l_2 {
    public final int kind;
    public final Object target;

    /**
     * Kinds 0 to 9 each have their own case, and any other value falls to the date case. The
     * target must match the type that case casts it to.
     */
    public FeedRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PermissionRequest request = (PermissionRequest) obj;
                Ub.c_2 dispatcher = Dispatchers.a;
                Nb.e_2 mainDispatcher = Sb.q_2.a;
                MediaPermissionGranter granter = new MediaPermissionGranter(request);
                // The call only starts the granter in the scope held by target, using the
                // dispatcher read above. The request is handed to MediaPermissionGranter and is
                // not answered on this line.
                y2.b_2.n((Mb.B_2) this.target, mainDispatcher, null, granter, 2);
                return lb.B_2.a;
            }
            case 1: {
                Context ctx = (Context) obj;
                Bb.n_2.e(ctx, "ctx");
                View view = (View) this.target;
                // A null target makes this case return a new empty View, so the caller gets a
                // non-null view either way.
                if (view == null) {
                    view = new View(ctx);
                    yc.a_2.b_2 tree = yc.a_2.a;
                    tree.m("BraneZa");
                    tree.j("fullScreenView becomes null");
                }
                return view;
            }
            case 2: {
                y0.b_2 drawScope = (y0.b_2) obj;
                Bb.n_2.e(drawScope, "$this$onDrawWithContent");
                drawScope.E1();
                O_2 border = (O_2) this.target;
                y0.d_2.s0(drawScope, border, 0L, 0L, 0.0f, null, 5, 62);
                return lb.B_2.a;
            }
            case 3: {
                Integer index = (Integer) obj;
                // intValue() only forces a NullPointerException on a null argument before the
                // lookup.
                index.intValue();
                return (X7.b_2) ((W7.o_2) this.target).i.get(index);
            }
            case 4: {
                LazyListScope listScope = (LazyListScope) obj;
                Bb.n_2.e(listScope, "$this$LazyColumn");
                List<ItemListState.Item> keys = ((ItemListState) this.target).items;
                // The item list is read once and shared by the key factory, the row count and the
                // row content, so all three see the same items.
                N.j_2 keyFactory = new N.j_2(3, ItemKeyLambda.INSTANCE, keys);
                int size = keys.size();
                ItemListContent component = new ItemListContent(keys);
                listScope.d(size, null, keyFactory, new l0.b_2(-632812321, component, true));
                return lb.B_2.a;
            }
            case 5: {
                y0.d_2 drawBehind = (y0.d_2) obj;
                Bb.n_2.e(drawBehind, "$this$drawBehind");
                Drawable drawable = (Drawable) this.target;
                // サイズは 2 つの float のビットを 1 つの long に詰めた値
                if (drawable != null) {
                    // The width comes from the high 32 bits and the height from the low 32. Each
                    // is rebuilt as a float and truncated to whole pixels. For example, 100.7 by
                    // 50.2 gives bounds 0, 0, 100, 50.
                    int width = (int) Float.intBitsToFloat((int) (drawBehind.b() >> 32));
                    int height = (int) Float.intBitsToFloat((int) (drawBehind.b() & 0xffffffffL));
                    drawable.setBounds(0, 0, width, height);
                }
                // The bounds are set before drawing so the drawable fits the current draw size. A
                // null target skips both steps.
                if (drawable != null) {
                    drawable.draw(w0.c_2.a(drawBehind.Y0().a()));
                }
                return lb.B_2.a;
            }
            case 6: {
                Schedule schedule = (Schedule) obj;
                Bb.n_2.e(schedule, "it");
                SwitchActionFunction action = (SwitchActionFunction) this.target;
                action.invoke(schedule);
                return lb.B_2.a;
            }
            case 7: {
                CharacterType characterType = (CharacterType) obj;
                Bb.n_2.e(characterType, "it");
                IpSelectViewModel viewModel = (IpSelectViewModel) this.target;
                // A save starts only while the UI state is not already saving. A second tap during
                // a save therefore starts no second save.
                if (!((IpSelectViewModel.UiState) viewModel.uiState.getValue()).saving) {
                    y2.b_2.n(S_2.a(viewModel), null, null, new SaveOnBoardingIpAction(viewModel, characterType, null), 3);
                }
                return lb.B_2.a;
            }
            case 8: {
                Bb.n_2.e((d0.I_2) obj, "$this$DisposableEffect");
                MutableState state = (MutableState) this.target;
                return new I.E_2(1, state);
            }
            case 9: {
                HashMap map = (HashMap) obj;
                K_2 receiver = (K_2) this.target;
                receiver.D(map);
                return lb.B_2.a;
            }
            default: {
                LocalDate date = (LocalDate) obj;
                Bb.n_2.e(date, "it");
                TopNavigationController controller = (TopNavigationController) this.target;
                // The date goes into the selection first. Then navigation goes to a calendar_top
                // route that carries the same date as its selectionDate query value.
                controller.dateSelection.select(date);
                Routes.CalendarTop.INSTANCE.getClass();
                String route = "calendar_top?selectionDate=".concat(D1.b_2.E(date));
                Bb.n_2.e(route, "route");
                controller.navigator.navigate(route, new A4.k(7, controller));
                return lb.B_2.a;
            }
        }
    }
}
