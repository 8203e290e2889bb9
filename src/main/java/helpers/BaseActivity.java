/*
 * Gives the screens that extend it a shared options menu. The bookmarks item opens
 * BookmarkActivity and passes the caller's local class name as ParentClassName. The rate item
 * opens the store page built from the package name. Every other item, the text-size ones included,
 * goes to the superclass.
 */
package helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.belsaza.TeluguStories.R;
import com.belsaza.TeluguStories.ui.activity.BookmarkActivity;

/** The screens' options menu: bookmarks, text size (the story screen's own) and rate. */
public class BaseActivity extends AppCompatActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.bookmarks_id) {
            Intent intent = new Intent(this, BookmarkActivity.class);
            // getLocalClassName drops the package prefix, giving for example
            // ui.activity.MainActivity.
            intent.putExtra("ParentClassName", getLocalClassName());
            startActivity(intent);
            return true;
        } else if (id == R.id.rate_id) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
