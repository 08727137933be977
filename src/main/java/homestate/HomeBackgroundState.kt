package homestate

import app.events.Event

/**
 * What the home screen shows for a tab: the pager page and the window gradient behind it
 * (TaggedObserver case 3 applies them).
 */
sealed class HomeBackgroundState : Event

/** Tab 0, search: orange, light to dark. */
object OrangeLightToDarkState : HomeBackgroundState()

/** Tab 1, top-up: orange, light to dark. */
object OrangeLightToDarkTabState : HomeBackgroundState()

/** Tab 2, ZenmeRo: grey, light to dark. */
object GrayLightToDarkState : HomeBackgroundState()

/** Tab 3, favourites: orange, dark to light. */
object OrangeDarkToLightTabState : HomeBackgroundState()

/** Tab 4, vouchers: orange, dark to light. */
object OrangeDarkToLightState : HomeBackgroundState()
