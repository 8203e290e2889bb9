// Stand-in for the ads SDK's interstitial ad: it draws nothing and goes over no network.
package A1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import p1.e_2;

public class a_2 {
    /** Set by a test to make the loads that follow fail. */
    public static boolean failLoads;

    /** Told when the shown ad is dismissed. */
    public Runnable dismissListener;

    /** Answered on the main thread after this call returns. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(a_2 ad);

        public void onAdFailedToLoad(String error) {
        }
    }

    /** Loads an interstitial for the ad unit. */
    public static void a(Context context, String adUnitId, e_2 request, LoadCallback callback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad("No ad for " + adUnitId);
            } else {
                callback.onAdLoaded(new a_2());
            }
        });
    }

    /** Shows the ad, which is dismissed at once. */
    public void c(Activity activity) {
        if (dismissListener != null) {
            dismissListener.run();
        }
    }
}
