package app.di;

import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

/**
 * Field order is not index order. thirdModule holds domainModule (5), fourthModule holds
 * networkModule (4), fifthModule holds storageModule (3) and sixthModule holds uiModule (2).
 */
public abstract class AppModules {
    public static final Module firstModule;
    public static final Module secondModule;
    public static final Module thirdModule;
    public static final Module fourthModule;
    public static final Module fifthModule;
    public static final Module sixthModule;

    static {
        ModuleDefinition appModule = ModuleDefinition.appModule;
        Module first = new Module(false, false);
        appModule.invoke(first);
        // Each field is assigned only after l has registered that module's definitions.
        firstModule = first;
        ModuleDefinition dataModule = ModuleDefinition.dataModule;
        Module second = new Module(false, false);
        dataModule.invoke(second);
        secondModule = second;
        ModuleDefinition domainModule = ModuleDefinition.domainModule;
        Module third = new Module(false, false);
        domainModule.invoke(third);
        thirdModule = third;
        ModuleDefinition networkModule = ModuleDefinition.networkModule;
        Module fourth = new Module(false, false);
        networkModule.invoke(fourth);
        fourthModule = fourth;
        ModuleDefinition storageModule = ModuleDefinition.storageModule;
        Module fifth = new Module(false, false);
        storageModule.invoke(fifth);
        fifthModule = fifth;
        ModuleDefinition uiModule = ModuleDefinition.uiModule;
        Module sixth = new Module(false, false);
        uiModule.invoke(sixth);
        sixthModule = sixth;
    }

    /** The definitions of all six modules in one, as the application hands them to startKoin. */
    public static Module all() {
        Module all = new Module(false, false);
        for (Module module : new Module[]{firstModule, secondModule, thirdModule, fourthModule, fifthModule, sixthModule}) {
            for (org.koin.core.definition.BeanDefinition<?> definition : module.getDefinitions()) {
                ModuleKt.addDefinition(all.getDefinitions(), definition);
            }
        }
        return all;
    }
}
