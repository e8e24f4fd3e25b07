// Stand-in for the recycler list's linear layout manager base; the ListView lays rows out vertically.
package recycler;

public class LayoutManager {
    public final int orientation;

    public LayoutManager(int orientation) {
        // Any int is accepted, unlike the real manager's orientation check.
        this.orientation = orientation;
    }
}
