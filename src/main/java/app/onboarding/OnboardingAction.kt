package app.onboarding

/** One step of the onboarding flow that talks to the back end (log-in, sign-up, reset, activation). */
interface OnboardingAction {
    suspend fun run()
}
