package app.account.language

import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import settings.AppSettings
import kotlin.coroutines.Continuation

/**
 * Reloads the account and, if its language differs from the original account or the current locale,
 * switches to the matching supported locale, falling back to the current one.
 */
class LanguageSyncCoroutine(private val viewModel: AccountEditViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.startLoading()

        try {
            val account = viewModel.dataRepository.updateAccount(viewModel.editedAccount)

            // switch locale if the account language is different
            if (viewModel.originalAccount.langKey != account.langKey || account.langKey != AppSettings.instance().currentLocale().language) {
                Analytics.debug("Lang key is different ${account.langKey}")

                // The match needs the whole tag to equal langKey, so "en-NZ" does not match "en".
                // With no match, the current locale is set again.
                val new =
                        AppSettings.instance().supportedLocales.find {
                            Analytics.debug("language ${it.toLanguageTag()}")
                            it.toLanguageTag() == account.langKey
                        }
                                ?: AppSettings.instance().currentLocale()
                Analytics.debug("new language $new")
                AppSettings.instance().setLocale(new)
            }

            viewModel.postEvent(Flag(true))
        } catch (t: Throwable) {
            Analytics.error(t)
            viewModel.postEvent(Failure(t))
        }

        viewModel.stopLoading()
    }
}
