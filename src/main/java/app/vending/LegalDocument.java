package app.vending;

import com.cafeplusco.hu.R;

import kotlin.jvm.internal.Intrinsics;
import settings.AppSettings;

public enum LegalDocument {
    TermsAndConditions("TOS", R.string.legal_title_termsandconditions),
    TermsAndConditionsAndPrivacy("TOS_PRIVACY", R.string.legal_title_termsandconditions),
    FrequentlyAskedQuestions("FAQ", R.string.legal_title_frequentlyaskedquestions),
    Impressum("IMPRINT", R.string.legal_title_impressum),
    Privacy("PRIVACY", R.string.legal_title_privacy),
    DeleteAccount("DELETE", R.string.settings_personal_delete);
    
    public final String fileCode;
    public final int titleRes;

    private LegalDocument(String code, int titleRes) {
        this.fileCode = code;
        this.titleRes = titleRes;
    }

    public final String localizedUrl() {
        String lowerCase = AppSettings.getLocaleManager().getCurrentLanguage().getLanguage();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "getLanguage(...)");
        String upperCase = lowerCase.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return "file:///android_asset/" + this.fileCode + "_" + upperCase + ".html";
    }
}
