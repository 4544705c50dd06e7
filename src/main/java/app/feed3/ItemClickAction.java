/*
 * Holds a view model, an item key and a flag. Calling a() passes the key and flag to
 * viewModel.updateFavorite and returns lb.B_2.a.
 */
package app.feed3;

public final class ItemClickAction implements Ab.a_2 {

    public final NewsFeedViewModel viewModel;
    public final String itemKey;
    public final boolean enabled;

    public ItemClickAction(NewsFeedViewModel viewModel, String itemKey, boolean enabled) {
        this.viewModel = viewModel;
        this.itemKey = itemKey;
        this.enabled = enabled;
    }

    @Override
    public Object a() {
        this.viewModel.updateFavorite(this.itemKey, this.enabled);
        return lb.B_2.a;
    }

}
