/*
 * Handles the back press by screen. For 1 it treats the activity as MainActivity and shows a
 * yes/no exit dialog; for any other value it finishes the activity at once.
 */
package helpers;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.belsaza.TeluguStories.R;
import com.belsaza.TeluguStories.ui.activity.MainActivity;

/** Back: 1 asks before leaving the main screen, 0 closes the story screen. */
public class NavigationCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int screen;

    public NavigationCallback(Activity activity, int screen) {
        // The callback is enabled from the start, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        if (screen == 1) {
            MainActivity main = (MainActivity) activity;
            // The dialog is kept in MainActivity.dialog so it can be reached after it is shown.
            // Yes finishes the screen and No only dismisses the dialog.
            main.dialog = new AlertDialog.Builder(main)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.yes, (dialog, which) -> main.finish())
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            activity.finish();
        }
    }
}
