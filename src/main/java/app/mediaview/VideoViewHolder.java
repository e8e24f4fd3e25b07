/*
 * View holder for a media row; StatusAdapter fills these fields on creation and, per item, shows
 * either thumbnailFrame and videoView or thumbnail.
 */
package app.mediaview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import recycler.ItemHolder;

public final class VideoViewHolder extends ItemHolder {

    public ImageView thumbnail;
    public FrameLayout thumbnailFrame;
    public VideoView videoView;
    public LinearLayout controlsLayout;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }

}
