// Stand-in for the ads SDK's flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class M7 {
    /** Initialization may run on a background thread: off. */
    public static final Boolean Ka = false;

    public static void a(Context context) {
    }
}
