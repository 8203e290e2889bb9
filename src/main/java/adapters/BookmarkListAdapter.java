/*
 * Backs a list view with BookmarkEntry rows, and the platform's one-line text layout draws each
 * row from the entry's toString, which is its name.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import model.BookmarkEntry;

/** Lists stories by name. */
public class BookmarkListAdapter extends ArrayAdapter<BookmarkEntry> {
    public BookmarkListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void addEntry(BookmarkEntry entry) {
        add(entry);
    }
}
