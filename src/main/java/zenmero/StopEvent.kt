package zenmero

import app.vending.jobs.ZenmeRoEvent

/** The connect screen stopped (went to the background) while its view model lives on. */
object StopEvent : ZenmeRoEvent()
