/*
 * Backs up installed apps one at a time. onCreate takes a snapshot of the installed-application
 * list and shows one package name per row. A row tap copies that app's sourceDir file into the
 * app-specific external backups directory, then reports the saved path or the exception message in
 * a toast.
 */
package com.file.manager.latestUI.filebrowser;

import android.app.ListActivity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Lists the installed apps; tapping one copies its APK to backups/<packageName>.apk. */
public class BackupManager extends ListActivity {
    private List<ApplicationInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags 0 asks for no extra metadata. Rows are added in this list's order, so a row
        // position is also an index into apps.
        apps = getPackageManager().getInstalledApplications(0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (ApplicationInfo app : apps) {
            adapter.add(app.packageName);
        }
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ApplicationInfo app = apps.get(position);
        File backup = new File(getExternalFilesDir("backups"), app.packageName + ".apk");
        // The input opens first, so a missing source throws before any output file is created.
        // Try-with-resources closes both streams on success or failure, and an existing backup of
        // the same package is overwritten.
        try (FileInputStream in = new FileInputStream(app.sourceDir);
             FileOutputStream out = new FileOutputStream(backup)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(this, "Saved " + backup, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Backup failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
