/*
 * Tests MainActivity after a fresh setup and one idle of the main looper. It covers the story list
 * and a tap on it, and the status bar tint view added last to the decor view. It also covers the
 * exit dialog on back, and the menu with its hidden text-size items and its bookmarks and rate
 * actions. The last case checks the list after recreation.
 */
package com.belsaza.TeluguStories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ListFragment;

import com.belsaza.TeluguStories.ui.activity.BookmarkActivity;
import com.belsaza.TeluguStories.ui.activity.DetailActivity;
import com.belsaza.TeluguStories.ui.activity.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import systembar.ScreenMetrics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The list fragment's commit is applied asynchronously, so the looper must run before the
        // list can be found.
        shadowOf(getMainLooper()).idle();
    }

    private ListView list() {
        // This cast fails if the container holds anything other than a ListFragment.
        return ((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.list_container)).getListView();
    }

    @Test
    public void listsTheStoriesTintsTheStatusBarAndOpensATappedStory() {
        ListView list = list();
        // Five stories are expected, and positions 0 and 4 pin the first and last by name.
        assertEquals(5, list.getCount());
        assertEquals("దాహం వేసిన కాకి", list.getItemAtPosition(0).toString());
        assertEquals("బంగారు గుడ్ల బాతు", list.getItemAtPosition(4).toString());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The tint is expected as the decor view's last child: black with alpha 0x99, visible, and
        // as tall as the status bar measured by ScreenMetrics.
        View tint = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(0x99000000, ((ColorDrawable) tint.getBackground()).getColor());
        assertEquals(View.VISIBLE, tint.getVisibility());
        assertEquals(new ScreenMetrics(main).statusBarHeight, tint.getLayoutParams().height);

        shadowOf(list).performItemClick(3);
        Intent story = shadowOf(main).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, story).setup().get();
        assertEquals("కుందేలు, తాబేలు", detail.titleView.getText().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        main.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) main.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the click posted before the state is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(main.dialog.isShowing());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.dialog.isShowing());
        ((AlertDialog) main.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuHidesTextSizeAndOpensBookmarksAndRate() {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.increase_size).isVisible());
        assertFalse(menu.findItem(R.id.decrease_size).isVisible());
        menu.performIdentifierAction(R.id.bookmarks_id, 0);
        Intent bookmarks = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), bookmarks.getComponent().getClassName());
        // ParentClassName holds the local class name, without the package prefix.
        assertEquals("ui.activity.MainActivity", bookmarks.getStringExtra("ParentClassName"));
        menu.performIdentifierAction(R.id.rate_id, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate URI is built from the package name.
        assertEquals("market://details?id=com.belsaza.TeluguStories", rate.getDataString());
    }

    @Test
    public void listComesBackWhenRecreated() {
        // recreate rebuilds the activity from saved state, and all five rows are expected back
        // after the idle.
        main = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(5, list().getCount());
    }
}
