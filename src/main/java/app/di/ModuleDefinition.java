/*
 * Fills module objects with dependency definitions. Six constants each carry an index, and l,
 * which AppModules calls, casts its argument and hands it to install, which switches on that
 * index. Index 0 registers SessionManager, and index 1 registers ApiClient, AuthSession and
 * AccountRepository; all of these are built with the constant 1. Index 2 registers a long list of
 * view models and related types, index 3 DeviceRepository, index 4 LoginViewModel and any other
 * index RetryViewModel; these are built with 2, and each is followed by a5.a_2.k. Factories come
 * from DefinitionFactory for indexes 0–3 and from ViewModelFactory for 4 and above.
 */
package app.di;

import a9.l_2;
import a9.v_2;
import a9.w_2;

import session.SessionManager;

import api.ApiClient;

import auth.AuthSession;

import app.vending.AccountRepository;

import app.onboarding.LoginViewModel;

import home.HomeViewModel;

import app.search.VendingMapViewModel;

import app.transactions.TransactionsViewModel;

import app.zenmero.ZenmeRoViewModel;

import app.favourite.FavouritesViewModel;

import service.ServiceViewModel;

import app.vending.jobs.ZenmeRoConnectViewModel;

import app.machine.MachineDetailsViewModel;

import settings.SettingsViewModel;

import app.account.language.AccountEditViewModel;

import app.account.delete.WebViewModel;

import app.zenmero.qr.QrScanViewModel;

import app.webview.HeaderViewModel;

import history.HistoryViewModel;

import app.topup.TopUpSelectPaymentViewModel;

import help.HelpViewModel;

import app.payments.TransactionDetails;

import wallet.TopUpViewModel;

import orders.TransactionTask;

import paymentsettings.PaymentSettingsViewModel;

import app.payment.PaymentTokenEditor;

import companies.CompaniesViewModel;

import company.CompanyDetailsState;

import adapters.VouchersViewModel;

import app.belnonor.details.VoucherDetailsViewModel;

import device.DeviceRepository;

import splash.RetryViewModel;

public final class ModuleDefinition extends l_2 implements z8.b_2 {
    /**
     * Each constant selects one install branch through its index: appModule 0, dataModule 1,
     * uiModule 2, storageModule 3, networkModule 4 and domainModule 5.
     */
    public static final ModuleDefinition appModule;
    public static final ModuleDefinition dataModule;
    public static final ModuleDefinition uiModule;
    public static final ModuleDefinition storageModule;
    public static final ModuleDefinition networkModule;
    public static final ModuleDefinition domainModule;
    /**
     * index is final and is set only by the constructor. It alone decides which install branch
     * runs, and every value outside 0–4 falls to the default branch.
     */
    public final int index;

    static {
        // Created in index order during class initialization; AppModules reads these fields, which
        // triggers this block before any install runs.
        appModule = new ModuleDefinition(0);
        dataModule = new ModuleDefinition(1);
        uiModule = new ModuleDefinition(2);
        storageModule = new ModuleDefinition(3);
        networkModule = new ModuleDefinition(4);
        domainModule = new ModuleDefinition(5);
    }

    public ModuleDefinition(int index) {
        // The 1 goes unchanged to the l_2 constructor; ViewModelFactory passes 2 instead.
        super(1);
        this.index = index;
    }

