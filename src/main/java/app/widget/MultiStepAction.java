/*
 * Dispatches a two-argument callback by variant. Variants 0 to 2 pass the two captured objects,
 * the d0.j_2 argument and a flags value to showFramedRow, renderTheme or IconTitleRow. Variant 3
 * is fixed by the NewsFeedViewModel constructor. It forwards a ContentData and an id list to a
 * wrapped callback. It then rebuilds the view model's news contents, replacing the entry with the
 * same id by a defaulted copy, and writes the new state into uiStateStore in a retry loop.
 */
package app.widget;

import app.components.IconTitleRowKt;
import app.content2.ContentData;
import app.content2.News;
import app.feed3.NewsFeedViewModel;
import app.ui.ThemeScreenKt;
import java.util.ArrayList;
import java.util.List;

public final class MultiStepAction implements Ab.p_2 {
    /**
     * 0 to 2 have their own cases. Any other value, in practice 3, takes the branch that casts
     * $screen to NewsFeedViewModel.
     */
    public final int variant;
    public final Object $onArenaClick;
    public final Object $screen;

    public MultiStepAction(Ab.p_2 function2, NewsFeedViewModel newsFeedViewModel) {
        this.variant = 3;
        this.$onArenaClick = function2;
        this.$screen = newsFeedViewModel;
    }

    /**
     * Only i2 is kept, as the variant.
     */
    public MultiStepAction(Object obj, l0.b_2 composableLambda, int i, int i2) {
        this.variant = i2;
        this.$onArenaClick = obj;
        this.$screen = composableLambda;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        List list;
        switch (this.variant) {
            case 0:
                d0.j_2 p0 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags = A6.g_2.K(49);
                WidgetLayoutKt.showFramedRow((Y1.r_2) this.$onArenaClick, (l0.b_2) this.$screen, p0, iChangedFlags);
                return lb.B_2.a;
            case 1:
                d0.j_2 p02 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = A6.g_2.K(1);
                ThemeScreenKt.renderTheme((m0.d_2) this.$onArenaClick, (l0.b_2) this.$screen, p02, iChangedFlags2);
                return lb.B_2.a;
            case 2:
                d0.j_2 p03 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = A6.g_2.K(49);
                IconTitleRowKt.IconTitleRow((androidx.compose.ui.d_2.a_2) this.$onArenaClick, (l0.b_2) this.$screen, p03, iChangedFlags3);
                return lb.B_2.a;
            default:
                ContentData content = (ContentData) obj;
                List idList = (List) obj2;
                Bb.n_2.e(content, "content");
                Bb.n_2.e(idList, "idList");
                ((Ab.p_2) this.$onArenaClick).invoke(content, idList);
                NewsFeedViewModel newsFeedViewModel = (NewsFeedViewModel) this.$screen;
                // The list is built once from the current value of uiStateFlow. When its result is
                // null, mb.u_2.g is used instead.
                News news = ((NewsFeedViewModel.UiState) newsFeedViewModel.uiStateFlow.stateFlow.getValue()).result;
                if (news != null) {
                    Iterable<ContentData> iterable = news.contents;
                    ArrayList arrayList = new ArrayList(mb.n_2.T(iterable, 10));
                    // For example, contents with ids a, b and c and a content id of b give a list
                    // of the same order where only b becomes copyWithDefaults(..., false, false,
                    // 3). The entries a and c are the same instances.
                    for (ContentData contentData : iterable) {
                        if (Bb.n_2.a(contentData.getId(), content.getId())) {
                            contentData = ContentData.Defaults.copyWithDefaults(ContentData.Companion, contentData, false, false, 3);
                        }
                        arrayList.add(contentData);
                    }
                    list = arrayList;
                } else {
                    list = mb.u_2.g;
                }
                Pb.j0_2 mutableStateFlow = newsFeedViewModel.uiStateStore;
                Object value;
                NewsFeedViewModel.UiState uiState;
                News news2;
                // Each pass re-reads uiStateStore and builds a copy of the state. A null stored
                // result gives a null result in the copy. Otherwise the stored News gets the list
                // built above. The loop repeats until mutableStateFlow.d returns true for the
                // value read and that copy.
                do {
                    value = mutableStateFlow.getValue();
                    uiState = (NewsFeedViewModel.UiState) value;
                    news2 = ((NewsFeedViewModel.UiState) mutableStateFlow.getValue()).result;
                } while (!mutableStateFlow.d(value, NewsFeedViewModel.UiState.copy(uiState, news2 != null ? News.withContents(news2, list) : null, null, null, false, false, false, false, false, null, false, false, null, null, 16382)));
                return lb.B_2.a;
        }
    }
}
