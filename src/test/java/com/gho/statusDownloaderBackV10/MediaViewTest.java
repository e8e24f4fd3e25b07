package com.gho.statusDownloaderBackV10;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import adclient.AdSettingsManager;
import adload.AdLoader;
import app.mediaview.AdLoadCallback;
import app.mediaview.StoragePaths;
import ads.ResultCallback;
import config.Config;

import com.google.android.gms.internal.ads.ja;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    @Before
    public void setUp() {
        // Wipes files left by earlier tests, so the download directory starts empty and the
        // second-copy prefix in the download test is always 1.
        Storage.reset();
    }

    /** Opens the file as MediaClickHandler does, and waits for the ad set-up to reach the screen. */
    private static MediaView open(File file, String source) throws InterruptedException {
        String name = file.getName();
        // The type extra keeps the dot, so "b.mp4" gives ".mp4". A name with no dot makes
        // lastIndexOf return -1, and substring then throws.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.gho.statusDownloaderBackV10", MediaView.class.getName())
                .putExtra("mediaUri", file.getPath())
                .putExtra("mediaSrc", source)
                .putExtra("mediaType", name.substring(name.lastIndexOf('.')));
        // setup() takes the activity through create, start and resume, so its views exist and its
        // ad requests have been made when it returns.
        MediaView mediaView = Robolectric.buildActivity(MediaView.class, intent).setup().get();
        // Waits at most 500 rounds of 10 ms, about five seconds. Each round idles the main looper
        // so that work posted back from the ad set-up runs. It returns even if no interstitial
        // arrived, leaving that check to the caller.
        for (int i = 0; i < 500 && mediaView.interstitialAd == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return mediaView;
    }

    @Test
    public void showsAPictureOrAVideoWithTheButtonsOfItsSource() throws Exception {
        MediaView picture = open(Storage.file(StoragePaths.mediaStatusDir, "a.jpg"), "status");
        // Status media shows the download button and hides delete; the local video below shows the
        // reverse.
        assertNotNull(((ImageView) picture.findViewById(R.id.media_image)).getDrawable());
        assertEquals(View.GONE, picture.findViewById(R.id.media_video).getVisibility());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.download_button).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.delete_button).getVisibility());

        File clip = Storage.file(StoragePaths.downloadDir, "b.mp4");
        MediaView video = open(clip, "local");
        VideoView videoView = video.findViewById(R.id.media_video);
        // The video view gets the mediaUri path unchanged and is already playing, with the image
        // view hidden.
        assertEquals(clip.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        assertEquals(View.GONE, video.findViewById(R.id.media_image).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.download_button).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.delete_button).getVisibility());
    }

    @Test
    public void downloadCopiesTheFilePrefixesASecondCopyAndReportsAFailure() throws Exception {
        File source = Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        MediaView mediaView = open(source, "status");
        View download = mediaView.findViewById(R.id.download_button);

        download.performClick();
        // Storage.file writes each file's own name as its content, so reading "a.jpg" back proves
        // the bytes were copied.
        assertEquals("a.jpg", Files.readString(new File(StoragePaths.downloadDir, "a.jpg").toPath()));
        assertEquals(mediaView.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        download.performClick();
        // A second download of the same name does not overwrite: with a.jpg present, the copy
        // lands as 1a.jpg.
        assertEquals("a.jpg", Files.readString(new File(StoragePaths.downloadDir, "1a.jpg").toPath()));

        // With the source gone the copy fails, and the screen must then show saved_failure rather
        // than the thank-you toast.
        source.delete();
        download.performClick();
        assertEquals(mediaView.getString(R.string.saved_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowApi30DownloadWithoutWriteAccessOnlyAsksForIt() throws Exception {
        // Storage.sdk returns the previous level, which is restored in finally because SDK_INT is
        // static and would leak into later tests.
        int sdk = Storage.sdk(29);
        try {
            MediaView mediaView = open(Storage.file(StoragePaths.whatsappStatusDir, "a.jpg"), "status");
            mediaView.findViewById(R.id.download_button).performClick();
            // Robolectric grants no runtime permission the test has not granted. At API 29 the
            // click therefore only requests it, with code 1000, and copies nothing.
            assertEquals(1000, shadowOf(mediaView).getLastRequestedPermission().requestCode);
            assertFalse(new File(StoragePaths.downloadDir, "a.jpg").exists());
        } finally {
            Storage.sdk(sdk);
        }
    }

    @Test
    public void deleteAsksFirstAndNoKeepsTheFile() throws Exception {
        File file = Storage.file(StoragePaths.downloadDir, "a.jpg");
        MediaView mediaView = open(file, "local");

        mediaView.findViewById(R.id.delete_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message, not its title, carries the deleteTitle string.
        assertEquals(mediaView.getString(R.string.deleteTitle), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before the checks that the dialog is gone and the file is
        // kept.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        mediaView.findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(mediaView.getString(R.string.deleted_message), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(mediaView).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheFileAsAVideoOrAnImage() throws Exception {
        File clip = Storage.file(StoragePaths.mediaStatusDir, "b.mp4");
        MediaView video = open(clip, "status");
        video.findViewById(R.id.share_button).performClick();
        Intent intent = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals(Uri.parse(clip.getPath()), intent.getParcelableExtra(Intent.EXTRA_STREAM));

        MediaView picture = open(Storage.file(StoragePaths.mediaStatusDir, "a.png"), "status");
        picture.findViewById(R.id.share_button).performClick();
        assertEquals("image/*", shadowOf(picture).getNextStartedActivity().getType());
    }

    @Test
    public void adSetUpInitialisesOnceAndLoadsTheBannerAndTheInterstitial() throws Exception {
        MediaView first = open(Storage.file(StoragePaths.mediaStatusDir, "a.jpg"), "status");
        AdSettingsManager ads = AdSettingsManager.getInstance();
        // After the first open the set-up has completed: the init callback has run and no listener
        // is left waiting.
        assertTrue(ads.initialized);
        assertFalse(ads.initializing);
        assertTrue(ads.pendingCallbacks.isEmpty());
        // The banner request carries a Config of 26, the same value the failed-load test builds.
        assertEquals(26, first.bannerView.request.config.value);
        assertTrue(first.interstitialAd instanceof ja);

        // A second screen finds the manager already initialised and still gets its own
        // interstitial.
        MediaView second = open(Storage.file(StoragePaths.mediaStatusDir, "b.jpg"), "status");
        assertTrue(ads.initialized);
        assertTrue(second.interstitialAd instanceof ja);
    }

    @Test
    public void closeShowsTheLoadedInterstitialAndFinishesWhenItIsDismissed() throws Exception {
        MediaView mediaView = open(Storage.file(StoragePaths.mediaStatusDir, "a.jpg"), "status");
        assertNotNull(mediaView.interstitialAd);
        // ja.showAd calls AdCallbackApi.dismissed. When a content callback has been set, that
        // calls d.onAdDismissed, which finishes d's activity.
        mediaView.findViewById(R.id.close_button).performClick();
        assertTrue(mediaView.isFinishing());
    }

    @Test
    public void closeFinishesAtOnceWhenTheInterstitialFailedToLoad() throws Exception {
        MediaView mediaView = open(Storage.file(StoragePaths.mediaStatusDir, "a.jpg"), "status");
        AdLoader.load(mediaView, " ", new ResultCallback(new Config(26)), new AdLoadCallback(mediaView));
        assertNull(mediaView.interstitialAd);
        mediaView.findViewById(R.id.close_button).performClick();
        assertTrue(mediaView.isFinishing());
    }
}
