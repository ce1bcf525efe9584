/*
 * Drives the whole flow under Robolectric and prints what happens instead of asserting it. It
 * places widgets of both providers on a shadow home screen, then runs the service each provider
 * starts so the widgets get drawn. A tap on the backup widget's appManagerWidget view then opens
 * BackupManager, whose rows are printed and whose first row is tapped. JobsTest reuses these
 * static helpers through a static import.
 */
package com.file.manager.latestUI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.file.manager.latestUI.filebrowser.BackupManager;
import com.file.manager.latestUI.widgets.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: plays the home screen for both widgets, then uses BackupManager. */
@RunWith(RobolectricTestRunner.class)
public class Home {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static int[] place(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Service> service, int n) {
        int[] ids = shadowOf(AppWidgetManager.getInstance(app())).createWidgets(provider, layout, n);
        // Robolectric records service starts instead of running them, so this takes the recorded
        // intent and builds and starts the service by hand. startCommand reaches onStart through
        // the default onStartCommand.
        Robolectric.buildService(service, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        return ids;
    }

    static TextView shown(int id) {
        // Casts the widget's root view, so the placed layout's root must be a TextView.
        return (TextView) shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id);
    }

    @Test
    public void run() {
        int plain = place(ExampleAppWidgetProvider.class, R.layout.widget_layout, UpdateWidgetService.class, 1)[0];
        System.out.println("Plain widget shows: " + shown(plain).getText());
        int backup = place(ExampleAppWidgetProvider1.class, R.layout.widget_layout2, UpdateWidgetService1.class, 1)[0];
        System.out.println("Backup widget shows: " + shown(backup).getText());
        shown(backup).findViewById(R.id.appManagerWidget).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        System.out.println("Tap opens: " + opened.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(BackupManager.class, opened).setup().get().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("App: " + list.getItemAtPosition(i));
        }
        shadowOf(list).performItemClick(0);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
