/*
 * Shares the viewed file through an ACTION_SEND intent that carries mediaView.mediaPath as its
 * stream.
 */
package app.mediaview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gho.statusDownloaderBackV10.MediaView;

public final class ShareClickListener implements View.OnClickListener {

    public final MediaView mediaView;
    public final String extension;

    public ShareClickListener(MediaView mediaView, String extension) {
        this.mediaView = mediaView;
        this.extension = extension;
    }

    @Override
    public final void onClick(View share) {
        MediaView mediaView = this.mediaView;
        String type = ".mp4".equals(extension) ? "video/*" : "image/*";
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(type);
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(mediaView.mediaPath));
        // The intent is started directly, without a chooser wrapper.
        mediaView.startActivity(intent);
    }
}
