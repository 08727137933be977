/*
 * Gathers fixed values shared across the app: top-up amount choices held as strings, a currency
 * code, a date-time pattern, locale choices, fixed URIs and URL prefixes, and a default map
 * coordinate. The static block fills the two locale fields that need more than one expression, and
 * formatDate is the only behaviour here.
 */
package app.di;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppConstants {
    public static final String[] AMOUNT_OPTIONS = {"2000", "3000", "5000", "7000", "10000"};
    public static final String CURRENCY_CODE = "HUF";
    public static final String DATE_TIME_PATTERN = "yyyy.MM.dd HH:mm";
    public static final Locale DEFAULT_LOCALE;
    public static final Uri QR_CODE_URI = Uri.parse("https://pay.vendor-app.example/QRCode");
    public static final List SUPPORTED_LOCALES;
    public static final String SUPPORT_PHONE = "tel://+3600000000";
    public static final String WEBSITE_URL = "https://www.vendor.example/pay/";
    public static final String GOOGLE_CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";
    public static final LatLng DEFAULT_LOCATION = new LatLng(47.4979d, 19.0402d);
    public static final long REFERENCE_TIME_MILLIS = 1683753646000L;
    public static final ArrayList SHOP_URL_PREFIXES = CollectionsKt.arrayListOf(new String[]{"http://shop%26more/", "https://upc.ua/", "https://www.vendor.example/", "https://pay.vendor-app.example/wallet"});
    public static final Locale HUNGARIAN_LOCALE = new Locale("hu");

    /**
     * Joins year, month and day with dots in that order even though day is the first argument;
     * nothing is padded, so day "7", year 12 and month "3" give "12.3.7".
     */
    public static String formatDate(String day, int year, String month) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(month, "month");
        return year + "." + month + "." + day;
    }

    static {
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        // English is listed before Hungarian; DEFAULT_LOCALE is a separate instance that compares
        // equal to HUNGARIAN_LOCALE.
        SUPPORTED_LOCALES = CollectionsKt.listOf(new Locale[]{locale, new Locale("hu")});
        DEFAULT_LOCALE = new Locale("hu");
    }
}
