// Stand-in for the ads SDK's initialization state, which the splash screen's inlined setup reads.
package v1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Vl;

public class D0_2 {
    private static final D0_2 instance = new D0_2();

    /** Guards the flags. */
    public final Object a = new Object();
    /** Held while initialization is set up. */
    public final Object e = new Object();
    /** Initialization is running. */
    public boolean c;
    /** Initialization is done. */
    public boolean d;
    public final Settings f = new Settings();

    public static D0_2 c() {
        return instance;
    }

    public void b(Context context) {
    }

    /** Finishes initialization. */
    public void a(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    public static class Settings {
        public void m2(Vl listener) throws RemoteException {
        }

        public void z0(Qa adapters) throws RemoteException {
        }
    }
}
