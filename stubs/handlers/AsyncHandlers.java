// Stand-in for the compat handler helper: hands on to the framework.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
