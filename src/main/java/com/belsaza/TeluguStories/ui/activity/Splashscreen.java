/*
 * Shows a spinner while mobile ads are initialised and an interstitial is requested, then moves on
 * to MainActivity. onCreate runs the ad initialisation once, guarded by flags checked under a
 * lock. It then tints the progress bar, starts the request with an AdLoadCallback and schedules a
 * SplashTimerTask every 100 ms on progressTimer. onPause cancels that timer and records the pause.
 * onResume either calls c on a set interstitial or, after a pause with none set, opens
 * MainActivity and finishes.
 */
package com.belsaza.TeluguStories.ui.activity;

import A1.a_2;

import com.belsaza.TeluguStories.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ProgressBar;

import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Vl;
import com.google.android.gms.internal.ads.l8;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import m2.d_2;

import p1.e_2;

import v1.C0_2;
import v1.D0_2;
import v1.r_2;

import z1.c;
import z1.j_2;

import helpers.AdLoadCallback;
import helpers.SplashTimerTask;

public class Splashscreen extends AppCompatActivity {

    // Circular progressbar

    public ProgressBar progressBar;
    /**
     * Static, so these values are shared by every instance of this screen; this class's own
     * methods do not read them.
     */
    public static int timerTicks;
    public static int maxTicks = 30;
    public Timer progressTimer;

    // Interstitial ad
    public a_2 interstitialAd;
    public int pendingCount = 0;
    public final Timer backgroundTimer = new Timer();
    public boolean paused = false;

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Initialize mobile ads

        D0_2 instance = D0_2.c();

        // Either flag being set breaks out of the labelled block, skipping the second synchronized
        // part and continuing at the progress bar. Setting c under the first lock makes any later
        // pass take the first break.
        initAds:
        {
            synchronized (instance.a) {
                if (instance.c) {
                    break initAds;
                }
                if (instance.d) {
                    break initAds;
                }
                instance.c = true;
            }

            synchronized (instance.e) {
                try {
                    instance.b(this);
                    instance.f.m2(new Vl(instance, 1));
                    instance.f.z0(new Qa());
                } catch (RemoteException e) {
                    // A RemoteException from these setup calls is only logged, and the branch
                    // below still runs.
                    j_2.j("MobileAdsSettingManager initialization failed", e);
                }

                M7.a(this);
                // The first two branches pass the work to execute calls with last arguments 0 and
                // 1; the final branch runs it directly on this thread.
                if ((Boolean) l8.a.s() && (Boolean) r_2.d.c.a(M7.Ka)) {
                    j_2.d("Initializing on bg thread");
                    c.a.execute(new C0_2(instance, this, 0));
                } else if ((Boolean) l8.b.s() && (Boolean) r_2.d.c.a(M7.Ka)) {
                    c.b.execute(new C0_2(instance, this, 1));
                } else {
                    j_2.d("Initializing on calling thread");
                    instance.a(this);
                }
            }
        }

        progressBar = findViewById(R.id.progressbar);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#df1960"), PorterDuff.Mode.SRC_ATOP);
        progressTimer = new Timer();
        d_2 builder = new d_2(3);
        e_2 request = new e_2(builder);
        a_2.a(this, this.getResources().getString(R.string.admob_interstitial_id), request, new AdLoadCallback(this, 1));
        // First tick at once, then every 100 ms. onPause cancels the timer, and a cancelled
        // java.util.Timer cannot be scheduled again, so nothing restarts it on resume.
        progressTimer.schedule(new SplashTimerTask(this), 0L, 100L);
    }

    // pause timer
    @Override
    public final void onPause() {
        progressTimer.cancel();
        // Lets onResume tell a return from the background apart from the first resume.
        paused = true;
        super.onPause();
    }

    // Show the loaded ad, or go to the main screen when returning after a pause
    @Override
    public final void onResume() {
        super.onResume();
        // A set interstitial takes precedence; with none set and no earlier pause, onResume does
        // nothing and the screen stays until other code moves on.
        if (interstitialAd != null) {
            interstitialAd.c(this);
        } else if (paused) {
            openMainActivity();
        }
    }
}
