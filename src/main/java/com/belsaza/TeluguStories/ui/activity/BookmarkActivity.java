/*
 * Lists the bookmarked stories returned by the database helper and routes taps on them to a
 * separate listener. onCreate builds the views, sets up the toolbar and creates an empty adapter.
 * onResume reads getBookmarks() each time the screen returns and turns every row into a
 * BookmarkItem. It feeds only the names to the adapter, and passes the full item list to
 * BookmarkItemClickListener so a tap can reach the other columns. When the query has no rows, the
 * layout is swapped for the zero-results one and the toolbar is bound again.
 */
package com.belsaza.TeluguStories.ui.activity;

import adapters.BookmarkListAdapter;

import model.BookmarkEntry;
import model.BookmarkItem;

import helpers.BaseActivity;
import helpers.BookmarkItemClickListener;

import database.RemedyDatabaseHelper;

import com.belsaza.TeluguStories.R;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class BookmarkActivity extends BaseActivity {
    public RemedyDatabaseHelper dbHelper;
    public ListView listView;
    /**
     * Static, so one adapter is shared by every instance of this activity; onResume clears it
     * before refilling so rows from an earlier visit do not pile up.
     */
    public static BookmarkListAdapter bookmarkAdapter;
    public Toolbar toolbar;

    // navigate up button handling

    @Override
    public final Intent getSupportParentActivityIntent() {
        Intent intent = null;
        String className = getIntent().getStringExtra("ParentClassName");
        try {
            // The up target is the "ParentClassName" extra appended to the package prefix, so an
            // extra of "ui.activity.MainActivity" resolves to
            // com.belsaza.TeluguStories.ui.activity.MainActivity. If the class is not found, the
            // stack trace is printed and null is returned.
            intent = new Intent(this, Class.forName("com.belsaza.TeluguStories." + className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        listView = findViewById(R.id.lvId);
        dbHelper = new RemedyDatabaseHelper(this);

        // toolbar setup

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // list setup

        bookmarkAdapter = new BookmarkListAdapter(getApplicationContext());
    }

    // opt options menu

    @Override
    public final boolean onPrepareOptionsMenu (Menu menu){
        super.onPrepareOptionsMenu(menu);  // Always call the superclass first
        // Rate and text-size items are hidden on this screen; other menu items keep their
        // visibility.
        menu.findItem(R.id.rate_id).setVisible(false);
        menu.findItem(R.id.increase_size).setVisible(false);
        menu.findItem(R.id.decrease_size).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    // check empty list

    @Override
    public final void onResume(){
        super.onResume();
        // The adapter is emptied and refilled on every resume, so changes made on the story screen
        // show on return.
        bookmarkAdapter.clear();
        Cursor cursor = dbHelper.getBookmarks();
        ArrayList<BookmarkItem> listRemedies = new ArrayList<>();
        // A null cursor or one with no first row sets the list to null, so no entries are added
        // and the click listener receives null.
        if ( cursor != null && cursor.moveToFirst()){
            do {
                // Indexes are looked up by name for every row, so TYPE_ID, SUB_TYPE_ID, ID, NAME
                // and IMAGE must all be present in the bookmarks cursor.
                int typeId_column_index = cursor.getColumnIndex("TYPE_ID");
                int subTypeId_column_index = cursor.getColumnIndex("SUB_TYPE_ID");
                int id_column_index = cursor.getColumnIndex("ID");
                int nameId_column_index = cursor.getColumnIndex("NAME");
                int imageId_column_index = cursor.getColumnIndex("IMAGE");
                int typeId = cursor.getInt(typeId_column_index);
                int subTypeId = cursor.getInt(subTypeId_column_index);
                int remedyId = cursor.getInt(id_column_index);
                String remedyName = cursor.getString(nameId_column_index);
                String remedyImage = cursor.getString(imageId_column_index);
                BookmarkItem item = new BookmarkItem();
                item.id = remedyId;
                item.typeId = typeId;
                item.subTypeId = subTypeId;
                item.name = remedyName;
                item.image = remedyImage;
                listRemedies.add(item);
            } while (cursor.moveToNext());
        } else {
            listRemedies = null;
        }
        if (listRemedies != null) {
            for (int i = 0; i < listRemedies.size(); i++) {
                // String.valueOf turns a null NAME into the text "null" instead of failing.
                String name = String.valueOf(listRemedies.get(i).name);
                BookmarkEntry entry = new BookmarkEntry(name);
                bookmarkAdapter.addEntry(entry);
            }
        }
        listView.setAdapter(bookmarkAdapter);
        // The listener gets the items in the same order the entries were added above.
        listView.setOnItemClickListener(new BookmarkItemClickListener(this, listRemedies));
        bookmarkAdapter.notifyDataSetChanged();
        // With no bookmark rows the whole content view is replaced, so the toolbar field is
        // rebound to the toolbar in the new layout and the up arrow is enabled on it again.
        if (cursor.getCount() == 0) {
            setContentView(R.layout.zeroresults_action);
            setSupportActionBar(toolbar = findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        cursor.close();
    }
}
