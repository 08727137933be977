/*
 * Hands the widget list a WidgetRemoteViewsFactory for the bound intent; the Koin-injected
 * AccountRepository resolves on first use without synchronisation.
 */
package nz.co.jalrabex.coffeeandco.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.vending.AccountRepository
import logging.Analytics
import org.koin.android.ext.android.inject
import widget.remote.WidgetRemoteViewsFactory

class CCWidgetService : RemoteViewsService() {
    private val repository: AccountRepository by inject(mode = LazyThreadSafetyMode.NONE)

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        Analytics.log("Widget getviewfactory")
        return WidgetRemoteViewsFactory(applicationContext, intent, repository)
    }
}
