/*
 * Keeps the chosen language as a bare language code in a private SharedPreferences file, limited
 * to AppConstants.SUPPORTED_LOCALES. getCurrentLanguage resolves the stored code to a supported
 * Locale and, when none matches, picks and saves a fallback, so a read can write. setLanguage
 * compares against that resolved value before saving and changing the JVM default Locale.
 */
package app.vending;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Analytics;

import app.di.AppConstants;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleManager {

    public static LocaleManager INSTANCE;
    public final SharedPreferences prefs;
    public final List<Locale> supportedLocales;

    public LocaleManager() {
        // A new lazy wrapper is built and read at once, so ContextProvider.INSTANCE is invoked on
        // every construction, with no caching between instances.
        Context context = (Context) kotlin.LazyKt.lazy(ContextProvider.INSTANCE).getValue();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "CoffeeCoPreferences",
                Context.MODE_PRIVATE
        );
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        prefs = sharedPreferences;
        supportedLocales = AppConstants.SUPPORTED_LOCALES;
    }

    public final void setLanguage(Locale newLanguage) {
        Intrinsics.checkNotNullParameter(newLanguage, "newLanguage");
        // getCurrentLanguage may itself save a fallback before this comparison; when the languages
        // are equal, nothing is saved and Locale.setDefault is not called.
        if (!Intrinsics.areEqual(getCurrentLanguage(), newLanguage)) {
            saveLanguage(newLanguage);
            Locale.setDefault(newLanguage);
        }
    }

    public final Locale getCurrentLanguage() {
        String string = prefs.getString("_CURRENT_LANGUAGE_PREFS_KEY", null);
        Locale locale = null;

        // Linear scan of each locale's language code against the stored code; the first match
        // wins, so if two supported locales share "en", the earlier one is returned.
        for (Object o : supportedLocales) {
            Locale item = (Locale) o;
            if (Intrinsics.areEqual(item.getLanguage(), string)) {
                locale = (Locale) o;
                break;
            }
        }

        Analytics.log("Getting code: " + string + " Locale " + locale);

        Locale currentLanguage = locale;

        // No supported language saved: use the system locale if supported, otherwise English.
        if (currentLanguage == null) {
            currentLanguage = Locale.getDefault();
            // Matches on language code only, so a system locale with a country, such as
            // en_NZ, picks the first supported locale with language "en".
            Locale systemMatch = null;
            for (Locale item : supportedLocales) {
                if (item.getLanguage().equals(currentLanguage.getLanguage())) {
                    systemMatch = item;
                    break;
                }
            }
            if (systemMatch != null) {
                currentLanguage = systemMatch;
                saveLanguage(currentLanguage);
            } else {
                currentLanguage = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(currentLanguage, "ENGLISH");
                saveLanguage(currentLanguage);
            }
            Intrinsics.checkNotNullExpressionValue(currentLanguage, "let(...)");
        }

        return currentLanguage;
    }

    public final void saveLanguage(Locale language) {
        Intrinsics.checkNotNullParameter(language, "language");
        SharedPreferences.Editor edit = prefs.edit();
        Analytics.log("Saving code:  " + language.getLanguage());
        // Only the language code is kept, so saving en_NZ stores "en" and a later read returns the
        // first supported locale with language "en". commit writes synchronously and its boolean
        // result is ignored.
        edit.putString("_CURRENT_LANGUAGE_PREFS_KEY", language.getLanguage());
        edit.commit();
    }
}
