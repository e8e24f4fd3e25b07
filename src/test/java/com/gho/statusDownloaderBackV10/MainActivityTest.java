/*
 * Drives MainActivity under Robolectric against files laid out through Storage. It covers status
 * tabs, saving, opening MediaView, folder browsing with Back, the share and more-apps buttons, and
 * both permission routes. Each test creates its own files after Storage.reset, starts the activity
 * and clicks views. It then reads the list through statusAdapter or through laid-out rows.
 */
package com.gho.statusDownloaderBackV10;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.mediaview.MediaItem;
import app.mediaview.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Storage.reset();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list's row at position, as the list lays it out. */
    private static View row(MainActivity activity, int position) {
        // Idling lets the list lay out its rows before getChildAt reads one.
        shadowOf(getMainLooper()).idle();
        return activity.recyclerView.getChildAt(position);
    }

    private static String path(MainActivity activity, int position) {
        // Valid only in status mode, where the adapter's items are MediaItems.
        return ((MediaItem) activity.statusAdapter.items.get(position)).path;
    }

    private static int backgroundOf(View view) {
        // The resource id the background was created from, which tells the selected tab drawable
        // from the unselected one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startListsTheFirstAppsPicturesAndVideosWithSaveControls() throws IOException {
        Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        Storage.file(StoragePaths.mediaStatusDir, "b.mp4");
        Storage.file(StoragePaths.mediaStatusDir, "notes.txt");
        Storage.file(StoragePaths.whatsappStatusDir, "old.jpg");

        MainActivity activity = start();

        assertTrue(activity.statusMode);
        assertEquals(R.drawable.selected_background, backgroundOf(activity.whatsAppTab));
        assertEquals(R.drawable.unselected_background, backgroundOf(activity.businessTab));
        // notes.txt fails the extension filter. old.jpg sits in the older folder, which is not
        // read at the default SDK level. That leaves 2 rows.
        assertEquals(2, activity.recyclerView.getAdapter().getCount());
        // Row 0 is a.jpg because the files are sorted, and status rows show their save controls.
        View picture = row(activity, 0);
        assertNotNull(((ImageView) picture.findViewById(R.id.media_thumbnail)).getDrawable());
        assertEquals(View.GONE, picture.findViewById(R.id.video_holder).getVisibility());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.controls).getVisibility());
        View video = row(activity, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.media_thumbnail).getVisibility());
    }

    @Test
    public void tabsListTheBusinessStatusesTheSavedFilesAndTheFirstAppsAgain() throws IOException {
        Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        Storage.file(StoragePaths.w4bStatusDir, "b1.jpg");
        Storage.file(StoragePaths.w4bStatusDir, "b2.mp4");
        Storage.file(StoragePaths.downloadDir, "kept.png");
        MainActivity activity = start();

        activity.businessTab.performClick();
        assertEquals(R.drawable.selected_background, backgroundOf(activity.businessTab));
        // The business folder holds b1.jpg and b2.mp4, and sorting puts b1 first.
        assertEquals(2, activity.statusAdapter.getCount());
        assertTrue(path(activity, 0).endsWith("/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/b1.jpg"));

        activity.savedTab.performClick();
        assertEquals(1, activity.statusAdapter.getCount());
        // Saved files are listed as local, and local rows hide their save controls.
        assertTrue(((MediaItem) activity.statusAdapter.items.get(0)).isLocal);
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.controls).getVisibility());

        activity.whatsAppTab.performClick();
        assertEquals(1, activity.statusAdapter.getCount());
        assertTrue(path(activity, 0).endsWith("/com.whatsapp/WhatsApp/Media/.Statuses/a.jpg"));
    }

    @Test
    public void aMissingStatusFolderGivesAnEmptyList() {
        MainActivity activity = start();
        // With no status folder, listFiles gives null and an empty adapter is still installed.
        assertEquals(0, activity.recyclerView.getAdapter().getCount());
    }

    @Test
    public void saveFromTheListCopiesTheFilePrefixesASecondCopyAndReportsAFailure() throws IOException {
        Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        MainActivity activity = start();
        View controls = row(activity, 0).findViewById(R.id.controls);

        controls.performClick();
        // Storage.file writes the file's name as its content, so reading "a.jpg" back shows the
        // copy came from the source.
        assertEquals("a.jpg", Files.readString(new File(StoragePaths.downloadDir, "a.jpg").toPath()));
        assertEquals(activity.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());

        controls.performClick();
        // The second save finds a.jpg taken and writes 1a.jpg instead.
        assertEquals("a.jpg", Files.readString(new File(StoragePaths.downloadDir, "1a.jpg").toPath()));

        // With the source deleted, the copy fails and the failure toast replaces the success one.
        new File(path(activity, 0)).delete();
        controls.performClick();
        assertEquals(activity.getString(R.string.saved_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingAPictureOrAVideoStartsMediaViewWithItsPathSourceAndType() throws IOException {
        File picture = Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        Storage.file(StoragePaths.mediaStatusDir, "b.mp4");
        MainActivity activity = start();

        row(activity, 0).findViewById(R.id.media_thumbnail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaView.class.getName(), intent.getComponent().getClassName());
        // The extras carry the file path, "status" for an item from a status folder, and the
        // extension with its dot.
        assertEquals(picture.getPath(), intent.getStringExtra("mediaUri"));
        assertEquals("status", intent.getStringExtra("mediaSrc"));
        assertEquals(".jpg", intent.getStringExtra("mediaType"));

        row(activity, 1).findViewById(R.id.video_view).performClick();
        assertEquals(".mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("mediaType"));
    }

    @Test
    public void folderModeBrowsesTheAppsFolderDownAndBackNeverAboveItsRoot() throws IOException {
        Storage.file(StoragePaths.mediaDir + "Media/.Statuses/", "s.jpg");
        Storage.file(StoragePaths.mediaDir, "clip.mp4");
        Storage.file(StoragePaths.mediaDir, "doc.pdf");
        Storage.file(StoragePaths.mediaDir, "pic.png");
        Storage.file(StoragePaths.w4bDir, "biz.txt");
        MainActivity activity = start();

        activity.findViewById(R.id.folders_button).performClick();
        assertFalse(activity.statusMode);
        // mediaDir holds the Media folder and three files. Sorting by path puts "Media" first,
        // since capitals order before lower case, then clip.mp4, doc.pdf and pic.png, each shown
        // in its own row layout.
        assertEquals(4, activity.fileItems.size());
        int[] shown = {R.id.folder_layout, R.id.video_layout, R.id.document_layout, R.id.image_layout};
        for (int i = 0; i < shown.length; i++)
            assertEquals(View.VISIBLE, row(activity, i).findViewById(shown[i]).getVisibility());
        assertEquals("Media", ((TextView) row(activity, 0).findViewById(R.id.folder_name)).getText().toString());

        // Media holds only .Statuses and .Statuses holds only s.jpg, so each click on row 0 goes
        // one level down.
        row(activity, 0).findViewById(R.id.folder_layout).performClick();
        assertEquals(".Statuses", new File(activity.fileItems.get(0).filePath).getName());
        row(activity, 0).findViewById(R.id.folder_layout).performClick();
        assertTrue(activity.fileItems.get(0).filePath.endsWith("/Media/.Statuses/s.jpg"));

        // Two Backs climb from .Statuses to Media to mediaDir. Comparing as File ignores a
        // trailing separator on mediaDir.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(new File(StoragePaths.mediaDir), new File(activity.currentDir));
        assertEquals(4, activity.fileItems.size());

        // In folder mode the business tab roots browsing at w4bDir. Back there finishes the
        // activity instead of leaving w4bDir.
        activity.businessTab.performClick();
        assertEquals(StoragePaths.w4bDir, activity.currentDir);
        assertEquals(1, activity.fileItems.size());
        activity.onBackPressed();
        assertEquals(StoragePaths.w4bDir, activity.currentDir);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileRowsSaveButtonCopiesThatFile() throws IOException {
        Storage.file(StoragePaths.mediaDir, "doc.pdf");
        MainActivity activity = start();
        activity.findViewById(R.id.folders_button).performClick();

        // The document row's save copies doc.pdf into downloadDir under its own name.
        row(activity, 0).findViewById(R.id.document_save).performClick();
        assertEquals("doc.pdf", Files.readString(new File(StoragePaths.downloadDir, "doc.pdf").toPath()));
        assertEquals(activity.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusesButtonLeavesFolderMode() throws IOException {
        Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        MainActivity activity = start();
        activity.findViewById(R.id.folders_button).performClick();

        activity.findViewById(R.id.statuses_button).performClick();
        assertTrue(activity.statusMode);
        // Returning to status mode installs a media adapter again, which carries viewType 1.
        assertEquals(1, activity.statusAdapter.viewType);
        assertEquals(1, activity.statusAdapter.getCount());
    }

    @Test
    public void shareSendsTheShareTextAndMoreAppsOpensTheDeveloperPage() {
        MainActivity activity = start();

        activity.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the text is checked, so more may follow the share_text string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text)));

        activity.findViewById(R.id.more_apps_button).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the host of the opened page is checked.
        assertEquals("play.google.com", page.getData().getHost());
    }

    @Test
    public void withoutAllFilesAccessItOpensTheSettingsAndListsOnceGranted() throws IOException {
        // Access is withdrawn before start, so onCreate opens the settings page instead of
        // listing.
        Storage.allFilesAccess(false);
        Storage.file(StoragePaths.mediaStatusDir, "a.jpg");
        MainActivity activity = start();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), request.intent.getData());
        assertEquals(MainActivity.requestCode, request.requestCode);
        // No adapter exists yet, because nothing is listed before the grant.
        assertNull(activity.statusAdapter);

        Storage.allFilesAccess(true);
        // Delivering the result reaches onActivityResult, which now finds access and lists a.jpg.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.statusAdapter.getCount());
    }

    @Test
    public void belowApi30ItAsksForStoragePermissionsAndReadsTheRootFolders() throws IOException {
        // Storage.sdk returns the previous level, and finally restores it so later tests run at
        // the usual level.
        int sdk = Storage.sdk(29);
        try {
            Storage.file(StoragePaths.whatsappStatusDir, "old.jpg");
            Storage.file(StoragePaths.mediaStatusDir, "new.jpg");
            MainActivity activity = start();

            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(MainActivity.requestCode, request.requestCode);
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            assertArrayEquals(permissions, request.requestedPermissions);

            shadowOf(activity.getApplication()).grantPermissions(permissions);
            // The grant is applied to the application first, because showWhatsAppStatuses checks
            // the permission again before listing.
            activity.onRequestPermissionsResult(request.requestCode, permissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertEquals(1, activity.statusAdapter.getCount());
            // Below API 30 only the older status folder is read, so new.jpg is not listed.
            assertTrue(path(activity, 0).endsWith("/WhatsApp/Media/.Statuses/old.jpg"));

            activity.findViewById(R.id.folders_button).performClick();
            // Folder mode below API 30 starts at whatsappDir, with the external root as the folder
            // above it.
            assertEquals(StoragePaths.whatsappDir, activity.rootDir);
            assertEquals(StoragePaths.externalRootDir, activity.parentDir);
        } finally {
            Storage.sdk(sdk);
        }
    }
}
