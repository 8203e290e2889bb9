/*
 * Turns a tap on a row position into the selected story. It reads the BookmarkItem at that
 * position, stores its type and sub-type in the static AppSettings fields, and starts
 * DetailActivity.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsaza.TeluguStories.ui.activity.DetailActivity;

import java.util.ArrayList;

import model.BookmarkItem;
import settings.AppSettings;

/** A tap on a story row selects that story and opens the story screen. */
public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final ArrayList<BookmarkItem> items;

    public BookmarkItemClickListener(Activity activity, ArrayList<BookmarkItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items must be in the same order as the adapter's rows, or a tap selects the wrong
        // story.
        BookmarkItem item = items.get(position);
        // Items hold REMEDIES.TYPE_ID, which starts at 1, while selectedType starts at 0, so
        // TYPE_ID 2 becomes 1.
        AppSettings.selectedType = item.typeId - 1;
        AppSettings.selectedSubType = item.subTypeId;
        activity.startActivity(new Intent(activity, DetailActivity.class));
    }
}
