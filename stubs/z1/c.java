// Stand-in for the ads SDK's executors.
package z1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
