package app.vending

import logging.Analytics

/**
 * Updates all the required information and logs how long it took.
 */
suspend fun UpdateRequiredInfoTimedContinuation(
    repository: AccountRepository,
) {
    val start = System.currentTimeMillis()

    // The result is dropped, and an exception here propagates and skips the timing log.
    repository.updateRequiredInfo { }

    val end = System.currentTimeMillis()

    Analytics.logInfo("Time to update required info wrapper " + (end - start))
}
