/*
 * View holder for a file-browser row: StatusAdapter fills these fields right after inflating the
 * row, and each bind shows one of the four layouts.
 */
package app.mediaview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import recycler.ItemHolder;

public final class StatusViewHolder extends ItemHolder {

    public LinearLayout folderLayout, imageLayout, videoLayout, documentLayout;
    public TextView folderName, imageName, videoName, documentName;
    public View firstButton, secondButton, thirdButton;
    public ImageView thumbnail;
    public VideoView videoView;

    public StatusViewHolder(View itemView) {
        super(itemView);
    }

}
