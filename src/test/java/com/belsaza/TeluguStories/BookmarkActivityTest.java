/*
 * Tests BookmarkActivity as reached from the main screen's menu. The cases cover listing the
 * stories whose STATUS was set to 2, opening a tapped one, and dropping a story unbookmarked on
 * the story screen after a pause and resume. They also cover having no bookmarks and the up
 * target. Each test marks its bookmarks directly in the database before any screen is built.
 */
package com.belsaza.TeluguStories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.belsaza.TeluguStories.ui.activity.BookmarkActivity;
import com.belsaza.TeluguStories.ui.activity.DetailActivity;
import com.belsaza.TeluguStories.ui.activity.MainActivity;

import database.RemedyDatabaseHelper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    private ActivityController<BookmarkActivity> controller;
    private BookmarkActivity bookmarks;

    /** Bookmarks the stories with these IDs, then opens the list from the main screen's menu. */
    private void open(String... ids) {
        // Each ID gets its own helper and update, so the rows are bookmarked before MainActivity
        // or BookmarkActivity reads the table.
        for (String id : ids) {
            new RemedyDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                    .execSQL("update REMEDIES set STATUS=2 where ID=?", new Object[]{id});
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the main screen's posted start-up work before the menu is used.
        shadowOf(getMainLooper()).idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.bookmarks_id, 0);
        // The intent started from the menu carries ParentClassName, which the up test depends on.
        controller = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        bookmarks = controller.get();
    }

    private ListView list() {
        return bookmarks.findViewById(R.id.lvId);
    }

    @Test
    public void listsTheBookmarksAndOpensATappedOne() {
        open("2", "4");
        assertEquals(2, list().getCount());
        // Positions 0 and 1 are expected to hold the stories with IDs 2 and 4.
        assertEquals("సింహం, ఎలుక", list().getItemAtPosition(0).toString());
        assertEquals("కుందేలు, తాబేలు", list().getItemAtPosition(1).toString());
        shadowOf(list()).performItemClick(1);
        Intent story = shadowOf(bookmarks).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, story).setup().get();
        assertEquals("కుందేలు, తాబేలు", detail.titleView.getText().toString());
    }

    @Test
    public void showsZeroResultsWithoutBookmarks() {
        open();
        // With no bookmarks, the list view is expected to be absent while the toolbar remains.
        assertNull(list());
        assertNotNull(bookmarks.findViewById(R.id.toolbar));
    }

    @Test
    public void bookmarkRemovedOnTheStoryScreenLeavesTheList() {
        open("2", "4");
        shadowOf(list()).performItemClick(0);
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(bookmarks).getNextStartedActivity());
        // The list screen is paused while the story screen runs and resumed after it pauses. The
        // list must reload on resume for the removed row to disappear.
        controller.pause();
        detail.setup().get().bookmarkButton.performClick();
        detail.pause();
        controller.resume();
        // Row 0 opened story 2, and the star click removed its bookmark, so only story 4 is left.
        assertEquals(1, list().getCount());
        assertEquals("కుందేలు, తాబేలు", list().getItemAtPosition(0).toString());
    }

    @Test
    public void upGoesToTheScreenThatOpenedIt() {
        open();
        assertEquals(MainActivity.class.getName(), bookmarks.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
