package systembar;

import android.view.View;

/** Which system bars are translucent, and the tint views placed behind them. */
public class WindowInsetsConfig {
    /**
     * One flag and one tint view for each bar, status and navigation.
     */
    public boolean statusBarAvailable;
    public boolean navBarAvailable;
    public View statusBarView;
    public View navBarView;
}
