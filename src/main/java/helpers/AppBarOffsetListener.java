/*
 * Swaps the collapsing toolbar's title on every app bar offset change: it shows the story title's
 * text while the bar is fully collapsed and a single space once the bar opens again.
 */
package helpers;

import com.belsaza.TeluguStories.ui.activity.DetailActivity;
import com.google.android.material.appbar.AppBarLayout;

/** Shows the story's name as the collapsing toolbar's title while the app bar is fully collapsed. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public boolean titleShown;
    public int scrollRange;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // -1 means the range is not yet measured. The first call caches the total scroll range, so
        // a later layout change keeps the old value.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        DetailActivity activity = (DetailActivity) appBarLayout.getContext();
        // The offset runs from 0 down to minus the range. For example, a range of 300 and an
        // offset of -300 sum to 0, which is the fully collapsed case.
        if (scrollRange + verticalOffset == 0) {
            activity.collapsingToolbar.setTitle(activity.titleView.getText());
            titleShown = true;
        } else if (titleShown) {
            activity.collapsingToolbar.setTitle(" ");
            titleShown = false;
        }
    }
}
