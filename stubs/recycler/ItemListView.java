// Stand-in for the recycler list view, as a framework ListView that also keeps its layout manager.
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public final class ItemListView extends ListView {
    public LayoutManager layoutManager;

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Only stored: the ListView keeps laying rows out vertically.
        this.layoutManager = layoutManager;
    }
}
