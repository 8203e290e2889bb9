package helpers;

import android.widget.TextView;

import com.belsaza.TeluguStories.R;
import com.belsaza.TeluguStories.ui.activity.Splashscreen;

import java.util.TimerTask;

/**
 * One tick of the splash screen's progress. At maxTicks the timer stops and the loaded
 * interstitial is shown, or else the main screen opens.
 */
public class SplashTimerTask extends TimerTask {
    public final Splashscreen activity;

    public SplashTimerTask(Splashscreen activity) {
        this.activity = activity;
        // Each splash screen counts from zero.
        Splashscreen.timerTicks = 0;
    }

    @Override
    public void run() {
        // The task runs on the timer's thread, so views and the activity are touched only on the
        // UI thread.
        activity.runOnUiThread(() -> {
            Splashscreen.timerTicks++;
            TextView progress = activity.findViewById(R.id.tv_progress);
            // Integer percent, e.g. tick 3 of 8 shows 37%.
            progress.setText(Splashscreen.timerTicks * 100 / Splashscreen.maxTicks + "%");
            if (Splashscreen.timerTicks == Splashscreen.maxTicks) {
                // Cancelling here stops further ticks. The ad's dismissal or openMainActivity then
                // leaves the splash.
                activity.progressTimer.cancel();
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.c(activity);
                } else {
                    activity.openMainActivity();
                }
            }
        });
    }
}
