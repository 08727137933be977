package nz.co.jalrabex.coffeeandco.splash

import app.vending.AccountRepository
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import source.RemoteDataSource
import testing.AppTest

/** Session upkeep under the start's calls: stored tokens reused, renewed near expiry and after a 401. */
class SessionTest : AppTest() {

    private val store get() = GlobalContext.get().get<RemoteDataSource>()

    /** Starts the app and waits for its calls (the machine update in the background too); returns the access token. */
    private fun startAndSettle(): String {
        val repository = GlobalContext.get().get<AccountRepository>()
        repository.expiryDate = null
        assertEquals(MainHostActivity::class.java, startApp().javaClass)
        waitUntil { repository.expiryDate != null }
        return store.getRefreshToken()!!
    }

    @Test
    fun tokensAreReusedUntilNearExpiryThenRenewed() {
        logIn()
        val first = startAndSettle()
        assertEquals(first, startAndSettle())
        store.saveAuthToken(AuthToken(null, first, store.getRenewToken(), System.currentTimeMillis() + 60 * 60 * 1000))
        assertNotEquals(first, startAndSettle())
    }

    @Test
    fun endedSessionLogsInAgain() {
        val email = logIn()
        val first = startAndSettle()
        server.expireSessions(email)
        assertNotEquals(first, startAndSettle())
    }
}
