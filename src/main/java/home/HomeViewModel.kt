package home

import app.events.EventChannel
import homestate.GrayLightToDarkState
import homestate.OrangeDarkToLightState
import homestate.OrangeDarkToLightTabState
import homestate.OrangeLightToDarkState
import homestate.OrangeLightToDarkTabState

/**
 * The home screen's tabs: selecting a tab sends the background state of its page (0 search,
 * 1 top-up, 2 ZenmeRo, 3 favourites, 4 vouchers).
 */
class HomeViewModel : EventChannel() {

    /** The tab the home screen shows when its view is built: ZenmeRo (the bottom bar's preset) until a tab is selected. */
    var initialTab = 2
        private set

    fun selectTab(index: Int) {
        initialTab = index
        send(
            when (index) {
                0 -> OrangeLightToDarkState
                1 -> OrangeLightToDarkTabState
                2 -> GrayLightToDarkState
                3 -> OrangeDarkToLightTabState
                else -> OrangeDarkToLightState
            }
        )
    }
}
