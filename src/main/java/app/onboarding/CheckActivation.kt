package app.onboarding

/**
 * The activation check of the verify page: logs in with the page's e-mail and password once the
 * account is activated; until then PasswordLogin runs this check again after 10 seconds.
 */
class CheckActivation(val viewModel: LoginViewModel) : OnboardingAction {
    override suspend fun run() = PasswordLogin(viewModel).run()
}
