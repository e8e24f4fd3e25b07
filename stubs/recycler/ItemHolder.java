// Stand-in for the recycler list's view holder: one row's view and the position it was last bound to.
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    int position;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
        // Unlike the real view holder, which leaves the view's tag alone, this stub stores itself
        // there.
        itemView.setTag(this);
    }

    public final int getPosition() {
        return position;
    }
}
