/*
 * Checks parts of the flow that Home only prints. It checks that the plain widget service redraws
 * every placed id and that the backup widget's click starts BackupManager. It also checks that
 * BackupManager copies an APK byte for byte and reports a failed copy. install and tap set up and
 * drive the shadow package list by package name.
 */
package com.file.manager.latestUI;

import static org.junit.Assert.*;
import static com.file.manager.latestUI.Home.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.file.manager.latestUI.filebrowser.BackupManager;
import com.file.manager.latestUI.widgets.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void plainWidgetRedrawsEveryPlacedId() {
        // The widgets start with the platform's simple_list_item_1, so the expected "File Manager"
        // text must come from the service's redraw.
        for (int id : place(ExampleAppWidgetProvider.class, android.R.layout.simple_list_item_1,
                UpdateWidgetService.class, 2)) {
            assertEquals("File Manager", shown(id).getText().toString());
        }
    }

    @Test
    public void backupWidgetOpensBackupManager() {
        int[] ids = place(ExampleAppWidgetProvider1.class, R.layout.widget_layout2, UpdateWidgetService1.class, 2);
        // Clicking the second of two widgets shows the click reaches ids beyond the first.
        shown(ids[1]).findViewById(R.id.appManagerWidget).performClick();
        assertEquals(BackupManager.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    static void install(String packageName, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = sourceDir;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static void tap(ListView list, String packageName) {
        // Rows are found by name because the test does not fix the order of installed
        // applications. An unknown name gives position -1.
        shadowOf(list).performItemClick(((ArrayAdapter<String>) list.getAdapter()).getPosition(packageName));
    }

    @Test
    public void backupManagerCopiesTheApkOrReportsTheFailure() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(apk.toPath(), bytes);
        install("saved", apk.getPath());
        // This path names a file that does not exist, so opening it throws and BackupManager takes
        // its failure branch.
        install("gone", apk.getPath() + ".missing");
        BackupManager screen = Robolectric.buildActivity(BackupManager.class).setup().get();

        tap(screen.getListView(), "saved");
        File backup = new File(screen.getExternalFilesDir("backups"), "saved.apk");
        assertArrayEquals(bytes, Files.readAllBytes(backup.toPath()));

        tap(screen.getListView(), "gone");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Backup failed: "));
    }
}
