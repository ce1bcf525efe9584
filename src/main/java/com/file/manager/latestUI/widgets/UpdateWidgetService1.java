/*
 * Started service that redraws the widgets of ExampleAppWidgetProvider1. It reads the ids the
 * provider put in the start intent, builds widget_layout2 as RemoteViews for each one, wires the
 * appManagerWidget view to open the BackupManager activity, and pushes the views through
 * AppWidgetManager. All the work happens in one onStart pass, after which the service stops
 * itself.
 */
package com.file.manager.latestUI.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.file.manager.latestUI.R;
import com.file.manager.latestUI.filebrowser.BackupManager;

public class UpdateWidgetService1 extends Service {
    private static final String LOG = "com.example.filebrowser";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onStart(final Intent intent, int startId) {
        Log.i(LOG, "Called");
        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(getApplicationContext());

        // Get all ids
        int[] appwidgetids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        ComponentName thisWidget = new ComponentName(getApplicationContext(),
                ExampleAppWidgetProvider1.class);
        // Fetched again here only to log its count beside the intent's array; the loop uses the
        // ids from the intent.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        Log.w(LOG, "From Intent" + appwidgetids.length);
        Log.w(LOG, "Direct" + allWidgetIds.length);
// Register an onClickListener
         for (int widgetId : appwidgetids) {

             RemoteViews remoteViews = new RemoteViews(getApplicationContext()
                     .getPackageName(), R.layout.widget_layout2);

             Intent updateIntent = new Intent(getApplicationContext(),
                     ExampleAppWidgetProvider1.class);
             Intent configIntent = new Intent(getApplicationContext(), BackupManager.class);

             updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

             updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appwidgetids);

             PendingIntent.getBroadcast(
                     getApplicationContext(), 0, updateIntent,
                     PendingIntent.FLAG_UPDATE_CURRENT);

             // Request code 0 and no flags, so every widget's click opens the same BackupManager
             // activity.
             PendingIntent configPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, configIntent, 0);

             // Get the layout for the App Widget and attach an on-click listener
             // to the button
             remoteViews.setOnClickPendingIntent(R.id.appManagerWidget, configPendingIntent);
// Update the widget
             appWidgetManager.updateAppWidget(widgetId, remoteViews);
         }


        // The loop runs synchronously, so stopping here ends the service once all views are
        // pushed.
        stopSelf();
        super.onStart(intent, startId);
    }
}
