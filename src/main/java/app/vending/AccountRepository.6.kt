package app.vending

import app.remote.api.CoffeeApi
import auth.AuthSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel
import observable.ObservableValue
import push.PushService
import retrofit2.HttpException
import state.LoginState
import wrapper.AccountWrapper

class AccountRepository(
    private val sessionManager: AuthSession,
    private val pushService: PushService,
    private val api: CoffeeApi,
    private val secondaryApi: CoffeeApi,
) : AuthSession {
    companion object {
        val mutex = Mutex()
    }

    var lastUpdated: Date? = null
    val accountState = ObservableValue<Any?>(null)
    val favourites = ObservableValue<List<VendingMachineFavourite>>(null)
    val accountPreferences = ObservableValue<List<Pair<VendingMachineFavourite, VendingMachine>>>(null)
    val bookedVouchers = ObservableValue<Any?>(null)
    val paymentTokens = ObservableValue<Any?>(null)
    val loyaltyCard = ObservableValue<AccountWrapper<LoyaltyCard?>>(null)
    val paymentProviders = ObservableValue<Any?>(null)
    val loginState = ObservableValue<Any?>(null)
    val userAccount = ObservableValue<Any?>(null)
    val orderState = ObservableValue<Any?>(null)
    val vendingMachines = ObservableValue<List<VendingMachine>>(null)
    val selectedMachine = ObservableValue<Any?>(null)
    val vouchers = ObservableValue<Any?>(null)
    val deliveredOrders = ObservableValue<List<*>>(null)

    suspend fun updateAccount(account: UserAccount): UserAccount {
        val response = api.updateAccount(fetchXsrfToken(), accessToken(), account)
        if (!response.isSuccessful) {
            // This throws before refreshing, so a failed update leaves the cached account
            // unchanged.
            throw HttpException(response)
        }
        val updated = refreshAccount()
        // The loyalty card reload runs in the background so it does not delay the return, and its
        // failures never reach the caller.
        GlobalScope.launch {
            loadLoyaltyCard()
        }
        return updated
    }

    override val flow: LoginState get() = sessionManager.flow

    suspend fun updateFavourite(favourite: VendingMachineFavourite): VendingMachineFavourite {
        val updated = api.updateFavourite(fetchXsrfToken(), accessToken(), favourite)
        // The cached machine is patched straight away so it shows the new favourite before
        // loadFavourites finishes.
        vendingMachines.value?.firstOrNull { it.machineLookupNumber == favourite.machineId }?.favourite = updated
        loadFavourites()
        return updated
    }

    override fun refresh() {
        sessionManager.refresh()
    }

    fun buildWidgetModels(): List<Pair<VendingMachineFavourite, VendingMachine>> {
        val favourites = favourites.value!!
        val vendingMachines = vendingMachines.value

        // Favourites whose machine is not in the loaded list are dropped. Both lists must already
        // be loaded or the `!!` throws, though the machine list is only read when there is at
        // least one favourite.
        val widgetModels = favourites.mapNotNull { fav ->
            vendingMachines!!.firstOrNull { it.machineLookupNumber == fav.machineId }?.let { machine ->
                machine.favourite = fav // set favourites on machine
                fav to machine
            }
        }

        accountPreferences.value = widgetModels

        // Only machines flagged showInWidget are sent to the widget, while accountPreferences
        // keeps every matched pair.
        sessionManager.updateWidgetMachines(widgetModels.filter { (_, machine) ->
            machine.showInWidget
        }.map { (fav, machine) ->
            val title = when (fav.customName.ifBlank{ null }) {
                null -> machine.displayName
                else -> fav.customName
            }

            WidgetVendingMachineModel(
                id = machine.machineLookupNumber,
                title = title,
                address = machine.displayAddressEnglish
            )
        })

        return widgetModels
    }

    override fun reset() {
        sessionManager.reset()
    }

    suspend fun loadLoyaltyCard(): LoyaltyCard {
        val response = api.getLoyaltyCard(fetchXsrfToken(), accessToken())
        // A 404 means the account has no loyalty card yet, so one is created instead. Any other
        // failed status or an empty body throws.
        if (response.code() != 404) {
            val card = response.body()
            if (!response.isSuccessful || card == null) {
                throw HttpException(response)
            }
            loyaltyCard.value = AccountWrapper(card)
            return card
        }
        val card = createLoyaltyCard()
        loyaltyCard.value = AccountWrapper(card)
        return card
    }

    suspend fun addFavourite(machine: VendingMachine): VendingMachineFavourite {
        // New favourites are placed after the highest existing order
        var order = 0
        // The new sortOrder is one above the highest existing one, or 0 when there are no
        // favourites. For example, orders 0, 3 and 1 give 4.
        for ((fav, _) in accountPreferences.value) {
            if (fav.sortOrder >= order) {
                order = fav.sortOrder + 1
            }
        }
        val favourite = VendingMachineFavourite(
            machineId = machine.machineLookupNumber,
            customName = machine.displayName,
            sortOrder = order
        )
        val created = api.addFavourite(fetchXsrfToken(), accessToken(), favourite)
        vendingMachines.value?.firstOrNull { it.machineLookupNumber == machine.machineLookupNumber }?.favourite = created
        loadFavourites()
        return created
    }

    // Loads the orders of the last year that were paid and delivered
    suspend fun syncDeliveredOrders() {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        // The window runs from the same calendar day one year ago through today, formatted in the
        // default time zone.
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)

        val start = formatter.format(cal.time)
        val end = formatter.format(Date())

        val orders = api.getOrdersByDateAndStatus(
            fetchXsrfToken(), accessToken(), start, end,
            "PAYMENT_APPROVED", "DELIVERED"
        )

        deliveredOrders.value = orders
    }

    suspend fun fetchPaymentProviders(): List<*> {
        val providers = api.getPaymentProviders(fetchXsrfToken(), accessToken())
        Logger.debug("PAYMENT SERVICE API: Found available payment providers: $providers")
        return providers
    }
}
