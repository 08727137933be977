package app.onboarding

/** Destinations of the onboarding flow, by page index (0 language … 4 settings). */
sealed class Onboarding(val page: Int) {
    /** The account is signed in: on to the settings page (location, terms). */
    object MyAccount : Onboarding(4)
}
