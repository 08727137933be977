package settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

import app.vending.LocaleManager;
import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;

/**
 * The app's settings: its context and its language. The language is stored by LocaleManager
 * (a bare language code in the app's preferences) and applied to the default locale and the
 * application's resources.
 */
public final class AppSettings {

    public static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    public static AppSettings instance() {
        return instance;
    }

    public static Context getContext() {
        return CoffeeAndCoApplication.appContext;
    }

    public static Context applicationContext() {
        return getContext();
    }

    public static synchronized LocaleManager getLocaleManager() {
        if (LocaleManager.INSTANCE == null) {
            LocaleManager.INSTANCE = new LocaleManager();
        }
        return LocaleManager.INSTANCE;
    }

    /** Applies the saved language (or the fallback LocaleManager picks and saves). */
    public void initialize() {
        apply(getLocale());
    }

    public Locale getLocale() {
        return getLocaleManager().getCurrentLanguage();
    }

    public Locale locale() {
        return getLocale();
    }

    public Locale currentLocale() {
        return getLocale();
    }

    public List<Locale> getSupportedLocales() {
        return getLocaleManager().supportedLocales;
    }

    /** Saves and applies the language; callers recreate their activity to show it. */
    public void setLocale(Locale locale) {
        getLocaleManager().setLanguage(locale);
        apply(locale);
    }

    private static void apply(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = getContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
