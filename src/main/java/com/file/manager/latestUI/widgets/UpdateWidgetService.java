/*
 * Runs once per start: every widget id in the start intent gets a fresh widget_layout view, then
 * the service stops itself. Binding is refused by returning null.
 */
package com.file.manager.latestUI.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.file.manager.latestUI.R;

/** Redraws each ExampleAppWidgetProvider instance with widget_layout. */
public class UpdateWidgetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Every listed id gets the same layout, whichever provider placed it.
        for (int widgetId : intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
            appWidgetManager.updateAppWidget(widgetId, new RemoteViews(getPackageName(), R.layout.widget_layout));
        }
        stopSelf();
        super.onStart(intent, startId);
    }
}
