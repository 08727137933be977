package app.events

/** What a view model sends its screen through EventChannel. */
interface Event
