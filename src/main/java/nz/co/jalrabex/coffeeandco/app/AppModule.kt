/*
 * Builds the one Koin module the app starts with. The single definitions form the data path: Moshi
 * and the app context feed RemoteDataSourceImpl, and AccountRepository takes two get() lookups,
 * each resolved by its parameter type. Each viewModel definition makes a new instance for each
 * ViewModelStoreOwner that asks for it, and resolves its get() arguments from those singletons.
 * Values in parentheses are read by position from the screen's parametersOf call and cast to the
 * declared types, so a screen must pass them in this order.
 */
package nz.co.jalrabex.coffeeandco.app

import adapters.VouchersViewModel
import app.account.delete.WebViewModel
import app.account.language.AccountEditViewModel
import app.belnonor.details.VoucherDetailsViewModel
import app.favourite.FavouritesViewModel
import app.location.LocationProvider
import app.machine.MachineDetailsViewModel
import app.model.PaymentMethod
import app.onboarding.LoginViewModel
import app.payment.PaymentTokenEditor
import app.payment.settings.SettingsPaymentViewModel
import app.payments.TransactionDetails
import app.purchase.TopUpViewModel
import app.search.VendingMapViewModel
import app.topup.TopUpSelectPaymentViewModel
import app.transactions.OrderTransaction
import app.transactions.TopUpTransactionItem
import app.transactions.TransactionsViewModel
import app.transactions.WalletTransactionItem
import app.vending.AccountRepository
import app.vending.jobs.ZenmeRoConnectViewModel
import app.webview.HeaderViewModel
import app.zenmero.ZenmeRoViewModel
import app.zenmero.qr.QrScanViewModel
import companies.CompaniesViewModel
import companydetails.CompanyDetailsState
import com.squareup.moshi.Moshi
import home.HomeViewModel
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import orders.TransactionTask
import service.ServiceViewModel
import settings.SettingsViewModel
import source.RemoteDataSource
import source.RemoteDataSourceImpl
import splash.RetryViewModel
import topup.TopUpAmountViewModel
import topuppayment.TopUpPaymentViewModel

/**
 * The app's Koin definitions, one for each entry of the DI tables in app/di (ModuleDefinition's six
 * modules with DefinitionFactory's and ViewModelFactory's bodies, written there against Koin 2.1's
 * internals). Screens pass their view model's values positionally with parametersOf.
 */
fun appModule(): Module = module {
    // appModule and dataModule
    single { LocationProvider(androidContext()) }
    // No adapters are added here; Moshi finds the adapters generated for
    // @JsonClass(generateAdapter = true) types such as AuthToken by class name.
    single { Moshi.Builder().build() }
    // Registered under the interface only, so dependents must ask for RemoteDataSource; a lookup
    // of RemoteDataSourceImpl finds no definition.
    single<RemoteDataSource> { RemoteDataSourceImpl(androidContext(), get()) }
    // One repository for the whole app: the companiesState that CompaniesViewModel observes and
    // the company removal in CompanyDetailsState go through the same object.
    single { AccountRepository(get(), get()) }

    // uiModule
    viewModel { HomeViewModel() }
    viewModel { VendingMapViewModel(get(), get()) }
    viewModel { TransactionsViewModel(get()) }
    viewModel { ZenmeRoViewModel(get(), get()) }
    viewModel { FavouritesViewModel(get()) }
    // These are four values of one type, so Koin cannot catch a swapped order: the ids land in the
    // wrong fields without an error.
    viewModel { (orderId: String?, machineId: String?, topUpId: String?, walletId: String?) ->
        ServiceViewModel(get(), get(), orderId, machineId, topUpId, walletId)
    }
    viewModel { (machine: VendingMachine, wallet: Wallet?) -> ZenmeRoConnectViewModel(machine, wallet, get()) }
    viewModel { (machine: VendingMachine) -> MachineDetailsViewModel(machine, get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { (account: UserAccount) -> AccountEditViewModel(get(), account) }
    viewModel { WebViewModel(get()) }
    viewModel { (wallet: Wallet) -> QrScanViewModel(wallet, get(), get()) }
    // HeaderViewModel sends its WebViewPageEvent from init, so the event goes out as soon as Koin
    // creates the view model.
    viewModel { (title: CharSequence, url: String) -> HeaderViewModel(title, url) }
    viewModel { (wallet: Wallet?) -> TopUpAmountViewModel(get(), wallet) }
    // amount is declared Int, so the screen has to pass an Int rather than a Long or a Double.
    viewModel { (amount: Int, wallet: Wallet) -> TopUpSelectPaymentViewModel(get(), amount, wallet) }
    viewModel { (amount: Int, saveToken: Boolean, method: PaymentMethod) -> TopUpPaymentViewModel(get(), amount, saveToken, method) }
    // Koin picks the definition by the view model class the screen asks for; the declared
    // parameter type here only casts the value it is given.
    viewModel { (transaction: TopUpTransactionItem) -> TransactionDetails(transaction, get()) }
    viewModel { (transaction: OrderTransaction) -> TopUpViewModel(transaction, get()) }
    viewModel { (transaction: WalletTransactionItem) -> TransactionTask(transaction, get()) }
    viewModel { SettingsPaymentViewModel(get()) }
    viewModel { (token: PaymentToken) -> PaymentTokenEditor(get(), token) }
    viewModel { CompaniesViewModel(get()) }
    viewModel { (company: Company) -> CompanyDetailsState(get(), company) }
    viewModel { VouchersViewModel(get()) }
    viewModel { (voucher: VoucherModel.Voucher?, booked: VoucherModel.BookedVoucher?) -> VoucherDetailsViewModel(voucher, booked, get()) }

    // networkModule and domainModule
    viewModel { LoginViewModel(get()) }
    viewModel { RetryViewModel(get()) }
}
