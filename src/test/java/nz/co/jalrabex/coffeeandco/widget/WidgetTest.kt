/*
 * Checks the home-screen widget in Robolectric's app widget host. CCWidgetService supplies the row
 * factory, and a BaseAdapter stands in for the host by applying each row's RemoteViews into the
 * widget's ListView. Before the app starts, the factory has no rows and the empty view shows.
 * After startApp, the factory is refreshed until rows appear, and a tap on a row leads through
 * SplashActivity to the main host's connect screen.
 */
package nz.co.jalrabex.coffeeandco.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import nz.co.jalrabex.coffeeandco.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.machine

/**
 * The home-screen widget, in Robolectric's app widget host: it lists the favourites one can pay at, and a
 * row opens the connect flow.
 */
class WidgetTest : AppTest() {

    @Test
    fun widgetListsTheFavouritesOneCanPayAtAndARowOpensTheConnectFlow() {
        val ctx = RuntimeEnvironment.getApplication()
        val email = logIn()
        server.addMachine(machine("W1", "Office coffee"))
        // W2 has no onyx number and zenmeRo false; the list below is expected to show only W1.
        server.addMachine(machine("W2", "Snacks", onyx = null, zenmeRo = false))
        server.addFavourite(email, "W1", "My coffee")
        server.addFavourite(email, "W2", "Snacks", 1)

        // placed before the app ever loaded favourites: the empty view
        val widgets = shadowOf(AppWidgetManager.getInstance(ctx))
        val id = widgets.createWidget(CCWidgetProvider::class.java, R.layout.widget)
        val service = Robolectric.setupService(CCWidgetService::class.java)
        // The factory is asked for this widget's rows through the widget id extra, as the host
        // would ask.
        val rows = service.onGetViewFactory(Intent(ctx, CCWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        val widget = widgets.getViewFor(id)
        val list = widget.findViewById<ListView>(R.id.list_favourites)
        val host = object : BaseAdapter() {   // what the host's adapter does with the service's rows
            override fun getCount() = rows.count
            override fun getItem(p: Int) = p
            override fun getItemId(p: Int) = rows.getItemId(p)
            override fun getView(p: Int, convert: View?, parent: ViewGroup) = rows.getViewAt(p).run {
                // addFlags is not public API, hence the reflection. The flag marks the applied row
                // as a collection child.
                RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(this, 2)   // FLAG_WIDGET_IS_COLLECTION_CHILD
                apply(ctx, parent)
            }
        }
        // Filled before the adapter is attached. The app has loaded no favourites yet, so the
        // count is 0.
        rows.onDataSetChanged()
        list.adapter = host
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.no_favourites).visibility)

        // the app loads the favourites; the host asks again
        startApp()
        // The factory rereads only on onDataSetChanged, so it is called on every pass until the
        // favourites the app loads in the background show up.
        waitUntil { rows.onDataSetChanged(); rows.count > 0 }
        host.notifyDataSetChanged()
        // Without measure and layout the ListView creates no child views, and childCount would
        // stay 0.
        widget.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 600, 800)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.no_favourites).visibility)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("My coffee", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The address joins the machine defaults: the street Váci utca 1 and the post code 1052.
        assertEquals("Váci utca 1, 1052", row.findViewById<TextView>(R.id.tv_address).text.toString())

        // a tap: the host sends the provider's template filled in with the row's intent
        list.performItemClick(row, 0, list.getItemIdAtPosition(0))
        val tap = shadowOf(ctx).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val main = startApp(tap) as MainHostActivity
        assertEquals("W1", main.intent.getStringExtra(MainHostActivity.EXTRA_MACHINE_TO_CONNECT))
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController
        waitUntil { nav.currentDestination?.id == R.id.fragment_zenmero_connect }
    }
}
