// Stand-in for the ads SDK's background-executor switches, both off.
package com.google.android.gms.internal.ads;

public class l8 {
    public static final l8 a = new l8();
    public static final l8 b = new l8();

    public Object s() {
        return false;
    }
}
