/*
 * Fills external storage from an optional folder and grants all-files access, so MainActivity
 * lists statuses instead of opening the settings. It then launches whatever activity the manifest
 * marks as launcher and draws its decor view into target/app-start.png. The copy must finish
 * before launch, because onCreate reads the folders at once.
 */
package com.gho.statusDownloaderBackV10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.mediaview.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: mvn -q test -Dtest=AppStart -Dstorage=DIR copies DIR into the
 * external storage, grants all-files access, launches the launcher activity and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Storage.reset();
        String storage = System.getProperty("storage", "");
        // An absent or empty storage property copies nothing and leaves the reset storage as it
        // is.
        if (!storage.isEmpty()) copy(Paths.get(storage), Paths.get(StoragePaths.externalRootDir));
        Storage.allFilesAccess(true);

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is read from the launch intent, so the screenshot follows the manifest rather
        // than a fixed activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the work the activity posted to the main looper before the screen is drawn.
        shadowOf(getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk visits a folder before its contents, so each directory exists before
            // files land in it. The root relativizes to an empty path, which resolves to the
            // destination itself. Files.copy fails on an existing target.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(target);
                else Files.copy(path, target);
            }
        }
    }
}