    // Registers the definitions that belong to the module selected by index.
    public final void install(je.a_2 module) {
        // Every branch ends in return, so each call adds exactly one branch's definitions. Calling
        // install again with the same module object calls me.c_2.a again for each of those
        // definitions.
        switch (index) {
            case 0:
                {
                    // Each branch first passes module to v5.f_2.i with a label, so that check runs
                    // before module.a is read or anything is registered.
                    v5.f_2.i(module, "$this$module");
                    // A single registration has four parts: the factory, the scope from module.a,
                    // a fresh options object from module.a(false), and the class literal passed
                    // through v_2.a.b. These go into a ge.b_2 built with 1, and me.c_2.a then adds
                    // it to the scope.
                    DefinitionFactory sessionManagerFactory = DefinitionFactory.sessionManager;
                    me.c_2 scope = module.a;
                    ge.c_2 options = module.a(false);
                    // Unlike branches 2 to 5, this branch never passes its definition to a5.a_2.k,
                    // and its ge.b_2 is built with 1 instead of 2.
                    me.c_2.a(scope, new ge.b_2(scope, v_2.a.b(SessionManager.class), sessionManagerFactory, 1, options));
                    return;
                }
            case 1:
                {
                    v5.f_2.i(module, "$this$module");
                    DefinitionFactory apiClientFactory = DefinitionFactory.apiClient;
                    me.c_2 apiClientScope = module.a;
                    ge.c_2 apiClientOptions = module.a(false);
                    // reflection keeps the value of v_2.a from its first read, and the later
                    // definitions in this branch reuse it instead of reading v_2.a again.
                    w_2 reflection;
                    me.c_2.a(apiClientScope, new ge.b_2(apiClientScope, (reflection = v_2.a).b(ApiClient.class), apiClientFactory, 1, apiClientOptions));
                    // Each definition reads module.a and calls module.a(false) again, so
                    // AuthSession gets its own options object rather than sharing ApiClient's.
                    DefinitionFactory authSessionFactory = DefinitionFactory.authSession;
                    me.c_2 authSessionScope = module.a;
                    ge.c_2 authSessionOptions = module.a(false);
                    me.c_2.a(authSessionScope, new ge.b_2(authSessionScope, reflection.b(AuthSession.class), authSessionFactory, 1, authSessionOptions));
                    // AccountRepository is registered in this branch. ViewModelFactory looks it up
                    // through scope.a whenever it builds LoginViewModel or RetryViewModel.
                    DefinitionFactory accountRepositoryFactory = DefinitionFactory.accountRepository;
                    me.c_2 accountRepositoryScope = module.a;
                    ge.c_2 accountRepositoryOptions = module.a(false);
                    // This is the last of three definitions in this branch, and all three use
                    // constant 1 with no a5.a_2.k call, the same as SessionManager in branch 0.
                    me.c_2.a(accountRepositoryScope, new ge.b_2(accountRepositoryScope, reflection.b(AccountRepository.class), accountRepositoryFactory, 1, accountRepositoryOptions));
                    return;
                }
            case 2:
                {
                    // This branch makes 25 definitions. Each one follows the same steps: build a
                    // ge.b_2 with constant 2, add it with me.c_2.a, then pass that same object to
                    // a5.a_2.k.
                    v5.f_2.i(module, "$this$module");
                    DefinitionFactory homeFactory = DefinitionFactory.homeViewModel;
                    me.c_2 homeScope = module.a;
                    ge.c_2 homeOptions = module.a(false);
                    // reflection is read from v_2.a once, in the first definition, and reused by
                    // the other 24 class lookups below.
                    w_2 reflection;
                    // The definition is held in a local variable so that a5.a_2.k receives the
                    // exact object that was just added to the scope.
                    ge.b_2 homeDefinition = new ge.b_2(homeScope, (reflection = v_2.a).b(HomeViewModel.class), homeFactory, 2, homeOptions);
                    me.c_2.a(homeScope, homeDefinition);
                    // Every definition built with constant 2 in install is first added with
                    // me.c_2.a and only then passed to a5.a_2.k; new entries here follow the same
                    // order.
                    a5.a_2.k(homeDefinition);
                    // Each entry pairs one DefinitionFactory field with one class literal, so
                    // adding a type to this branch also needs a matching DefinitionFactory
                    // constant.
                    DefinitionFactory vendingMapFactory = DefinitionFactory.vendingMapViewModel;
                    me.c_2 vendingMapScope = module.a;
                    ge.c_2 vendingMapOptions = module.a(false);
                    ge.b_2 vendingMapDefinition = new ge.b_2(vendingMapScope, reflection.b(VendingMapViewModel.class), vendingMapFactory, 2, vendingMapOptions);
                    me.c_2.a(vendingMapScope, vendingMapDefinition);
                    a5.a_2.k(vendingMapDefinition);
                    // Scope and options are read again for each entry, as in branch 1, so no two
                    // definitions share an options object.
                    DefinitionFactory transactionsFactory = DefinitionFactory.transactionsViewModel;
                    me.c_2 transactionsScope = module.a;
                    ge.c_2 transactionsOptions = module.a(false);
                    ge.b_2 transactionsDefinition = new ge.b_2(transactionsScope, reflection.b(TransactionsViewModel.class), transactionsFactory, 2, transactionsOptions);
                    me.c_2.a(transactionsScope, transactionsDefinition);
                    a5.a_2.k(transactionsDefinition);
                    DefinitionFactory zenmeRoFactory = DefinitionFactory.zenmeRoViewModel;
                    me.c_2 zenmeRoScope = module.a;
                    ge.c_2 zenmeRoOptions = module.a(false);
                    ge.b_2 zenmeRoDefinition = new ge.b_2(zenmeRoScope, reflection.b(ZenmeRoViewModel.class), zenmeRoFactory, 2, zenmeRoOptions);
                    me.c_2.a(zenmeRoScope, zenmeRoDefinition);
                    a5.a_2.k(zenmeRoDefinition);
                    DefinitionFactory favouritesFactory = DefinitionFactory.favouritesViewModel;
                    me.c_2 favouritesScope = module.a;
                    ge.c_2 favouritesOptions = module.a(false);
                    ge.b_2 favouritesDefinition = new ge.b_2(favouritesScope, reflection.b(FavouritesViewModel.class), favouritesFactory, 2, favouritesOptions);
                    me.c_2.a(favouritesScope, favouritesDefinition);
                    a5.a_2.k(favouritesDefinition);
                    DefinitionFactory serviceFactory = DefinitionFactory.serviceViewModel;
                    me.c_2 serviceScope = module.a;
                    ge.c_2 serviceOptions = module.a(false);
                    ge.b_2 serviceDefinition = new ge.b_2(serviceScope, reflection.b(ServiceViewModel.class), serviceFactory, 2, serviceOptions);
                    me.c_2.a(serviceScope, serviceDefinition);
                    a5.a_2.k(serviceDefinition);
                    // ZenmeRoConnectViewModel is registered here next to ZenmeRoViewModel, each
                    // with its own DefinitionFactory constant.
                    DefinitionFactory zenmeRoConnectFactory = DefinitionFactory.zenmeRoConnectViewModel;
                    me.c_2 zenmeRoConnectScope = module.a;
                    ge.c_2 zenmeRoConnectOptions = module.a(false);
                    ge.b_2 zenmeRoConnectDefinition = new ge.b_2(zenmeRoConnectScope, reflection.b(ZenmeRoConnectViewModel.class), zenmeRoConnectFactory, 2, zenmeRoConnectOptions);
                    me.c_2.a(zenmeRoConnectScope, zenmeRoConnectDefinition);
                    a5.a_2.k(zenmeRoConnectDefinition);
                    DefinitionFactory machineDetailsFactory = DefinitionFactory.machineDetailsViewModel;
                    me.c_2 machineDetailsScope = module.a;
                    ge.c_2 machineDetailsOptions = module.a(false);
                    ge.b_2 machineDetailsDefinition = new ge.b_2(machineDetailsScope, reflection.b(MachineDetailsViewModel.class), machineDetailsFactory, 2, machineDetailsOptions);
                    me.c_2.a(machineDetailsScope, machineDetailsDefinition);
                    a5.a_2.k(machineDetailsDefinition);
                    DefinitionFactory settingsFactory = DefinitionFactory.settingsViewModel;
                    me.c_2 settingsScope = module.a;
                    ge.c_2 settingsOptions = module.a(false);
                    ge.b_2 settingsDefinition = new ge.b_2(settingsScope, reflection.b(SettingsViewModel.class), settingsFactory, 2, settingsOptions);
                    me.c_2.a(settingsScope, settingsDefinition);
                    a5.a_2.k(settingsDefinition);
                    DefinitionFactory accountEditFactory = DefinitionFactory.accountEditViewModel;
                    me.c_2 accountEditScope = module.a;
                    ge.c_2 accountEditOptions = module.a(false);
                    ge.b_2 accountEditDefinition = new ge.b_2(accountEditScope, reflection.b(AccountEditViewModel.class), accountEditFactory, 2, accountEditOptions);
                    me.c_2.a(accountEditScope, accountEditDefinition);
                    a5.a_2.k(accountEditDefinition);
                    DefinitionFactory webViewFactory = DefinitionFactory.webViewModel;
                    me.c_2 webViewScope = module.a;
                    ge.c_2 webViewOptions = module.a(false);
                    ge.b_2 webViewDefinition = new ge.b_2(webViewScope, reflection.b(WebViewModel.class), webViewFactory, 2, webViewOptions);
                    me.c_2.a(webViewScope, webViewDefinition);
                    a5.a_2.k(webViewDefinition);
                    // QrScanViewModel, HeaderViewModel and HistoryViewModel come from three
                    // different packages, but all are registered into this same module.
                    DefinitionFactory qrScanFactory = DefinitionFactory.qrScanViewModel;
                    me.c_2 qrScanScope = module.a;
                    ge.c_2 qrScanOptions = module.a(false);
                    ge.b_2 qrScanDefinition = new ge.b_2(qrScanScope, reflection.b(QrScanViewModel.class), qrScanFactory, 2, qrScanOptions);
                    me.c_2.a(qrScanScope, qrScanDefinition);
                    a5.a_2.k(qrScanDefinition);
                    DefinitionFactory headerFactory = DefinitionFactory.headerViewModel;
                    me.c_2 headerScope = module.a;
                    ge.c_2 headerOptions = module.a(false);
                    ge.b_2 headerDefinition = new ge.b_2(headerScope, reflection.b(HeaderViewModel.class), headerFactory, 2, headerOptions);
                    me.c_2.a(headerScope, headerDefinition);
                    a5.a_2.k(headerDefinition);
                    DefinitionFactory historyFactory = DefinitionFactory.historyViewModel;
                    me.c_2 historyScope = module.a;
                    ge.c_2 historyOptions = module.a(false);
                    ge.b_2 historyDefinition = new ge.b_2(historyScope, reflection.b(HistoryViewModel.class), historyFactory, 2, historyOptions);
                    me.c_2.a(historyScope, historyDefinition);
                    a5.a_2.k(historyDefinition);
                    DefinitionFactory topUpSelectPaymentFactory = DefinitionFactory.topUpSelectPaymentViewModel;
                    me.c_2 topUpSelectPaymentScope = module.a;
                    ge.c_2 topUpSelectPaymentOptions = module.a(false);
                    ge.b_2 topUpSelectPaymentDefinition = new ge.b_2(topUpSelectPaymentScope, reflection.b(TopUpSelectPaymentViewModel.class), topUpSelectPaymentFactory, 2, topUpSelectPaymentOptions);
                    me.c_2.a(topUpSelectPaymentScope, topUpSelectPaymentDefinition);
                    a5.a_2.k(topUpSelectPaymentDefinition);
                    DefinitionFactory helpFactory = DefinitionFactory.helpViewModel;
                    me.c_2 helpScope = module.a;
                    ge.c_2 helpOptions = module.a(false);
                    ge.b_2 helpDefinition = new ge.b_2(helpScope, reflection.b(HelpViewModel.class), helpFactory, 2, helpOptions);
                    me.c_2.a(helpScope, helpDefinition);
                    a5.a_2.k(helpDefinition);
                    // TransactionDetails, TransactionTask, PaymentTokenEditor and
                    // CompanyDetailsState are registered exactly like the view models around them,
                    // with constant 2 and the a5.a_2.k call.
                    DefinitionFactory transactionDetailsFactory = DefinitionFactory.transactionDetails;
                    me.c_2 transactionDetailsScope = module.a;
                    ge.c_2 transactionDetailsOptions = module.a(false);
                    ge.b_2 transactionDetailsDefinition = new ge.b_2(transactionDetailsScope, reflection.b(TransactionDetails.class), transactionDetailsFactory, 2, transactionDetailsOptions);
                    me.c_2.a(transactionDetailsScope, transactionDetailsDefinition);
                    a5.a_2.k(transactionDetailsDefinition);
                    DefinitionFactory topUpFactory = DefinitionFactory.topUpViewModel;
                    me.c_2 topUpScope = module.a;
                    ge.c_2 topUpOptions = module.a(false);
                    ge.b_2 topUpDefinition = new ge.b_2(topUpScope, reflection.b(TopUpViewModel.class), topUpFactory, 2, topUpOptions);
                    me.c_2.a(topUpScope, topUpDefinition);
                    a5.a_2.k(topUpDefinition);
                    DefinitionFactory transactionTaskFactory = DefinitionFactory.transactionTask;
                    me.c_2 transactionTaskScope = module.a;
                    ge.c_2 transactionTaskOptions = module.a(false);
                    ge.b_2 transactionTaskDefinition = new ge.b_2(transactionTaskScope, reflection.b(TransactionTask.class), transactionTaskFactory, 2, transactionTaskOptions);
                    me.c_2.a(transactionTaskScope, transactionTaskDefinition);
                    a5.a_2.k(transactionTaskDefinition);
                    DefinitionFactory paymentSettingsFactory = DefinitionFactory.paymentSettingsViewModel;
                    me.c_2 paymentSettingsScope = module.a;
                    ge.c_2 paymentSettingsOptions = module.a(false);
                    ge.b_2 paymentSettingsDefinition = new ge.b_2(paymentSettingsScope, reflection.b(PaymentSettingsViewModel.class), paymentSettingsFactory, 2, paymentSettingsOptions);
                    me.c_2.a(paymentSettingsScope, paymentSettingsDefinition);
                    a5.a_2.k(paymentSettingsDefinition);
                    DefinitionFactory paymentTokenFactory = DefinitionFactory.paymentTokenEditor;
                    me.c_2 paymentTokenScope = module.a;
                    ge.c_2 paymentTokenOptions = module.a(false);
                    ge.b_2 paymentTokenDefinition = new ge.b_2(paymentTokenScope, reflection.b(PaymentTokenEditor.class), paymentTokenFactory, 2, paymentTokenOptions);
                    me.c_2.a(paymentTokenScope, paymentTokenDefinition);
                    a5.a_2.k(paymentTokenDefinition);
                    // CompaniesViewModel and CompanyDetailsState are separate definitions, each
                    // built by its own factory.
                    DefinitionFactory companiesFactory = DefinitionFactory.companiesViewModel;
                    me.c_2 companiesScope = module.a;
                    ge.c_2 companiesOptions = module.a(false);
                    ge.b_2 companiesDefinition = new ge.b_2(companiesScope, reflection.b(CompaniesViewModel.class), companiesFactory, 2, companiesOptions);
                    me.c_2.a(companiesScope, companiesDefinition);
                    a5.a_2.k(companiesDefinition);
                    DefinitionFactory companyDetailsFactory = DefinitionFactory.companyDetailsState;
                    me.c_2 companyDetailsScope = module.a;
                    ge.c_2 companyDetailsOptions = module.a(false);
                    ge.b_2 companyDetailsDefinition = new ge.b_2(companyDetailsScope, reflection.b(CompanyDetailsState.class), companyDetailsFactory, 2, companyDetailsOptions);
                    me.c_2.a(companyDetailsScope, companyDetailsDefinition);
                    a5.a_2.k(companyDetailsDefinition);
                    DefinitionFactory vouchersFactory = DefinitionFactory.vouchersViewModel;
                    me.c_2 vouchersScope = module.a;
                    ge.c_2 vouchersOptions = module.a(false);
                    ge.b_2 vouchersDefinition = new ge.b_2(vouchersScope, reflection.b(VouchersViewModel.class), vouchersFactory, 2, vouchersOptions);
                    me.c_2.a(vouchersScope, vouchersDefinition);
                    a5.a_2.k(vouchersDefinition);
                    // VoucherDetailsViewModel is the last entry; the return that follows ends the
                    // branch, so nothing from the other branches is added.
                    DefinitionFactory voucherDetailsFactory = DefinitionFactory.voucherDetailsViewModel;
                    me.c_2 voucherDetailsScope = module.a;
                    ge.c_2 voucherDetailsOptions = module.a(false);
                    ge.b_2 voucherDetailsDefinition = new ge.b_2(voucherDetailsScope, reflection.b(VoucherDetailsViewModel.class), voucherDetailsFactory, 2, voucherDetailsOptions);
                    me.c_2.a(voucherDetailsScope, voucherDetailsDefinition);
                    a5.a_2.k(voucherDetailsDefinition);
                    return;
                }
            case 3:
                {
                    // This branch makes one definition, for DeviceRepository. Unlike the
                    // repositories in branch 1, it is built with constant 2 and passed to
                    // a5.a_2.k.
                    v5.f_2.i(module, "$this$module");
                    DefinitionFactory deviceRepositoryFactory = DefinitionFactory.deviceRepository;
                    me.c_2 scope = module.a;
                    ge.c_2 options = module.a(false);
                    // Reads v_2.a directly, since this branch has only one class to look up.
                    ge.b_2 definition = new ge.b_2(scope, v_2.a.b(DeviceRepository.class), deviceRepositoryFactory, 2, options);
                    me.c_2.a(scope, definition);
                    a5.a_2.k(definition);
                    return;
                }
            case 4:
                {
                    v5.f_2.i(module, "$this$module");
                    // The factory here is ViewModelFactory.userViewModelFactory, whose j returns a
                    // LoginViewModel, the same class given as the literal below.
                    ViewModelFactory viewModelFactory = ViewModelFactory.userViewModelFactory;
                    me.c_2 scope = module.a;
                    ge.c_2 options = module.a(false);
                    ge.b_2 definition = new ge.b_2(scope, v_2.a.b(LoginViewModel.class), viewModelFactory, 2, options);
                    me.c_2.a(scope, definition);
                    a5.a_2.k(definition);
                    return;
                }
            default:
                {
                    v5.f_2.i(module, "$this$module");
                    // This branch is reached by domainModule (index 5) and by any index outside
                    // 0–4. homeViewModelFactory's j returns a RetryViewModel, the same class
                    // registered here.
                    ViewModelFactory viewModelFactory = ViewModelFactory.homeViewModelFactory;
                    me.c_2 scope = module.a;
                    ge.c_2 options = module.a(false);
                    ge.b_2 definition = new ge.b_2(scope, v_2.a.b(RetryViewModel.class), viewModelFactory, 2, options);
                    me.c_2.a(scope, definition);
                    a5.a_2.k(definition);
                    return;
                }
        }
    }

    @Override
    public final Object l(Object module) {
        // The same o8.q_2.a value is returned on every path.
        o8.q_2 unit = o8.q_2.a;
        // Every branch makes the same call; the choice by index is made inside install.
        switch (index) {
            case 0:
                // The cast throws ClassCastException if module is not a je.a_2, before install
                // runs.
                install((je.a_2) module);
                return unit;
            case 1:
                install((je.a_2) module);
                return unit;
            case 2:
                install((je.a_2) module);
                return unit;
            case 3:
                install((je.a_2) module);
                return unit;
            case 4:
                install((je.a_2) module);
                return unit;
            default:
                install((je.a_2) module);
                return unit;
        }
    }
}
