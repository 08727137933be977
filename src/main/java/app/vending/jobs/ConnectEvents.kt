package app.vending.jobs

/** The connect request is under way: the bar turns indeterminate and the button is disabled. */
object ConnectingState : ZenmeRoEvent()

/** The connect request failed: the error title shows and the button can be tapped again. */
object ConnectErrorState : ZenmeRoEvent()

/** Shows the progress bar (while the wallet loads). */
object ShowProgressEvent : ZenmeRoEvent()

/** The machine was notified of the order: the user chooses the product at the machine. */
class NotifiedEvent : ZenmeRoEvent()
