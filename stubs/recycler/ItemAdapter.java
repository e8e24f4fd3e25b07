// Stand-in for the recycler list's adapter, bridged to the framework's BaseAdapter.
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ItemAdapter extends BaseAdapter {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract int getItemCount();

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, where RecyclerView.Adapter returns NO_ID by default.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = convertView == null ? onCreateViewHolder(parent) : (ItemHolder) convertView.getTag();
        holder.position = position;
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
