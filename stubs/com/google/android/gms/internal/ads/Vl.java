// Stand-in for the ads SDK's initialization listener.
package com.google.android.gms.internal.ads;

import v1.D0_2;

public class Vl {
    public Vl(D0_2 instance, int kind) {
    }
}
