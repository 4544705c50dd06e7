/*
 * No-argument callback that starts a content load on the captured ContentDetailViewModel: it
 * builds a PageLoadLambda from forceReload, the view model and the Context, then hands a
 * LoadContentCoroutine carrying that lambda, the same values and true to y2.b_2.n, along with
 * androidx.lifecycle.S_2.a of the view model and the literal 3.
 */
package app.contentdetail;

import android.content.Context;

public final class WebContextEffect implements Ab.a_2 {
    public final ContentDetailViewModel viewModel;
    public final Context context;
    public final boolean forceReload;

    public WebContextEffect(ContentDetailViewModel contentDetailViewModel, Context context, boolean z) {
        this.viewModel = contentDetailViewModel;
        this.context = context;
        this.forceReload = z;
    }

    @Override
    public final Object a() {
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        // getClass() on a null view model throws NullPointerException here, before any
        // PageLoadLambda is built.
        contentDetailViewModel.getClass();
        Context context = this.context;
        Bb.n_2.e(context, "context");
        boolean forceReload = this.forceReload;
        PageLoadLambda pageLoadLambda = new PageLoadLambda(forceReload, contentDetailViewModel, context, null);
        y2.b_2.n(androidx.lifecycle.S_2.a(contentDetailViewModel), null, null, new LoadContentCoroutine(contentDetailViewModel, true, pageLoadLambda, context, forceReload, null), 3);
        return lb.B_2.a;
    }
}
