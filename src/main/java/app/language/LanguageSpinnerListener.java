/*
 * Reacts to spinner selections in three ways. Kind 0 compares the picked Locale with the app
 * locale from AppSettings; only when they differ does it store the new one and recreate the
 * hosting activity, so the screen reloads in that language. Kind 1 copies the picked string into
 * the service view model's pendingMessage, and falls back to the first string when nothing is
 * selected. Any other kind writes the picked locale's language tag into the personal settings
 * editedAccount, where saveChanges later sees it.
 */
package app.language;

import logging.Analytics;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Locale;

import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingLanguageFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.service.ServiceFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;

import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner listener shared by the onboarding language, service and personal settings screens;
 * kind selects the screen and what first and second hold.
 */
public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public LanguageSpinnerListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemSelected(
        AdapterView<?> parent,
        View view,
        int position,
        long id
    ) {
        switch (this.kind) {
            case 0:
                // position indexes the list directly, so the spinner's items must be in the same
                // order as the list.
                Locale locale = (Locale) ((List) this.first).get(position);
                Locale oldLocale = AppSettings.getInstance().getLocale();

                Analytics.log("language selected: " + locale + " old value: " + oldLocale);

                // Without this check, selecting the locale already in use would store it again and
                // recreate the activity. getActivity returns null once the fragment is detached,
                // and recreate is skipped then.
                if (!Intrinsics.areEqual(locale, oldLocale)) {
                    Analytics.log("Changing language to " + locale);
                    AppSettings.getInstance().setLocale(locale);

                    Activity activity = ((OnboardingLanguageFragment) this.second).getActivity();
                    if (activity != null) {
                        activity.recreate();
                    }
                }

                return;
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ((ServiceFragment) this.first).getViewModel().pendingMessage = ((String[]) this.second)[position];

                return;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // toLanguageTag gives a BCP 47 tag, so a Locale with language en and country NZ is
                // stored as "en-NZ".
                Locale newLocale = (Locale) ((List) this.first).get(position);
                ((SettingsPersonalFragment) this.second).getViewModel().editedAccount.langKey = newLocale.toLanguageTag();

                Analytics.log("new key " + ((SettingsPersonalFragment) this.second).getViewModel().editedAccount.langKey);
                return;
        }
    }

    @Override
    public final void onNothingSelected(
        AdapterView<?> parent
    ) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ((ServiceFragment) this.first).getViewModel().pendingMessage = ((String[]) this.second)[0];

                return;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return;
        }
    }
}
