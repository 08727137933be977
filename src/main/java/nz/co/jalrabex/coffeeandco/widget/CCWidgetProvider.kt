/*
 * Fills each placed home-screen widget with a favourites list served by CCWidgetService and opens
 * SplashActivity when a row is tapped. For every widget id, onUpdate builds a service intent
 * carrying that id. It sets the list's remote adapter, a shared click template and an empty view,
 * then pushes the views to AppWidgetManager.
 */
package nz.co.jalrabex.coffeeandco.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.splash.SplashActivity

class CCWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val intent = Intent(context, CCWidgetService::class.java).apply {
                // The id goes in before toUri so the data URI differs per widget; intents that
                // differ only in extras compare equal, and one factory would be reused.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Convert to a unique URI for this data source
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            val views = RemoteViews(context.packageName, R.layout.widget).apply {
                val widgetIntent = Intent().setClass(context, SplashActivity::class.java)

                // Mutable, so each row's fill-in intent (machine, widget id) can be merged into it.
                val intentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                val unique = 345028
                val pendingIntent = PendingIntent.getActivity(context, unique, widgetIntent, intentFlags)

                setRemoteAdapter(R.id.list_favourites, intent)
                setPendingIntentTemplate(R.id.list_favourites, pendingIntent)
                setEmptyView(R.id.list_favourites, R.id.no_favourites)
            }

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
