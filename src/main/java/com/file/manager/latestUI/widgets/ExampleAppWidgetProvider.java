/*
 * Widget provider that, on each update broadcast, collects the ids of every widget instance bound
 * to this provider and passes them to UpdateWidgetService, which builds and pushes the views.
 */
package com.file.manager.latestUI.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ExampleAppWidgetProvider extends AppWidgetProvider {
    private static final String LOG = "com.example.filebrowser";
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

                Log.w(LOG, "onUpdate method called");
                //Get all ids
        ComponentName thisWidget = new ComponentName(context,
                ExampleAppWidgetProvider.class);
        // Queries all ids for this provider instead of using the appWidgetIds argument, so the
        // service refreshes every placed instance, not only those named in the broadcast.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                // Build the intent to call the service
                Intent intent = new Intent(context.getApplicationContext(),
                        UpdateWidgetService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        allWidgetIds);

                // Update the widgets via the service
                context.startService(intent);
    }
}
