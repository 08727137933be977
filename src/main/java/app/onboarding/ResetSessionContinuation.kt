package app.onboarding

private suspend fun LoginViewModel.resetSession() {
    try {
        repository.updateRequiredInfo(callback { callback ->
            callback(OnboardingState.Finished)
        })
    } catch (ex: Throwable) {
        stopLoading()
        ex.trackException()
        // The failure is posted with 0 instead of a string resource.
        postEvent(Event.Failure(0, ex))
    }
}
