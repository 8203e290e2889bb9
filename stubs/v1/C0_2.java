// Stand-in for the ads SDK's initialization task, run on an executor.
package v1;

import android.content.Context;

public class C0_2 implements Runnable {
    private final D0_2 instance;
    private final Context context;

    public C0_2(D0_2 instance, Context context, int kind) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public void run() {
        instance.a(context);
    }
}
