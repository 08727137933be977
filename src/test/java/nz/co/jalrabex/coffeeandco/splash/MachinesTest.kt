package nz.co.jalrabex.coffeeandco.splash

import app.vending.AccountRepository
import kotlinx.coroutines.runBlocking
import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import testing.AppTest
import testing.machine
import java.time.Instant
import java.util.Date

/** The machines: the bundled (empty) file, the diff-by-time update at each start (the first from the start), the saved file at the next. */
class MachinesTest : AppTest() {

    private fun names(repository: AccountRepository) =
        repository.vendingMachines.value!!.associate { it.machineLookupNumber to it.customerName }

    @Test
    fun diffAddsUpdatesAndRemovesMachines() {
        logIn()
        var repository = GlobalContext.get().get<AccountRepository>()
        assertEquals(emptyMap<String, String>(), names(repository))
        server.addMachine(machine("M1", "Coffee"))
        server.addMachine(machine("M2", "Snacks"), atMillis = Instant.parse("2021-03-01T08:00:00Z").toEpochMilli())   // changed long ago
        startApp()
        waitUntil { names(repository) == mapOf("M1" to "Coffee", "M2" to "Snacks") }

        server.addMachine(machine("M1", "Coffee corner"))
        server.removeMachine("M2")
        server.addMachine(machine("M3", "Tea"))
        // Within 30 minutes of the last update no diff is asked for.
        assertFalse(runBlocking { repository.updateVendingMachines() })
        repository.expiryDate = Date(System.currentTimeMillis() - 31 * 60 * 1000)
        startApp()
        val expected = mapOf("M1" to "Coffee corner", "M3" to "Tea")
        waitUntil { names(repository) == expected }

        // The next start of the app reads the saved machines instead of the bundled file.
        stopKoin()
        (RuntimeEnvironment.getApplication() as CoffeeAndCoApplication).onCreate()
        repository = GlobalContext.get().get()
        assertEquals(expected, names(repository))
    }
}
