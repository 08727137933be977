/*
 * Supplies the build functions for dependency-injection definitions: each static constant is one
 * instance with a fixed id, and invoke switches on that id to construct one object from the
 * injection scope passed first and the parameter list passed second. Ids 0 to 3 build a context
 * helper, an API client, a remote data source and an account repository, each later one resolving
 * earlier ones from the scope by class reference. The remaining ids build screen models, which
 * read caller-supplied values from the parameter list by position and resolve AccountRepository,
 * and in some cases ContextHelper, from the same scope. Those lookups only succeed once the
 * earlier definitions are available in the scope.
 */
package app.di;

import app.account.language.AccountEditViewModel;

import api.ApiClient;
import api.ApiClientOptions;

import companies.CompaniesViewModel;

import companydetails.CompanyDetailsState;

import context.ContextProvider;

import dashboard.DashboardViewModel;

import app.favourite.FavouritesViewModel;

import functions.BinaryFunction;

import helpers.ContextHelper;

import injection.InjectionScope;

import intro.IntroViewModel;

import app.machine.MachineDetailsViewModel;

import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$BookedVoucher;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$Voucher;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import overview.OverviewViewModel;

import params.InjectionParams;

import app.model.PaymentMethod;

import app.zenmero.qr.QrScanViewModel;

import reflection.ClassReferenceFactory;
import reflection.LambdaBase;
import reflection.ReflectionHolder;

import app.vending.AccountRepository;

import service.ServiceViewModel;

import settings.SettingsViewModel;

import app.zenmero.ZenmeRoViewModel;

import app.vending.jobs.ZenmeRoConnectViewModel;

import source.RemoteDataSource;
import source.RemoteDataSourceImpl;

import topup.TopUpViewModel;

import topuppayment.TopUpPaymentViewModel;

import app.topup.TopUpSelectPaymentViewModel;

import app.payments.TransactionDetails;

import app.transactions.OrderTransaction;
import app.transactions.TopUpTransactionItem;
import app.transactions.TransactionsViewModel;
import app.transactions.WalletTransactionItem;

import v5.Intrinsics;

import app.search.VendingMapViewModel;

import app.belnonor.details.VoucherDetailsViewModel;

import adapters.VouchersViewModel;

import wallet.WalletViewModel;

import orders.TransactionTask;

import webpage.WebPageViewModel;

import welcome.WelcomeViewModel;

/**
 * One class stands in for every two-argument definition; instances differ only by id.
 */
public final class DefinitionFactory extends LambdaBase implements BinaryFunction {
    /**
     * Ids run 0 to 29 without gaps or repeats, in the same order as the switch cases in invoke;
     * ids 0 to 3 are checked with the "$this$single" label and all the others with
     * "$this$viewModel".
     */
    public static final DefinitionFactory CONTEXT_HELPER = new DefinitionFactory(0);
    public static final DefinitionFactory API_CLIENT = new DefinitionFactory(1);
    public static final DefinitionFactory REMOTE_DATA_SOURCE = new DefinitionFactory(2);
    public static final DefinitionFactory ACCOUNT_REPOSITORY = new DefinitionFactory(3);
    public static final DefinitionFactory ACCOUNT_EDIT = new DefinitionFactory(4);
    public static final DefinitionFactory OVERVIEW = new DefinitionFactory(5);
    public static final DefinitionFactory QR_SCAN = new DefinitionFactory(6);
    public static final DefinitionFactory WEB_PAGE = new DefinitionFactory(7);
    public static final DefinitionFactory WALLET = new DefinitionFactory(8);
    public static final DefinitionFactory TOP_UP_SELECT_PAYMENT = new DefinitionFactory(9);
    public static final DefinitionFactory TOP_UP_PAYMENT = new DefinitionFactory(10);
    public static final DefinitionFactory TRANSACTION_DETAILS = new DefinitionFactory(11);
    public static final DefinitionFactory TOP_UP = new DefinitionFactory(12);
    public static final DefinitionFactory TRANSACTION_TASK = new DefinitionFactory(13);
    public static final DefinitionFactory INTRO = new DefinitionFactory(14);
    public static final DefinitionFactory DASHBOARD = new DefinitionFactory(15);
    public static final DefinitionFactory PAYMENT_TOKEN_EDITOR = new DefinitionFactory(16);
    public static final DefinitionFactory COMPANIES = new DefinitionFactory(17);
    public static final DefinitionFactory COMPANY_DETAILS = new DefinitionFactory(18);
    public static final DefinitionFactory VOUCHERS = new DefinitionFactory(19);
    public static final DefinitionFactory VOUCHER_DETAILS = new DefinitionFactory(20);
    public static final DefinitionFactory VENDING_MAP = new DefinitionFactory(21);
    public static final DefinitionFactory TRANSACTIONS = new DefinitionFactory(22);
    public static final DefinitionFactory SMART_PAY = new DefinitionFactory(23);
    public static final DefinitionFactory FAVOURITES = new DefinitionFactory(24);
    public static final DefinitionFactory SERVICE = new DefinitionFactory(25);
    public static final DefinitionFactory SMART_PAY_CONNECT = new DefinitionFactory(26);
    public static final DefinitionFactory MACHINE_DETAILS = new DefinitionFactory(27);
    public static final DefinitionFactory SETTINGS = new DefinitionFactory(28);
    /**
     * Id 29 has no case of its own: the default branch builds WelcomeViewModel for it, and would
     * do the same for any id added here without a matching case.
     */
    public static final DefinitionFactory WELCOME = new DefinitionFactory(29);
    /**
     * Final and set once, so a given instance builds the same kind of object on every invoke call.
     */
    public final int id;

