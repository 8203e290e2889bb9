/*
 * Runs a numbered piece of deferred work for MainActivity. Task 6 adds a StoryListFragment to the
 * list container, and any other number does nothing. The fragment reads every REMEDIES row in
 * TYPE_ID, SUB_TYPE_ID order and builds one BookmarkItem and one name row for each. Taps go
 * through BookmarkItemClickListener, so rows and items share positions.
 */
package tasks;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.ListFragment;

import com.belsaza.TeluguStories.R;
import com.belsaza.TeluguStories.ui.activity.MainActivity;

import java.util.ArrayList;

import adapters.BookmarkListAdapter;
import database.RemedyDatabaseHelper;
import helpers.BookmarkItemClickListener;
import model.BookmarkEntry;
import model.BookmarkItem;

/** Work posted when the main screen starts fresh; task 6 puts the story list on it. */
public class DelayedStartTask implements Runnable {
    public final MainActivity activity;
    public final int task;

    public DelayedStartTask(MainActivity activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (task == 6) {
            // commit is applied asynchronously, so the list exists only after the main looper runs
            // again.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.list_container, new StoryListFragment()).commit();
        }
    }

    /** Every story by name, in type and sub-type order; a tap opens it as in the bookmark list. */
    public static class StoryListFragment extends ListFragment {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            BookmarkListAdapter adapter = new BookmarkListAdapter(requireContext());
            ArrayList<BookmarkItem> stories = new ArrayList<>();
            // The helper and the cursor both close when the loop ends. Each row's values are
            // copied out before that happens.
            try (RemedyDatabaseHelper helper = new RemedyDatabaseHelper(requireContext());
                 Cursor cursor = helper.getReadableDatabase()
                    .rawQuery("select TYPE_ID,SUB_TYPE_ID,NAME from REMEDIES order by TYPE_ID,SUB_TYPE_ID", null)) {
                while (cursor.moveToNext()) {
                    BookmarkItem item = new BookmarkItem();
                    // Column indexes follow the select list: 0 is TYPE_ID, 1 is SUB_TYPE_ID and 2
                    // is NAME. The item's id and image stay unset.
                    item.typeId = cursor.getInt(0);
                    item.subTypeId = cursor.getInt(1);
                    item.name = cursor.getString(2);
                    stories.add(item);
                    adapter.addEntry(new BookmarkEntry(item.name));
                }
            }
            setListAdapter(adapter);
            // The listener gets the very list the adapter rows were built from, in the same order.
            getListView().setOnItemClickListener(new BookmarkItemClickListener(requireActivity(), stories));
        }
    }
}
