/*
 * Routes a two-argument callback by kind. Kind 0 reports an NPF inquiry status and an error as
 * JSON through UnityBridge. Kind 4 forwards two ints to schedule reordering, and kind 5 navigates
 * to a news content detail. Kinds 1, 2, 3, 6 and any other kind draw a composable from target,
 * with the Composer passed as the first argument. The three-argument constructor takes kind as its
 * second argument and the two-argument one takes it as its first.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.inquiry.InquiryStatus;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ActionsKt;
import app.calendar7.EventListKt;
import app.content2.ContentData;
import app.content.route.ContentDetailRoute;
import app.favorites.ui.StatusIconKt;
import app.model.Status;
import app.navigation.compose.NavigationKt;
import app.navigation.compose.Target;
import app.npf2.NpfViewModel;
import app.player.PlayerControls;
import app.schedule.picker.SchedulePickerViewModel;
import app.screens.NpfScreenKt;
import app.support.ComposeUtils;
import analytics.ContentType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class StatusCallbackRouter implements Function2
{
    public final int kind;
    public final Object target;

    /**
     * Builds a router for kind; target must hold the type that kind casts it to.
     */
    public StatusCallbackRouter(final int n, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int k = ComposeUtils.updateChangedFlags(1);
                ActionsKt.ActionRow((Function0)this.target, composer, k);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer2 = (Composer)o;
                final int k2 = ComposeUtils.updateChangedFlags(1);
                StatusIconKt.StatusIcon((Status)this.target, composer2, k2);
                return Unit.INSTANCE;
            }
            case 5: {
                final ContentData contentData = (ContentData)o;
                final List list = (List)obj;
                // Builds the detail route from the content id and the accompanying list, tagged
                // with ContentType.NEWS, then navigates there.
                final String route = ContentDetailRoute.create(ContentDetailRoute.INSTANCE, contentData.getId(), list, null, ContentType.NEWS, null, 20);
                PlayerControls.navigate((PlayerControls)this.target, route);
                return Unit.INSTANCE;
            }
            case 4: {
                ((SchedulePickerViewModel)this.target).onItemMoved((int)o, (int)obj);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer3 = (Composer)o;
                final int k3 = ComposeUtils.updateChangedFlags(1);
                EventListKt.EventList((androidx.compose.ui.d_2.a_2)this.target, composer3, k3);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer)o;
                final int k4 = ComposeUtils.updateChangedFlags(1);
                NpfScreenKt.NpfScreen((NpfViewModel)this.target, composer4, k4);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer5 = (Composer)o;
                final int k5 = ComposeUtils.updateChangedFlags(1);
                NavigationKt.NavigationHost((Target)this.target, composer5, k5);
                return Unit.INSTANCE;
            }
            case 0: {
                final InquiryStatus inquiryStatus = (InquiryStatus)o;
                final NPFError npfError = (NPFError)obj;
                final UnityBridge.l_2 callback = (UnityBridge.l_2)this.target;
                try {
                    final UnityBridge instance = UnityBridge.getInstance();
                    final String a = callback.a;
                    Object status;
                    // A present status becomes an object with the single key hasUnreadCsComment. A
                    // null status is sent as JSONObject.NULL, so the bridge still gets a value in
                    // that slot.
                    if (inquiryStatus != null) {
                        final JSONObject jsonObject = new JSONObject();
                        status = jsonObject;
                        jsonObject.put("hasUnreadCsComment", inquiryStatus.isHavingUnreadComments());
                    }
                    else {
                        status = JSONObject.NULL;
                    }
                    // The status goes first and the error second.
                    instance.b(a, status, JsonConverter.errorToJson(npfError));
                    return Unit.INSTANCE;
                }
                catch (JSONException e) {
                    // Either put or the error conversion can throw JSONException, which is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Here the first argument is the kind itself.
     */
    public StatusCallbackRouter(final int n, final Object target) {
        this.kind = n;
        this.target = target;
    }
}