    public DefinitionFactory(int id) {
        // The 2 handed to the base matches the two arguments invoke takes.
        super(2);
        this.id = id;
    }

    // Builds the dependency selected by id from the given scope and parameters.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch first casts obj to InjectionScope and obj2 to InjectionParams, so arguments
        // of other types fail with ClassCastException before any check. Branches labelled "it"
        // never read the parameters, while those labelled "<name for destructuring parameter 0>"
        // read them by position, and the positions and types must match what the caller supplied.
        switch (id) {
            case 0: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Takes its context from the scope through ContextProvider and resolves no other
                // definition, so it has no ordering requirement.
                return new ContextHelper(ContextProvider.getContext(scope));
            }
            case 1: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Built from newly created default options with nothing taken from the scope, so
                // each invocation constructs a new client object.
                ApiClientOptions options = new ApiClientOptions();
                return new ApiClient(options);
            }
            case 2: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Needs both the context and an ApiClient from the scope, so the definition built
                // by id 1 must be resolvable before this one is requested; the lookup result is
                // cast to ApiClient.
                return new RemoteDataSourceImpl(ContextProvider.getContext(scope), (ApiClient) scope.get(null, ReflectionHolder.factory.classReference(ApiClient.class), null));
            }
            case 3: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The reflection factory is read once into a local and reused for both class
                // references.
                ClassReferenceFactory factory = ReflectionHolder.factory;
                // The data source is looked up under the RemoteDataSource type rather than
                // RemoteDataSourceImpl, so this depends on the scope offering it under that type;
                // both results are cast before the repository is built.
                return new AccountRepository((RemoteDataSource) scope.get(null, factory.classReference(RemoteDataSource.class), null), (ApiClient) scope.get(null, factory.classReference(ApiClient.class), null));
            }
            case 4: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must hold a UserAccount, which goes to the constructor after the
                // repository.
                UserAccount account = (UserAccount) params.elementAt(0);
                return new AccountEditViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), account);
            }
            case 5: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                // Needs only the repository; the parameter list is checked but not read.
                return new OverviewViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 6: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // The wallet from position 0 comes first in this constructor, before the
                // repository and ContextHelper, whereas WalletViewModel in case 8 takes the
                // repository first.
                Wallet wallet = (Wallet) params.elementAt(0);
                ClassReferenceFactory factory = ReflectionHolder.factory;
                return new QrScanViewModel(wallet, (AccountRepository) scope.get(null, factory.classReference(AccountRepository.class), null), (ContextHelper) scope.get(null, factory.classReference(ContextHelper.class), null));
            }
            case 7: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Both strings come straight from positions 0 and 1 with no scope lookups;
                // swapping them at the call site swaps the constructor arguments, and a non-String
                // element throws ClassCastException.
                String first = (String) params.elementAt(0);
                String second = (String) params.elementAt(1);
                return new WebPageViewModel(first, second);
            }
            case 8: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 holds the wallet, passed after the repository.
                Wallet wallet = (Wallet) params.elementAt(0);
                return new WalletViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), wallet);
            }
            case 9: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 may be any Number and is narrowed with intValue, so an Integer 5000
                // arrives as 5000 while a Long outside the int range keeps only its low 32 bits; a
                // String such as an AMOUNT_OPTIONS entry fails the Number cast and has to be
                // parsed before it is passed.
                int intValue = ((Number) params.elementAt(0)).intValue();
                Wallet wallet = (Wallet) params.elementAt(1);
                return new TopUpSelectPaymentViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), intValue, wallet);
            }
            case 10: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Three positional values are read in order: a Number narrowed to int, a Boolean
                // and a PaymentMethod, all passed after the repository.
                int intValue = ((Number) params.elementAt(0)).intValue();
                // Unboxing into a primitive throws NullPointerException if position 1 is null.
                boolean booleanValue = (Boolean) params.elementAt(1);
                PaymentMethod paymentMethod = (PaymentMethod) params.elementAt(2);
                return new TopUpPaymentViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), intValue, booleanValue, paymentMethod);
            }
            case 11: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must be a TopUpTransactionItem; here the item comes before the
                // repository in the constructor.
                TopUpTransactionItem item = (TopUpTransactionItem) params.elementAt(0);
                return new TransactionDetails(item, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 12: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must be an OrderTransaction, passed ahead of the repository.
                OrderTransaction transaction = (OrderTransaction) params.elementAt(0);
                return new TopUpViewModel(transaction, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 13: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must be a WalletTransactionItem, passed ahead of the repository.
                WalletTransactionItem item = (WalletTransactionItem) params.elementAt(0);
                return new TransactionTask(item, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 14: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                // Apart from the default branch, this is the only model built with no arguments
                // and no scope lookups.
                return new IntroViewModel();
            }
            case 15: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                // Needs only the repository from the scope.
                return new DashboardViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 16: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must be a PaymentToken, passed after the repository.
                PaymentToken token = (PaymentToken) params.elementAt(0);
                return new PaymentTokenEditor((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), token);
            }
            case 17: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new CompaniesViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 18: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 must be a Company; CompanyDetailsState takes the repository first and
                // the company second.
                Company company = (Company) params.elementAt(0);
                return new CompanyDetailsState((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null), company);
            }
            case 19: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new VouchersViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 20: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Positions 0 and 1 hold the voucher and the booked voucher in that order, and
                // both go before the repository; supplying them swapped throws ClassCastException
                // on the first cast.
                VoucherModel$Voucher voucher = (VoucherModel$Voucher) params.elementAt(0);
                VoucherModel$BookedVoucher bookedVoucher = (VoucherModel$BookedVoucher) params.elementAt(1);
                return new VoucherDetailsViewModel(voucher, bookedVoucher, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 21: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                // Like cases 6, 23 and 25, this resolves both the repository and the ContextHelper
                // built by case 0, so both must be available in the scope.
                ClassReferenceFactory factory = ReflectionHolder.factory;
                return new VendingMapViewModel((AccountRepository) scope.get(null, factory.classReference(AccountRepository.class), null), (ContextHelper) scope.get(null, factory.classReference(ContextHelper.class), null));
            }
            case 22: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new TransactionsViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 23: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                // Same two lookups as case 21, feeding a different model.
                ClassReferenceFactory factory = ReflectionHolder.factory;
                return new ZenmeRoViewModel((AccountRepository) scope.get(null, factory.classReference(AccountRepository.class), null), (ContextHelper) scope.get(null, factory.classReference(ContextHelper.class), null));
            }
            case 24: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new FavouritesViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 25: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Four strings are read from positions 0 to 3 and passed in that same order after
                // the repository and ContextHelper.
                String first = (String) params.elementAt(0);
                String second = (String) params.elementAt(1);
                String third = (String) params.elementAt(2);
                String fourth = (String) params.elementAt(3);
                ClassReferenceFactory factory = ReflectionHolder.factory;
                return new ServiceViewModel((AccountRepository) scope.get(null, factory.classReference(AccountRepository.class), null), (ContextHelper) scope.get(null, factory.classReference(ContextHelper.class), null), first, second, third, fourth);
            }
            case 26: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 holds the vending machine and position 1 the wallet, and both go
                // before the repository.
                VendingMachine machine = (VendingMachine) params.elementAt(0);
                Wallet wallet = (Wallet) params.elementAt(1);
                return new ZenmeRoConnectViewModel(machine, wallet, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 27: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
                // Position 0 holds the vending machine, the same first value case 26 expects, but
                // no wallet is read.
                VendingMachine machine = (VendingMachine) params.elementAt(0);
                return new MachineDetailsViewModel(machine, (AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            case 28: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new SettingsViewModel((AccountRepository) scope.get(null, ReflectionHolder.factory.classReference(AccountRepository.class), null));
            }
            // Reached for id 29 and for any id not listed above; it uses no arguments and no scope
            // lookups.
            default: {
                InjectionScope scope = (InjectionScope) obj;
                InjectionParams params = (InjectionParams) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new WelcomeViewModel();
            }
        }
    }
}
