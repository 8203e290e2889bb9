package helpers;

import A1.a_2;

import android.app.Activity;

import com.belsaza.TeluguStories.ui.activity.DetailActivity;
import com.belsaza.TeluguStories.ui.activity.Splashscreen;

/**
 * Keeps a loaded interstitial in the screen that asked for it: 0 DetailActivity, 1 Splashscreen.
 * A dismissed ad is dropped, and the splash screen then goes on to the main screen.
 */
public class AdLoadCallback extends a_2.LoadCallback {
    public final Activity activity;
    public final int screen;

    public AdLoadCallback(Activity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        // On dismissal the screen's ad is cleared first, so a later show finds null. Only the
        // splash screen then moves on.
        ad.dismissListener = () -> {
            store(null);
            if (screen == 1) {
                ((Splashscreen) activity).openMainActivity();
            }
        };
        store(ad);
    }

    private void store(a_2 ad) {
        // Any screen value other than 1 is cast to DetailActivity, so the activity must match the
        // value.
        if (screen == 1) {
            ((Splashscreen) activity).interstitialAd = ad;
        } else {
            ((DetailActivity) activity).interstitialAd = ad;
        }
    }
}
