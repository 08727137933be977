package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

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

/**
 * Each instance stands for one module, and index alone decides which branch of install and l runs.
 * The six static instances use 0 to 5. No other field differs between them.
 */
public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition appModule;
    public static final ModuleDefinition dataModule;
    public static final ModuleDefinition uiModule;
    public static final ModuleDefinition storageModule;
    public static final ModuleDefinition networkModule;
    public static final ModuleDefinition domainModule;
    public final int index;

    static {
        // appModule 0, dataModule 1, uiModule 2, storageModule 3, networkModule 4, domainModule 5.
        // The switch keys on the number, not on the field, so changing a value here moves that
        // instance to another branch.
        appModule = new ModuleDefinition(0);
        dataModule = new ModuleDefinition(1);
        uiModule = new ModuleDefinition(2);
        storageModule = new ModuleDefinition(3);
        networkModule = new ModuleDefinition(4);
        domainModule = new ModuleDefinition(5);
    }

    public ModuleDefinition(int index) {
        // The constant passed to super is the same for all six instances.
        super(1);
        this.index = index;
    }

    // Registers the definitions that belong to the module selected by index.
    public final void install(Module module) {
        // There is no case 5. domainModule, and any index outside 0 to 4, falls to default and
        // registers RetryViewModel.
        switch (index) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // appModule registers one definition, SessionManager. As in dataModule, the
                    // definition is built with 1 and handed straight to me.c_2.a, with no a5.a_2.k
                    // call after it. The branches that pass 2 all make that call, so keep the two
                    // steps in step when moving a type between groups.
                    DefinitionFactory sessionManagerFactory = DefinitionFactory.CONTEXT_HELPER;
                    Qualifier scope = module.getRootScope();
                    Options options = module.makeOptions(false, false);
                    // The definition is keyed by the class token from v_2.a.b, so the class
                    // literal must be the type consumers look up. ViewModelFactory resolves
                    // AccountRepository by the same kind of token.
                    ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(SessionManager.class), null, sessionManagerFactory, Kind.Single, CollectionsKt.emptyList(), options, new Properties()));
                    // Every case ends in return. Without it, control would fall through into the
                    // next case and register its definitions as well.
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // dataModule registers ApiClient, AuthSession and AccountRepository.
                    // module.a(false) is called once for each of them rather than once for the
                    // group.
                    DefinitionFactory apiClientFactory = DefinitionFactory.API_CLIENT;
                    Qualifier apiClientScope = module.getRootScope();
                    Options apiClientOptions = module.makeOptions(false, false);
                                        // reflection is captured in this assignment and reused for the two lookups
                    // below, so all three tokens come from the same v_2.a.
                    ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(apiClientScope, Reflection.getOrCreateKotlinClass(ApiClient.class), null, apiClientFactory, Kind.Single, CollectionsKt.emptyList(), apiClientOptions, new Properties()));
                    DefinitionFactory authSessionFactory = DefinitionFactory.REMOTE_DATA_SOURCE;
                    Qualifier authSessionScope = module.getRootScope();
                    Options authSessionOptions = module.makeOptions(false, false);
                    ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(authSessionScope, Reflection.getOrCreateKotlinClass(AuthSession.class), null, authSessionFactory, Kind.Single, CollectionsKt.emptyList(), authSessionOptions, new Properties()));
                    DefinitionFactory accountRepositoryFactory = DefinitionFactory.ACCOUNT_REPOSITORY;
                    Qualifier accountRepositoryScope = module.getRootScope();
                    Options accountRepositoryOptions = module.makeOptions(false, false);
                    // Both ViewModelFactory branches resolve AccountRepository by this class
                    // token.
                    ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(accountRepositoryScope, Reflection.getOrCreateKotlinClass(AccountRepository.class), null, accountRepositoryFactory, Kind.Single, CollectionsKt.emptyList(), accountRepositoryOptions, new Properties()));
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // uiModule registers 25 definitions, from HomeViewModel to
                    // VoucherDetailsViewModel. Each one takes the same steps: pick the factory,
                    // read module.a, call module.a(false), build with 2, register, then pass the
                    // definition to a5.a_2.k. A new entry should repeat all of these steps.
                    DefinitionFactory homeFactory = DefinitionFactory.INTRO;
                    Qualifier homeScope = module.getRootScope();
                    Options homeOptions = module.makeOptions(false, false);
                                        // The definition is kept in a local so that a5.a_2.k receives the same object
                    // that was registered.
                    BeanDefinition homeDefinition = new BeanDefinition(homeScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeFactory, Kind.Factory, CollectionsKt.emptyList(), homeOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), homeDefinition);
                    homeDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory vendingMapFactory = DefinitionFactory.VENDING_MAP;
                    Qualifier vendingMapScope = module.getRootScope();
                    Options vendingMapOptions = module.makeOptions(false, false);
                    BeanDefinition vendingMapDefinition = new BeanDefinition(vendingMapScope, Reflection.getOrCreateKotlinClass(VendingMapViewModel.class), null, vendingMapFactory, Kind.Factory, CollectionsKt.emptyList(), vendingMapOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), vendingMapDefinition);
                    vendingMapDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory transactionsFactory = DefinitionFactory.TRANSACTIONS;
                    Qualifier transactionsScope = module.getRootScope();
                    Options transactionsOptions = module.makeOptions(false, false);
                    BeanDefinition transactionsDefinition = new BeanDefinition(transactionsScope, Reflection.getOrCreateKotlinClass(TransactionsViewModel.class), null, transactionsFactory, Kind.Factory, CollectionsKt.emptyList(), transactionsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), transactionsDefinition);
                    transactionsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory zenmeRoFactory = DefinitionFactory.SMART_PAY;
                    Qualifier zenmeRoScope = module.getRootScope();
                    Options zenmeRoOptions = module.makeOptions(false, false);
                    BeanDefinition zenmeRoDefinition = new BeanDefinition(zenmeRoScope, Reflection.getOrCreateKotlinClass(ZenmeRoViewModel.class), null, zenmeRoFactory, Kind.Factory, CollectionsKt.emptyList(), zenmeRoOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), zenmeRoDefinition);
                    zenmeRoDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory favouritesFactory = DefinitionFactory.FAVOURITES;
                    Qualifier favouritesScope = module.getRootScope();
                    Options favouritesOptions = module.makeOptions(false, false);
                    BeanDefinition favouritesDefinition = new BeanDefinition(favouritesScope, Reflection.getOrCreateKotlinClass(FavouritesViewModel.class), null, favouritesFactory, Kind.Factory, CollectionsKt.emptyList(), favouritesOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), favouritesDefinition);
                    favouritesDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory serviceFactory = DefinitionFactory.SERVICE;
                    Qualifier serviceScope = module.getRootScope();
                    Options serviceOptions = module.makeOptions(false, false);
                    BeanDefinition serviceDefinition = new BeanDefinition(serviceScope, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), null, serviceFactory, Kind.Factory, CollectionsKt.emptyList(), serviceOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), serviceDefinition);
                    serviceDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory zenmeRoConnectFactory = DefinitionFactory.SMART_PAY_CONNECT;
                    Qualifier zenmeRoConnectScope = module.getRootScope();
                    Options zenmeRoConnectOptions = module.makeOptions(false, false);
                    BeanDefinition zenmeRoConnectDefinition = new BeanDefinition(zenmeRoConnectScope, Reflection.getOrCreateKotlinClass(ZenmeRoConnectViewModel.class), null, zenmeRoConnectFactory, Kind.Factory, CollectionsKt.emptyList(), zenmeRoConnectOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), zenmeRoConnectDefinition);
                    zenmeRoConnectDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory machineDetailsFactory = DefinitionFactory.MACHINE_DETAILS;
                    Qualifier machineDetailsScope = module.getRootScope();
                    Options machineDetailsOptions = module.makeOptions(false, false);
                    BeanDefinition machineDetailsDefinition = new BeanDefinition(machineDetailsScope, Reflection.getOrCreateKotlinClass(MachineDetailsViewModel.class), null, machineDetailsFactory, Kind.Factory, CollectionsKt.emptyList(), machineDetailsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), machineDetailsDefinition);
                    machineDetailsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory settingsFactory = DefinitionFactory.SETTINGS;
                    Qualifier settingsScope = module.getRootScope();
                    Options settingsOptions = module.makeOptions(false, false);
                    BeanDefinition settingsDefinition = new BeanDefinition(settingsScope, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsFactory, Kind.Factory, CollectionsKt.emptyList(), settingsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), settingsDefinition);
                    settingsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory accountEditFactory = DefinitionFactory.ACCOUNT_EDIT;
                    Qualifier accountEditScope = module.getRootScope();
                    Options accountEditOptions = module.makeOptions(false, false);
                    BeanDefinition accountEditDefinition = new BeanDefinition(accountEditScope, Reflection.getOrCreateKotlinClass(AccountEditViewModel.class), null, accountEditFactory, Kind.Factory, CollectionsKt.emptyList(), accountEditOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), accountEditDefinition);
                    accountEditDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory webViewFactory = DefinitionFactory.OVERVIEW;
                    Qualifier webViewScope = module.getRootScope();
                    Options webViewOptions = module.makeOptions(false, false);
                    BeanDefinition webViewDefinition = new BeanDefinition(webViewScope, Reflection.getOrCreateKotlinClass(WebViewModel.class), null, webViewFactory, Kind.Factory, CollectionsKt.emptyList(), webViewOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), webViewDefinition);
                    webViewDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory qrScanFactory = DefinitionFactory.QR_SCAN;
                    Qualifier qrScanScope = module.getRootScope();
                    Options qrScanOptions = module.makeOptions(false, false);
                    BeanDefinition qrScanDefinition = new BeanDefinition(qrScanScope, Reflection.getOrCreateKotlinClass(QrScanViewModel.class), null, qrScanFactory, Kind.Factory, CollectionsKt.emptyList(), qrScanOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), qrScanDefinition);
                    qrScanDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory headerFactory = DefinitionFactory.WEB_PAGE;
                    Qualifier headerScope = module.getRootScope();
                    Options headerOptions = module.makeOptions(false, false);
                    BeanDefinition headerDefinition = new BeanDefinition(headerScope, Reflection.getOrCreateKotlinClass(HeaderViewModel.class), null, headerFactory, Kind.Factory, CollectionsKt.emptyList(), headerOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), headerDefinition);
                    headerDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory historyFactory = DefinitionFactory.WALLET;
                    Qualifier historyScope = module.getRootScope();
                    Options historyOptions = module.makeOptions(false, false);
                    BeanDefinition historyDefinition = new BeanDefinition(historyScope, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyFactory, Kind.Factory, CollectionsKt.emptyList(), historyOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), historyDefinition);
                    historyDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory topUpSelectPaymentFactory = DefinitionFactory.TOP_UP_SELECT_PAYMENT;
                    Qualifier topUpSelectPaymentScope = module.getRootScope();
                    Options topUpSelectPaymentOptions = module.makeOptions(false, false);
                    BeanDefinition topUpSelectPaymentDefinition = new BeanDefinition(topUpSelectPaymentScope, Reflection.getOrCreateKotlinClass(TopUpSelectPaymentViewModel.class), null, topUpSelectPaymentFactory, Kind.Factory, CollectionsKt.emptyList(), topUpSelectPaymentOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), topUpSelectPaymentDefinition);
                    topUpSelectPaymentDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory helpFactory = DefinitionFactory.TOP_UP_PAYMENT;
                    Qualifier helpScope = module.getRootScope();
                    Options helpOptions = module.makeOptions(false, false);
                    BeanDefinition helpDefinition = new BeanDefinition(helpScope, Reflection.getOrCreateKotlinClass(HelpViewModel.class), null, helpFactory, Kind.Factory, CollectionsKt.emptyList(), helpOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), helpDefinition);
                    helpDefinition.getProperties().set("isViewModel", true);
                    // TransactionDetails, TransactionTask, PaymentTokenEditor and
                    // CompanyDetailsState are not named as view models. They are still registered
                    // exactly like the view models around them, with 2 and the a5.a_2.k step.
                    DefinitionFactory transactionDetailsFactory = DefinitionFactory.TRANSACTION_DETAILS;
                    Qualifier transactionDetailsScope = module.getRootScope();
                    Options transactionDetailsOptions = module.makeOptions(false, false);
                    BeanDefinition transactionDetailsDefinition = new BeanDefinition(transactionDetailsScope, Reflection.getOrCreateKotlinClass(TransactionDetails.class), null, transactionDetailsFactory, Kind.Factory, CollectionsKt.emptyList(), transactionDetailsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), transactionDetailsDefinition);
                    transactionDetailsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory topUpFactory = DefinitionFactory.TOP_UP;
                    Qualifier topUpScope = module.getRootScope();
                    Options topUpOptions = module.makeOptions(false, false);
                    BeanDefinition topUpDefinition = new BeanDefinition(topUpScope, Reflection.getOrCreateKotlinClass(TopUpViewModel.class), null, topUpFactory, Kind.Factory, CollectionsKt.emptyList(), topUpOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), topUpDefinition);
                    topUpDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory transactionTaskFactory = DefinitionFactory.TRANSACTION_TASK;
                    Qualifier transactionTaskScope = module.getRootScope();
                    Options transactionTaskOptions = module.makeOptions(false, false);
                    BeanDefinition transactionTaskDefinition = new BeanDefinition(transactionTaskScope, Reflection.getOrCreateKotlinClass(TransactionTask.class), null, transactionTaskFactory, Kind.Factory, CollectionsKt.emptyList(), transactionTaskOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), transactionTaskDefinition);
                    transactionTaskDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory paymentSettingsFactory = DefinitionFactory.DASHBOARD;
                    Qualifier paymentSettingsScope = module.getRootScope();
                    Options paymentSettingsOptions = module.makeOptions(false, false);
                    BeanDefinition paymentSettingsDefinition = new BeanDefinition(paymentSettingsScope, Reflection.getOrCreateKotlinClass(PaymentSettingsViewModel.class), null, paymentSettingsFactory, Kind.Factory, CollectionsKt.emptyList(), paymentSettingsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), paymentSettingsDefinition);
                    paymentSettingsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory paymentTokenFactory = DefinitionFactory.PAYMENT_TOKEN_EDITOR;
                    Qualifier paymentTokenScope = module.getRootScope();
                    Options paymentTokenOptions = module.makeOptions(false, false);
                    BeanDefinition paymentTokenDefinition = new BeanDefinition(paymentTokenScope, Reflection.getOrCreateKotlinClass(PaymentTokenEditor.class), null, paymentTokenFactory, Kind.Factory, CollectionsKt.emptyList(), paymentTokenOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), paymentTokenDefinition);
                    paymentTokenDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory companiesFactory = DefinitionFactory.COMPANIES;
                    Qualifier companiesScope = module.getRootScope();
                    Options companiesOptions = module.makeOptions(false, false);
                    BeanDefinition companiesDefinition = new BeanDefinition(companiesScope, Reflection.getOrCreateKotlinClass(CompaniesViewModel.class), null, companiesFactory, Kind.Factory, CollectionsKt.emptyList(), companiesOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), companiesDefinition);
                    companiesDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory companyDetailsFactory = DefinitionFactory.COMPANY_DETAILS;
                    Qualifier companyDetailsScope = module.getRootScope();
                    Options companyDetailsOptions = module.makeOptions(false, false);
                    BeanDefinition companyDetailsDefinition = new BeanDefinition(companyDetailsScope, Reflection.getOrCreateKotlinClass(CompanyDetailsState.class), null, companyDetailsFactory, Kind.Factory, CollectionsKt.emptyList(), companyDetailsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), companyDetailsDefinition);
                    companyDetailsDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory vouchersFactory = DefinitionFactory.VOUCHERS;
                    Qualifier vouchersScope = module.getRootScope();
                    Options vouchersOptions = module.makeOptions(false, false);
                    BeanDefinition vouchersDefinition = new BeanDefinition(vouchersScope, Reflection.getOrCreateKotlinClass(VouchersViewModel.class), null, vouchersFactory, Kind.Factory, CollectionsKt.emptyList(), vouchersOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), vouchersDefinition);
                    vouchersDefinition.getProperties().set("isViewModel", true);
                    DefinitionFactory voucherDetailsFactory = DefinitionFactory.VOUCHER_DETAILS;
                    Qualifier voucherDetailsScope = module.getRootScope();
                    Options voucherDetailsOptions = module.makeOptions(false, false);
                    BeanDefinition voucherDetailsDefinition = new BeanDefinition(voucherDetailsScope, Reflection.getOrCreateKotlinClass(VoucherDetailsViewModel.class), null, voucherDetailsFactory, Kind.Factory, CollectionsKt.emptyList(), voucherDetailsOptions, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), voucherDetailsDefinition);
                    voucherDetailsDefinition.getProperties().set("isViewModel", true);
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    DefinitionFactory deviceRepositoryFactory = DefinitionFactory.WELCOME;
                    Qualifier scope = module.getRootScope();
                    Options options = module.makeOptions(false, false);
                    // storageModule registers only DeviceRepository, with 2 and the a5.a_2.k step,
                    // like uiModule.
                    BeanDefinition definition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, deviceRepositoryFactory, Kind.Factory, CollectionsKt.emptyList(), options, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), definition);
                    definition.getProperties().set("isViewModel", true);
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // networkModule registers LoginViewModel. Its factory is
                    // ViewModelFactory.userViewModelFactory, not a DefinitionFactory member, and
                    // that factory builds the instance from a resolved AccountRepository.
                    ViewModelFactory viewModelFactory = ViewModelFactory.userViewModelFactory;
                    Qualifier scope = module.getRootScope();
                    Options options = module.makeOptions(false, false);
                    BeanDefinition definition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, viewModelFactory, Kind.Factory, CollectionsKt.emptyList(), options, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), definition);
                    definition.getProperties().set("isViewModel", true);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // domainModule lands here and registers RetryViewModel through
                    // homeViewModelFactory, the index 1 branch of ViewModelFactory.
                    ViewModelFactory viewModelFactory = ViewModelFactory.homeViewModelFactory;
                    Qualifier scope = module.getRootScope();
                    Options options = module.makeOptions(false, false);
                    BeanDefinition definition = new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(RetryViewModel.class), null, viewModelFactory, Kind.Factory, CollectionsKt.emptyList(), options, new Properties());
                    ModuleKt.addDefinition(module.getDefinitions(), definition);
                    definition.getProperties().set("isViewModel", true);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object module) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                install((Module) module);
                return unit;
            case 1:
                install((Module) module);
                return unit;
            case 2:
                install((Module) module);
                return unit;
            case 3:
                install((Module) module);
                return unit;
            case 4:
                install((Module) module);
                return unit;
            default:
                install((Module) module);
                return unit;
        }
    }
}
