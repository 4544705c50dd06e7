/*
 * One Function1 that serves several unrelated callbacks chosen by kind, with holder and extra cast
 * to whatever that kind needs. Kinds 0 to 4 pass through the first switch and are handled in the
 * second: drawing an image shifted vertically, passing on a web permission result, binding a
 * WebView and activity to a view model, filling a lazy calendar list, and handling clicked text.
 * Any other kind is treated as a permission result map for a PermissionManager and returns early.
 */
package app.ui2;

import app.actions.WebViewViewModel;
import app.analytics.ContentTracker;
import app.calendar6.AccountGroupItem;
import app.calendar6.CalendarKeyLambda;
import app.ui.components.TextHandler;

import collections.MapUtils;

import compat.HostActivity;

import androidx.compose.runtime.internal.ComposableLambda;

import drawing.DrawImageHelper;

import graphics.ImageSize;

import androidx.compose.foundation.lazy.LazyListScope;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import jsbridge.JsBridgeRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import permissions.PermissionEntry;
import permissions.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object extra;

    public DispatchLambda(int kind, Object holder, Object extra) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    public final Object invoke(Object arg) {
        // This switch only separates kinds 0 to 4 from every other kind; those five break out to
        // the second switch.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                Map<String, Boolean> permissionsResult = (Map<String, Boolean>) arg;
                Intrinsics.checkNotNullParameter(permissionsResult, "permissionsResult");
                PermissionManager manager = (PermissionManager) holder;
                manager.getClass();
                Iterator<String> it = permissionsResult.keySet().iterator();
                while (it.hasNext()) {
                    String permission = it.next();
                    PermissionEntry entry = null;
                    // Linear search for the first entry whose name equals the permission key; keys
                    // with no matching entry are skipped.
                    for (PermissionEntry e : manager.entries) {
                        if (Intrinsics.areEqual(e.name, permission)) {
                            entry = e;
                            break;
                        }
                    }
                    // The value only has to be present, so a false result marks the entry as
                    // requested just as a true one does.
                    if (entry != null && permissionsResult.get(permission) != null) {
                        entry.markRequested();
                    }
                }
                // The callback gets the full map, including keys that matched no entry.
                Function1 callback = (Function1) extra;
                callback.invoke(permissionsResult);
                return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                DrawImageHelper drawScope = (DrawImageHelper) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                float drawWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                ImageSize image = (ImageSize) holder;
                // Scale maps image pixels to draw width: a 200-wide image drawn 100 wide gives
                // 0.5.
                float scale = drawWidth / image.getWidth();
                Function0 offsetProvider = (Function0) extra;
                // A null provider means no offset; otherwise the provider value is negated. An
                // offset of 50 gives srcY of -50, and for a 400-high image srcHeight becomes 450,
                // which at scale 0.5 gives a destination height of 225.
                float srcY = -(offsetProvider != null ? ((Number) offsetProvider.invoke()).floatValue() : 0.0F);
                float srcHeight = image.getHeight() - srcY;
                long zero = 0;
                long zeroHigh = zero << 32;
                // Offsets and sizes are packed with x/width in the high and y/height in the low 32 bits
                DrawImageHelper.drawImage(drawScope, image, (int) srcY & 0xffffffffL | zeroHigh,
                        (int) srcHeight & 0xffffffffL | (long) image.getWidth() << 32,
                        zeroHigh | zero & 0xffffffffL,
                        (int) (scale * srcHeight) & 0xffffffffL | (long) (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) << 32,
                        0.0F, null, null, 0, 0, 992);
                break;
            case 1:
                boolean granted = (Boolean) arg;
                WebViewViewModel.PermissionRequest request = (WebViewViewModel.PermissionRequest) holder;
                JsBridgeRequest.RequestRuntimePermission permissionRequest = request.permission;
                // Without a permission request or a request id there is nothing to answer, so the
                // result is dropped.
                if (permissionRequest == null) break;
                String requestId = permissionRequest.requestId;
                if (requestId == null) break;
                WebViewViewModel viewModel = (WebViewViewModel) extra;
                viewModel.onPermissionResult(requestId, granted);
                viewModel.refresh();
                break;
            case 2:
                WebView webView = (WebView) arg;
                Intrinsics.checkNotNullParameter(webView, "webView");
                WebViewViewModel viewModel2 = (WebViewViewModel) holder;
                viewModel2.getClass();
                HostActivity activity = (HostActivity) extra;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Only weak references are kept, so these fields alone do not keep the activity or
                // WebView alive.
                viewModel2.activityRef = new WeakReference<HostActivity>(activity);
                viewModel2.webViewRef = new WeakReference<WebView>(webView);
                break;
            case 3:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$OSCalendarListDialogContainer");
                Map monthsMap = (Map) holder;
                // The month map is turned into a list once. Its size is the item count, and the
                // same list backs both the key lambda and the item content, so both see the same
                // order.
                List months = MapUtils.toList(monthsMap);
                int count = months.size();
                CalendarKeyLambda keyLambda = new CalendarKeyLambda(months);
                AccountGroupItem itemContent = new AccountGroupItem(months, (MutableState) extra);
                ComposableLambda content = new ComposableLambda(-1091073711, itemContent, true);
                lazyListScope.items(count, null, keyLambda, content);
                break;
            case 4:
                String clickedText = (String) arg;
                // The handler sees the text before the trace starts for it.
                Intrinsics.checkNotNullParameter(clickedText, "it");
                ((TextHandler) holder).handle(clickedText);
                ((ContentTracker) extra).startTrace(clickedText);
                break;
        }
        return Unit.INSTANCE;
    }
}
