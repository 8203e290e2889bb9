/*
 * Shows one story at a time from the REMEDIES table and lets the user step to neighbouring
 * stories, share the text, bookmark the story and change the text size. Position is kept as an
 * offset: currentIndex counts next taps minus previous taps. loadRemedy adds that offset to
 * AppSettings.selectedSubType to get the SUB_TYPE_ID it queries, with TYPE_ID set to selectedType
 * plus one. On the fifth tap in one direction since the counters were last reset, the interstitial
 * field is called and a new request starts. currentSubTypeId, written by loadRemedy, is the shared
 * state the bookmark button and onResume read.
 */
package com.belsaza.TeluguStories.ui.activity;

import model.RemedyDetails;

import helpers.BaseActivity;
import helpers.NavigationCallback;

import com.belsaza.TeluguStories.R;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import m2.d_2;

import p1.e_2;

import settings.AppSettings;

import A1.a_2;

import helpers.AppBarOffsetListener;
import helpers.AdLoadCallback;

import database.RemedyDatabaseHelper;

public class DetailActivity extends BaseActivity implements View.OnClickListener {

    public RemedyDatabaseHelper dbHelper;
    /**
     * SUB_TYPE_ID of the story on screen; written by loadRemedy and read by the bookmark click and
     * onResume.
     */
    public int currentSubTypeId = 0;
    public RemedyDetails remedy;
    public TextView titleView;
    public TextView descriptionView;
    public ImageButton nextButton;
    public ImageButton previousButton;
    public CollapsingToolbarLayout collapsingToolbar = null;
    public FloatingActionButton shareButton;
    public FloatingActionButton bookmarkButton;
    public ImageView imageView;

    // Adview
    public static final int defaultValue = 0;
    public AdView adView;

    // Interstitial ad
    public a_2 interstitialAd;
    /**
     * Offset from AppSettings.selectedSubType; next adds one, previous subtracts one, and
     * loadRemedy undoes the step when no row exists there.
     */
    public int currentIndex = 0;
    /**
     * Taps counted toward the fifth-tap ad step; both counters reset together when either one
     * reaches 5.
     */
    public int nextClickCount = 0;
    public int previousClickCount = 0;

    // Back

    public final NavigationCallback backCallback = new NavigationCallback(this, defaultValue);

    /**
     * Starts a request with the interstitial id from resources and an AdLoadCallback bound to this
     * activity; this method does not assign interstitialAd itself.
     */
    public final void showInterstitialAd() {
        d_2 builder = new d_2(3);
        e_2 request = new e_2(builder);
        a_2.a(this, this.getResources().getString(R.string.admob_interstitial_id), request, new AdLoadCallback(this, defaultValue));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // On back pressed

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Current screen name
        AppSettings.currentScreen = getLocalClassName();

        // Views

        descriptionView = findViewById(R.id.name_id);
        // The view with id name_id holds the description text and detail_id holds the title; the
        // field names follow how the views are used, not their ids.
        titleView = findViewById(R.id.detail_id);
        nextButton = findViewById(R.id.remember_id_next);
        previousButton = findViewById(R.id.remember_id_previous);
        shareButton = findViewById(R.id.shareButton);
        imageView = findViewById(R.id.toolbarImage);
        bookmarkButton = findViewById(R.id.book);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Set the font style for CollapsingToolbarLayout

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mallanna.ttf");

        // Set the font for collapsed and expanded titles
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);

        // initialize remedy details
        loadRemedy(0,0);

        // AdView

        adView = findViewById(R.id.adView);
        d_2 builder = new d_2(3);
        e_2 request = new e_2(builder);
        // Ad request built the same way as in showInterstitialAd.
        adView.b(request);

        // Interstitial Ad
        showInterstitialAd();

