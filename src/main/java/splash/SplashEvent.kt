package splash

import app.events.Event

/** What the splash check tells SplashActivity; TaggedObserver's splash branch acts on each. */
sealed class SplashEvent : Event

/** Required info loaded and logged in: open the main screen. */
object SplashOpenMainEvent : SplashEvent()

/** Required info loaded, nobody logged in: open onboarding. */
object SplashOpenOnboardingEvent : SplashEvent()

/** The check failed: show the message and the retry button. */
class SplashErrorEvent(@JvmField val messageResId: Int) : SplashEvent()

/** A new check starts: hide the message and the retry button. */
object SplashHideErrorEvent : SplashEvent()

/** The back end asks for a newer app: show why, with no retry. */
object SplashIncompatibleEvent : SplashEvent()
