// Stand-in for the ads SDK's banner view: a plain view that loads and draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import p1.e_2;

public class AdView extends View {
    /**
     * Unlike the SDK's AdView, this reads no adSize or adUnitId XML attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // b loads, d resumes, c pauses, a destroys: there is no ad to act on.
    public void b(e_2 request) {
    }

    public void d() {
    }

    public void c() {
    }

    public void a() {
    }
}
