package app.vending;

import com.cafeplusco.hu.R;

import app.settings.AppSettings;

public enum LegalDocument {
    TermsAndConditions("TOS", R.string.legal_title_termsandconditions),
    TermsAndConditionsAndPrivacy("TOS_PRIVACY", R.string.legal_title_termsandconditions),
    FrequentlyAskedQuestions("FAQ", R.string.legal_title_frequentlyaskedquestions),
    Impressum("IMPRINT", R.string.legal_title_impressum),
    Privacy("PRIVACY", R.string.legal_title_privacy),
    DeleteAccount("DELETE", R.string.settings_personal_delete);
    
    public final String fileCode;

    private LegalDocument(String code, int titleRes) {
        this.fileCode = code;
    }

    public final String localizedUrl() {
        String lowerCase = AppSettings.getLocaleManager().getLocale().getLanguage();
        v5.f_2.h(lowerCase, "getLanguage(...)");
        String upperCase = lowerCase.toUpperCase();
        v5.f_2.h(upperCase, "toUpperCase(...)");
        return "file:///android_asset/" + this.fileCode + "_" + upperCase + ".html";
    }
}
