/*
 * Second widget provider following the same pattern as the first, but paired with
 * UpdateWidgetService1: each update broadcast gathers every widget id registered for this provider
 * and starts that service with them in the EXTRA_APPWIDGET_IDS extra.
 */
package com.file.manager.latestUI.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ExampleAppWidgetProvider1 extends AppWidgetProvider {
      private static final String LOG = "com.example.filebrowser";
      @Override
      public void onUpdate(Context context, AppWidgetManager appWidgetManager,
          int[] appWidgetIds) {
                      Log.w(LOG, "onUpdate method called");
                      //Get all ids
          ComponentName thisWidget = new ComponentName(context,
                  ExampleAppWidgetProvider1.class);
          int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                  // Build the intent to call the service
                  Intent intent = new Intent(context.getApplicationContext(),
                          UpdateWidgetService1.class);
                  // The service reads this array back under the same key and loops over it, so an
                  // empty array means no widget gets updated.
                  intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                          allWidgetIds);

                  // Update the widgets via the service
                  context.startService(intent);
      }
}
