/*
 * Click listener for a file-browser row: action 0 opens the row's path as a directory, while every
 * other action code passes the path to handleFileAction on MainActivity.
 */
package app.mediaview;

import android.view.View;

import com.gho.statusDownloaderBackV10.MainActivity;

import java.util.ArrayList;

public final class ItemActionHandler implements View.OnClickListener {
    public final int action;
    public final StatusViewHolder holder;
    public final MainActivity listener;
    public final ArrayList<FilePathHolder> items;

    public ItemActionHandler(StatusViewHolder holder, MainActivity listener, ArrayList<FilePathHolder> items, int action) {
        this.action = action;
        this.holder = holder;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes every action a no-op; the shared items list must still have an
        // entry at the holder's position, or get throws.
        switch (this.action){
            case 0:
                // The position is read at click time.
                if (this.listener != null) this.listener.openDirectory(this.items.get(this.holder.getPosition()).filePath);
                break;
            case 1:
                if (this.listener != null) this.listener.handleFileAction(this.items.get(this.holder.getPosition()).filePath);
                break;
            // StatusAdapter also wires codes 2 and 3, which land here and behave exactly like 1.
            default:
                if (this.listener != null) this.listener.handleFileAction(this.items.get(this.holder.getPosition()).filePath);
        }
    }
}
