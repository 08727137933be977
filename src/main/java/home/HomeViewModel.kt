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

    /** The tab the home screen opens on: ZenmeRo, the item the bottom bar is preset to. */
    val initialTab = 2

    fun selectTab(index: Int) {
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
