/*
 * Shows the file at mediaPath full screen. A video plays in a VideoView that starts at once;
 * anything else is loaded into an ImageView by Glide, and the unused view is hidden. mediaSrc
 * decides the action buttons: download shows only for a status and delete only for a saved file,
 * while close and share always show. Ad loading runs on a background thread through
 * MediaInitRunnable.
 */
package com.gho.statusDownloaderBackV10;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.mediaview.MediaActionListener;
import app.mediaview.MediaInitRunnable;
import app.mediaview.ShareClickListener;

import activityresult.PermissionLauncher;
import adload.AdLoader;
import ads.BannerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Shows one picture or video full screen. The intent carries mediaUri (the file's path), mediaSrc
 * ("status" or "local") and mediaType (the extension with its dot).
 */
public class MediaView extends Activity {
    // Request code of the storage-permission request made by the download button.
    public static int requestCode = 1000;

    public String mediaPath;
    public AdLoader interstitialAd;
    public PermissionLauncher storagePermissionLauncher;
    public BannerView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_view);
        mediaPath = getIntent().getStringExtra("mediaUri");
        String mediaSrc = getIntent().getStringExtra("mediaSrc");
        String mediaType = getIntent().getStringExtra("mediaType");
        storagePermissionLauncher = new PermissionLauncher(this);
        bannerView = findViewById(R.id.banner_view);

        ImageView imageView = findViewById(R.id.media_image);
        VideoView videoView = findViewById(R.id.media_video);
        // Only ".mp4" plays as video; any other type, null included, takes the image branch.
        if (".mp4".equals(mediaType)) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(mediaPath);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            // The request builder is made directly from this activity's RequestManager for a
            // Drawable. It loads the File, so Glide reads the image from disk by its path.
            RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load(new File(mediaPath))
                    .h()
                    .into(imageView);
        }

        // Close, download and delete share MediaActionListener and differ only in the index
        // passed.
        findViewById(R.id.close_button).setOnClickListener(new MediaActionListener(this, 0));
        View download = findViewById(R.id.download_button);
        download.setOnClickListener(new MediaActionListener(this, 1));
        // A null or unknown mediaSrc hides both download and delete.
        download.setVisibility("status".equals(mediaSrc) ? View.VISIBLE : View.GONE);
        View delete = findViewById(R.id.delete_button);
        delete.setOnClickListener(new MediaActionListener(this, 2));
        delete.setVisibility("local".equals(mediaSrc) ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this, mediaType));

        // Ad set-up may block, so it starts off the UI thread and posts the loads back to it.
        new Thread(new MediaInitRunnable(this, 0)).start();
    }
}
