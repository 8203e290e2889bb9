/*
 * Tests the story screen, opened through BookmarkItemClickListener with a 1-based type. It checks
 * the title and text shown, and stepping with previous and next inside a type, with toasts at
 * either end. It also checks the star toggling STATUS in the database, the menu's text-size limits
 * and sharing. Finally it checks the interstitial, which is shown on every fifth press and then
 * loaded again.
 */
package com.belsaza.TeluguStories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A1.a_2;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.belsaza.TeluguStories.ui.activity.DetailActivity;

import helpers.BookmarkItemClickListener;

import java.util.ArrayList;

import model.BookmarkItem;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;

    /** Opens the story with REMEDIES.TYPE_ID typeId and SUB_TYPE_ID subTypeId as a list tap does. */
    private void open(int typeId, int subTypeId) {
        BookmarkItem item = new BookmarkItem();
        item.typeId = typeId;
        item.subTypeId = subTypeId;
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        // The real listener is used, so AppSettings gets typeId - 1; for example, open(1, 1)
        // selects type 0 and sub-type 1.
        new BookmarkItemClickListener(list, new ArrayList<>(java.util.List.of(item))).onItemClick(null, null, 0, 0);
        controller = Robolectric.buildActivity(DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        detail = controller.get();
        // a_2.a posts its result to the main looper, so idling sets interstitialAd before open
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    private void assertStory(String name, String toast) {
        assertEquals(name, detail.titleView.getText().toString());
        // The description is expected to begin with the name, a colon and a blank line.
        assertTrue(detail.descriptionView.getText().toString().startsWith(name + ":\n\n"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void assertStar(int drawable) {
        // The star is compared by the resource ID its drawable was created from.
        assertEquals(drawable, shadowOf(detail.bookmarkButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheStoryAndStepsThroughItsType() {
        open(1, 1);
        assertStory("దాహం వేసిన కాకి", null);
        // Previous on the first story keeps it, toasts First Item and makes previous unclickable.
        detail.previousButton.performClick();
        assertStory("దాహం వేసిన కాకి", "First Item");
        assertFalse(detail.previousButton.isClickable());
        detail.nextButton.performClick();
        detail.nextButton.performClick();
        // The latest toast is still First Item, so moving forward shows no toast. Two steps reach
        // the third and last story of type 1.
        assertStory("నక్క, ద్రాక్ష", "First Item");
        assertTrue(detail.previousButton.isClickable());
        detail.nextButton.performClick();
        assertStory("నక్క, ద్రాక్ష", "Last Item");
        assertFalse(detail.nextButton.isClickable());
    }

    @Test
    public void starTogglesTheBookmarkOfTheStoryOnScreen() {
        open(1, 1);
        assertStar(R.drawable.emptystar);
        detail.nextButton.performClick();
        detail.bookmarkButton.performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        // getBookmarkStatus takes a 0-based type, so (0, 2) means TYPE_ID 1 and SUB_TYPE_ID 2, the
        // story whose star was pressed.
        assertEquals(1, detail.dbHelper.getBookmarkStatus(0, 2));
        assertEquals(0, detail.dbHelper.getBookmarkStatus(0, 1));
        controller.pause().resume();
        // A filled star after pause and resume shows the star is read back for the story on
        // screen.
        assertStar(R.drawable.filledstar);
        detail.nextButton.performClick();
        detail.nextButton.performClick();
        assertStar(R.drawable.emptystar);
        detail.bookmarkButton.performClick();
        // Two presses on sub-type 3 add and then remove its bookmark, while sub-type 2 stays
        // bookmarked.
        detail.bookmarkButton.performClick();
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertStar(R.drawable.emptystar);
        assertEquals(0, detail.dbHelper.getBookmarkStatus(0, 3));
        assertEquals(1, detail.dbHelper.getBookmarkStatus(0, 2));
    }

    @Test
    public void menuResizesTheTextWithinBoundsAndHidesBookmarks() {
        open(2, 1);
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.bookmarks_id).isVisible());
        // Twenty increases are expected to stop at 31 and twenty decreases at 19.
        for (int i = 0; i < 20; i++) {
            menu.performIdentifierAction(R.id.increase_size, 0);
        }
        assertEquals(31, detail.descriptionView.getTextSize(), 0);
        for (int i = 0; i < 20; i++) {
            menu.performIdentifierAction(R.id.decrease_size, 0);
        }
        assertEquals(19, detail.descriptionView.getTextSize(), 0);
    }

    @Test
    public void sharesTheShownText() {
        open(2, 2);
        detail.shareButton.performClick();
        // The chooser intent wraps the send intent in EXTRA_INTENT, and its text must end with a
        // newline and the shown description.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + detail.descriptionView.getText()));
    }

    @Test
    public void everyFifthPressShowsTheInterstitial() {
        open(1, 2);
        a_2 ad = detail.interstitialAd;
        for (int i = 0; i < 4; i++) {
            detail.previousButton.performClick();
        }
        // Four presses keep the same ad. The fifth shows it, and c runs the dismiss listener at
        // once, which makes AdLoadCallback clear the field. After the idle a different ad is
        // expected.
        assertSame(ad, detail.interstitialAd);
        detail.previousButton.performClick();
        assertNull(detail.interstitialAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(detail.interstitialAd);
        assertNotSame(ad, detail.interstitialAd);
    }
}
