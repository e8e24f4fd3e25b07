// Stand-in for the compat library's per-view cache.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap<android.view.View, Object> viewMap = new WeakHashMap<>();
}
