/*
 * Three-argument callback that hands y2.b_2.n a new RefreshSuspendLambda built from the captured
 * view model and the Boolean second argument.
 */
package app.contentdetail;

public final class WebMessageLambda implements Ab.q_2 {
    public final ContentDetailViewModel viewModel;

    public WebMessageLambda(ContentDetailViewModel contentDetailViewModel) {
        this.viewModel = contentDetailViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        // A null second argument throws NullPointerException on unboxing, so no refresh is started
        // for it.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        String str2 = (String) obj3;
        Bb.n_2.e(str, "<unused var>");
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        y2.b_2.n(androidx.lifecycle.S_2.a(contentDetailViewModel), null, null, new RefreshSuspendLambda(contentDetailViewModel, booleanValue, null), 3);
        return lb.B_2.a;
    }
}