        // App bar offset listener
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        AppBarOffsetListener offsetListener = new AppBarOffsetListener();
        offsetListener.titleShown = false;
        offsetListener.scrollRange = -1;
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    // On click listener

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.remember_id_next) {
            currentIndex++;
            nextClickCount++;

            // On the fifth next tap, c is called on the interstitial if one is set, both counters
            // reset and a new request starts; the story still loads afterwards. Example: four next
            // taps and then one previous tap leave nextClickCount at 4, so the following next tap
            // triggers this step.
            if (nextClickCount == 5) {
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                }
            // Reset the click counts
                nextClickCount = 0;
                previousClickCount = 0;
                showInterstitialAd();
            }
            // The index is raised before loading; loadRemedy lowers it again if SUB_TYPE_ID
            // selectedSubType + currentIndex has no row.
            loadRemedy(currentIndex, R.id.remember_id_next);
        } else if (id == R.id.remember_id_previous) {
            currentIndex--;
            previousClickCount++;
            if (previousClickCount == 5) {
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                }
            // Reset the click counts
                previousClickCount = 0;
                nextClickCount = 0;
                showInterstitialAd();
            }
            loadRemedy(currentIndex, R.id.remember_id_previous);
        } else if (id == R.id.shareButton) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is a store address followed by the description view's text, which
            // already begins with the title line set in loadRemedy.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.telugustories\n"+descriptionView.getText().toString());
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.book) {
            // Bookmark click
            if (currentSubTypeId == 0){
                // A zero currentSubTypeId falls back to AppSettings.selectedSubType. The type
                // passed is selectedType, the same value loadRemedy uses for its bookmark status
                // check.
                toggleBookmark(AppSettings.selectedType, AppSettings.selectedSubType);
            } else {
                toggleBookmark(AppSettings.selectedType, currentSubTypeId);
            }
        }
    }

    public final void loadRemedy(int diff, int navButtonId) {
        // diff is the offset from the selected sub-type: with selectedSubType 10, loadRemedy(3, …)
        // queries SUB_TYPE_ID 13.
        currentSubTypeId = AppSettings.selectedSubType + diff;
        if (dbHelper == null) {
            dbHelper = new RemedyDatabaseHelper(this);
        }

        // Retrieve values

        int typeId = AppSettings.selectedType + 1;
        int subTypeId = currentSubTypeId;
        // The readable database is also stored in dbHelper.database, the same field toggleBookmark
        // later replaces with the writable one.
        SQLiteDatabase remedyDatabase = dbHelper.database = dbHelper.getReadableDatabase();
        Cursor cursor = remedyDatabase.rawQuery("select ID,NAME,DESCRIPTION,IMAGE from REMEDIES where TYPE_ID=? and SUB_TYPE_ID=?", new String[]{String.valueOf(typeId), String.valueOf(subTypeId)});
        // No row at the new offset means the end of the list was passed: the index and the current
        // sub-type are stepped back and that direction's button is disabled.
        if (cursor.getCount() == 0) {
            if(navButtonId == R.id.remember_id_next) {
                currentIndex--;
                nextButton.setClickable(false);
                Toast.makeText(this, "Last Item", Toast.LENGTH_SHORT).show();
            } else if(navButtonId == R.id.remember_id_previous) {
                currentIndex++;
                previousButton.setClickable(false);
                Toast.makeText(this, "First Item", Toast.LENGTH_SHORT).show();
            }
            // Recomputes the sub-type from the rolled-back index. Example: selectedSubType 10 and
            // the index stepped from 4 to 5; there is no row at 15, so the index returns to 4 and
            // currentSubTypeId to 14. The story already on screen stays shown.
            currentSubTypeId = AppSettings.selectedSubType + currentIndex;
        } else {
            // Any found row makes both buttons clickable again, so a button disabled at one end
            // works again after a step the other way.
            nextButton.setClickable(true);
            previousButton.setClickable(true);
            remedy = null;
            if (cursor.moveToFirst()){
                int name_column_index = cursor.getColumnIndex("NAME");
                int description_column_index = cursor.getColumnIndex("DESCRIPTION");
                int id_column_index = cursor.getColumnIndex("ID");
                int imageId_column_index = cursor.getColumnIndex("IMAGE");
                String remedyName = cursor.getString(name_column_index);
                String remedyDescription = cursor.getString(description_column_index);
                int remedyId = cursor.getInt(id_column_index);
                String remedyImage = cursor.getString(imageId_column_index);
                remedy = new RemedyDetails(remedyId, remedyName, remedyDescription, remedyImage);
            }
            if (remedy != null) {
                // Shows the name, a blank line, then the trimmed description; a null DESCRIPTION
                // throws at trim.
                descriptionView.setText(remedy.name + ":\n" + "\n" + remedy.description.trim());
                collapsingToolbar.setTitle(" ");
                titleView.setText(remedy.name);
                // A null IMAGE loads the banner asset; otherwise IMAGE names a .jpg in the Images
                // asset folder, so "abc" loads Images/abc.jpg.
                if (remedy.image == null) {
                    Glide.with(this).load(Uri.parse("file:///android_asset/Images/app_banner.jpg")).into(imageView);
                } else {
                    Glide.with(this).load(Uri.parse("file:///android_asset/Images/" + remedy.image +".jpg")).into(imageView);
                }
                typeId = AppSettings.selectedType;
                subTypeId = currentSubTypeId;
                // Status 1 gives the filled star; any other value gives the empty one.
                if (dbHelper.getBookmarkStatus(typeId, subTypeId) == 1) {
                    bookmarkButton.setImageResource(R.drawable.filledstar);
                } else {
                    bookmarkButton.setImageResource(R.drawable.emptystar);
                }
            }
        }
        cursor.close();
    }

    // Toggle bookmark

    public final void toggleBookmark(int typeId, int subTypeId) {
        // The row to update is found by remedy.id of the last loaded story, not by the typeId and
        // subTypeId arguments, which only choose the branch; remedy must be non-null here.
        if (dbHelper.getBookmarkStatus(typeId, subTypeId) == 1) {
            int remedyId = remedy.id;
            dbHelper.database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("STATUS", 1);
            dbHelper.database.update("REMEDIES", values, "ID = ?", new String[]{String.valueOf(remedyId)});
            bookmarkButton.setImageResource(R.drawable.emptystar);
            Toast.makeText(this, "Bookmark Removed", Toast.LENGTH_SHORT).show();
        } else {
            int remedyId = remedy.id;
            dbHelper.database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("STATUS", 2);
            int update = dbHelper.database.update("REMEDIES", values, "ID = ?", new String[]{String.valueOf(remedyId)});
            // The star and toast change only if at least one row was updated; with zero rows the
            // button is left as it was.
            if (update != 0) {
                bookmarkButton.setImageResource(R.drawable.filledstar);
                Toast.makeText(this, "Bookmark Added", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Text size actions

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The size is converted to dp to bound it, and changes by one pixel per tap. Text grows
        // only while it is at most 30 dp and shrinks only while it is at least 20 dp. Example: at
        // density 2, 40 px is 20 dp, so one decrease gives 39 px (19.5 dp) and further decreases
        // stop.
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        float pixels = descriptionView.getTextSize();
        float dp = pixels / metrics.density;
        int id = item.getItemId();
        if (id == R.id.increase_size) {
            if (dp <= 30) {
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels + 1);
            }
        } else if(id == R.id.decrease_size) {
            if (dp >= 20) {
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels - 1);
            }
        }
        // Handled items still fall through to the superclass, which also receives the up item.
        return super.onOptionsItemSelected(item);
    }

    // opt options menu

    @Override
    public final boolean onPrepareOptionsMenu (Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only the bookmarks item is hidden here; the text-size items stay visible on this screen.
        menu.findItem(R.id.bookmarks_id).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    // Bookmark action on resume

    @Override
    public final void onResume(){
        super.onResume();

        // The star follows the story on screen, which next and previous may have moved.
        int typeId = AppSettings.selectedType;
        int subTypeId = currentSubTypeId;

        if (dbHelper.getBookmarkStatus(typeId, subTypeId) == 1) {
            bookmarkButton.setImageResource(R.drawable.filledstar);
        } else {
            bookmarkButton.setImageResource(R.drawable.emptystar);
        }
        // The ad view is called on resume, pause and destroy, each behind a null check.
        if (adView != null) {
            adView.d();
        }
    }

    // Destroy
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    // Pause
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }
}
