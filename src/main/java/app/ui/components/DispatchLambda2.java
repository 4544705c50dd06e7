/*
 * Two-argument function object that picks one of four behaviours by switchIndex and reads its
 * single captured target as a different type in each: a callback for
 * AnnouncementDetailScreenKt.detailContent, a Collator for comparing schedules by name, a
 * NewsFeedViewModel for clearing a favourite, or a scope for BoxComponents.AlignedBox. The target
 * must match the index, or the cast in that branch fails.
 */
package app.ui.components;

import announcement.ui.AnnouncementDetailScreenKt;
import app.feed3.FavoriteRefreshAction;
import app.feed3.NewsFeedViewModel;
import java.text.Collator;
import schedule.Schedule;

public final class DispatchLambda2 implements Ab.p_2 {
    public final int switchIndex;
    public final Object target;

    /**
     * The first int is ignored; both constructors store the same two values.
     */
    public DispatchLambda2(int ignored, int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    public DispatchLambda2(int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 1: {
                d0.j_2 composer = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed = A6.g_2.K(1);
                Ab.a_2 callback = (Ab.a_2) target;
                AnnouncementDetailScreenKt.detailContent(callback, composer, changed);
                return lb.B_2.a;
            }
            case 2: {
                Schedule a = (Schedule) arg1;
                Schedule b = (Schedule) arg2;
                String firstName = a.getName();
                String secondName = b.getName();
                // The collator's result is returned as a boxed int, negative, zero or positive, so
                // this branch can order schedules by name under the collator's rules.
                Collator collator = (Collator) target;
                return collator.compare(firstName, secondName);
            }
            // Every index other than 0, 1 and 2 lands here. The second string is cast but not
            // used; a new FavoriteRefreshAction is handed to y2.b_2.n before updateFavorite(id,
            // false) runs.
            default: {
                String id = (String) arg1;
                String key = (String) arg2;
                Bb.n_2.e(id, "contentId");
                NewsFeedViewModel viewModel = (NewsFeedViewModel) target;
                y2.b_2.n(androidx.lifecycle.S_2.a(viewModel), null, null, new FavoriteRefreshAction(viewModel, null), 3);
                viewModel.updateFavorite(id, false);
                return lb.B_2.a;
            }
            case 0: {
                d0.j_2 composer = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed = A6.g_2.K(1);
                androidx.compose.ui.d_2.a_2 scope = (androidx.compose.ui.d_2.a_2) target;
                BoxComponents.AlignedBox(scope, composer, changed);
                return lb.B_2.a;
            }
        }
    }
}
