/*
 * Builds six module objects once, during class initialization. For each ModuleDefinition constant
 * it creates a fresh je.a_2 and runs that definition's l on it, which fills the object through
 * install. The filled objects are then published as final static fields.
 */
package app.di;

public abstract class AppModules {
    public static final je.a_2 firstModule;
    public static final je.a_2 secondModule;
    public static final je.a_2 thirdModule;
    public static final je.a_2 fourthModule;
    public static final je.a_2 fifthModule;
    public static final je.a_2 sixthModule;

    static {
        // Reading ModuleDefinition.appModule runs ModuleDefinition's own static block first, so
        // all six constants exist before any l call here.
        ModuleDefinition appModule = ModuleDefinition.appModule;
        je.a_2 first = new je.a_2(false, false);
        appModule.l(first);
        firstModule = first;
        ModuleDefinition dataModule = ModuleDefinition.dataModule;
        je.a_2 second = new je.a_2(false, false);
        dataModule.l(second);
        secondModule = second;
        // The field order does not follow the definitions' indexes: third is domainModule (index
        // 5), fourth is networkModule (4), fifth is storageModule (3) and sixth is uiModule (2).
        ModuleDefinition domainModule = ModuleDefinition.domainModule;
        je.a_2 third = new je.a_2(false, false);
        domainModule.l(third);
        thirdModule = third;
        ModuleDefinition networkModule = ModuleDefinition.networkModule;
        je.a_2 fourth = new je.a_2(false, false);
        networkModule.l(fourth);
        fourthModule = fourth;
        ModuleDefinition storageModule = ModuleDefinition.storageModule;
        je.a_2 fifth = new je.a_2(false, false);
        storageModule.l(fifth);
        fifthModule = fifth;
        ModuleDefinition uiModule = ModuleDefinition.uiModule;
        je.a_2 sixth = new je.a_2(false, false);
        uiModule.l(sixth);
        sixthModule = sixth;
    }
}
