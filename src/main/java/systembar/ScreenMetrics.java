/*
 * Reads, once at construction, the screen's orientation and smallest width in dp, plus the
 * platform's status and navigation bar sizes looked up by resource name. Tint views can then be
 * sized to the bars. The values never change afterwards, so a rotation needs a new instance.
 */
package systembar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The system bars' sizes and the screen's shape, as the tint views need them. */
public class ScreenMetrics {
    public final int statusBarHeight;
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean hasNavigationBar;
    public final int smallestWidthDp;
    public final boolean inPortrait;

    public ScreenMetrics(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        // Orientation is judged from pixel sizes, so a square screen counts as landscape.
        inPortrait = display.widthPixels < display.heightPixels;
        smallestWidthDp = configuration.smallestScreenWidthDp;
        statusBarHeight = dimension(resources, "status_bar_height");
        // In landscape, the navigation bar's height is read from a different resource name.
        navigationBarHeight = dimension(resources, inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        navigationBarWidth = dimension(resources, "navigation_bar_width");
        int showNavigationBar = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // If that platform resource is absent, hasNavigationBar is false.
        hasNavigationBar = showNavigationBar != 0 && resources.getBoolean(showNavigationBar);
    }

    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // A missing resource gives ID 0, and this returns a size of 0 instead of letting
        // getDimensionPixelSize throw.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
