/*
 * Builds the home screen. It registers a back callback and works out whether the theme or window
 * flags make the status and navigation bars translucent. Behind each bar that is translucent and
 * present, it adds a semi-transparent view. ScreenMetrics supplies bar sizes and orientation: the
 * navigation tint sits at the bottom on portrait or wide screens and at the right edge otherwise.
 * On a fresh start it posts a DelayedStartTask to the main thread, and every resume clears
 * AppSettings.activeFlag.
 */
package com.belsaza.TeluguStories.ui.activity;

import tasks.DelayedStartTask;

import systembar.WindowInsetsConfig;
import systembar.ScreenMetrics;

import helpers.BaseActivity;
import helpers.NavigationCallback;

import settings.AppSettings;

import com.belsaza.TeluguStories.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public class MainActivity extends BaseActivity {
    /**
     * Private preferences file named after the package; it is opened in onCreate but not read in
     * this class.
     */
    public SharedPreferences preferences;
    public Dialog dialog;
    public static final int defaultFlag = 0;

    /**
     * Passes 1 as the second argument, where DetailActivity passes 0.
     */
    public final NavigationCallback backCallback = new NavigationCallback(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen);
        // On back pressed

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Translucent system bar setup
        WindowInsetsConfig windowInsetsConfig = new WindowInsetsConfig();
        Window window = this.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // Order matters: index 0 reads windowTranslucentStatus and index 1 reads
        // windowTranslucentNavigation, each defaulting to false. Recycling in finally releases the
        // TypedArray even if a read throws.
        int[] translucentAttrs = {android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation};
        TypedArray attributes = this.obtainStyledAttributes(translucentAttrs);
        try {
            windowInsetsConfig.statusBarAvailable = attributes.getBoolean(0, false);
            windowInsetsConfig.navBarAvailable = attributes.getBoolean(1, false);
        } finally {
            attributes.recycle();
        }

        // Window flags can switch either bar on when the theme left it off; they never switch one
        // off.
        if ((0 != (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS))) {
            windowInsetsConfig.statusBarAvailable = true;
        }
        if ((0 != (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION))) {
            windowInsetsConfig.navBarAvailable = true;
        }

        // Set layout for navigation

        ScreenMetrics screenMetrics = new ScreenMetrics(this);
        // A device with no navigation bar overrides both the theme and the flags.
        if (screenMetrics.hasNavigationBar == false) {
            windowInsetsConfig.navBarAvailable = false;
        }

        // Add tint views behind the translucent system bars

        if (windowInsetsConfig.statusBarAvailable == true) {
            windowInsetsConfig.statusBarView = new View(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenMetrics.statusBarHeight);
            params.gravity = Gravity.TOP;
            // Outside portrait on a screen under 600 dp smallest width, the navigation tint goes
            // to the right edge below, so the status tint stops short of it. Example:
            // navigationBarWidth 48 px gives rightMargin 48.
            if (windowInsetsConfig.navBarAvailable && !(screenMetrics.smallestWidthDp >= 600 || screenMetrics.inPortrait)) {
                params.rightMargin = screenMetrics.navigationBarWidth;
            }
            windowInsetsConfig.statusBarView.setLayoutParams(params);
            // Alpha 0x99 is 153 of 255, about 60% opaque black.
            windowInsetsConfig.statusBarView.setBackgroundColor(0x99000000);
            // Both tint views are added hidden and made visible in a separate step after both
            // exist.
            windowInsetsConfig.statusBarView.setVisibility(View.GONE);
            decorView.addView(windowInsetsConfig.statusBarView);
        }

        if (windowInsetsConfig.navBarAvailable) {
            windowInsetsConfig.navBarView = new View(this);
            FrameLayout.LayoutParams params;
            // Same rule as the status margin: wide or portrait screens get a full-width bar at the
            // bottom, others a full-height bar at the right.
            if (screenMetrics.smallestWidthDp >= 600 || screenMetrics.inPortrait) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenMetrics.navigationBarHeight);
                params.gravity = Gravity.BOTTOM;
            } else {
                params = new FrameLayout.LayoutParams(screenMetrics.navigationBarWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
            }
            windowInsetsConfig.navBarView.setLayoutParams(params);
            windowInsetsConfig.navBarView.setBackgroundColor(0x99000000);
            windowInsetsConfig.navBarView.setVisibility(View.GONE);
            decorView.addView(windowInsetsConfig.navBarView);
        }

        if (windowInsetsConfig.statusBarAvailable) {
            windowInsetsConfig.statusBarView.setVisibility(View.VISIBLE);
        }
        if (windowInsetsConfig.navBarAvailable) {
            windowInsetsConfig.navBarView.setVisibility(View.VISIBLE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // Runs only on a fresh creation, not when recreated with saved state, so a configuration
        // change does not post the task again.
        if (savedInstanceState == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so it runs after onCreate returns; 6 is passed to
            // DelayedStartTask as is.
            handler.post(new DelayedStartTask(MainActivity.this, 6));
            invalidateOptionsMenu();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu (Menu menu){
        super.onPrepareOptionsMenu(menu);  // Always call the superclass first
        // Text-size items are hidden; rate and bookmarks stay.
        menu.findItem(R.id.increase_size).setVisible(false);
        menu.findItem(R.id.decrease_size).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Cleared on every resume, including returns from other screens.
        AppSettings.activeFlag = false;
    }
}
