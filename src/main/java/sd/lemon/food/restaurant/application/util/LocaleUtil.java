/*
 * Stores the chosen UI language in shared preferences under "app_lang" as the enum constant's
 * name, for example "TURKISH". It applies that language to the process default locale and to the
 * application resources. Every read goes through getSavedLanguage, which opens a new
 * PreferenceUtil and maps the stored string back to a Language, treating a missing or unknown
 * value as Arabic. setLanguage saves a choice and re-applies it, and RestaurantApp.onCreate calls
 * applyLocale so the saved choice takes effect at startup.
 */
package sd.lemon.food.restaurant.application.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtil {

    private Context context;
    /**
     * Language does not override toString, so these are "ENGLISH", "ARABIC" and "TURKISH", the
     * exact strings that readLanguage compares against.
     */
    public static final String ENGLISH_NAME = Language.ENGLISH.toString();
    public static final String ARABIC_NAME = Language.ARABIC.toString();
    public static final String TURKISH_NAME = Language.TURKISH.toString();

    public LocaleUtil(Context context) {
        this.context = context;
    }

    public enum Language {ARABIC, ENGLISH, TURKISH}

    /**
     * ARABIC maps to a language-only locale and TURKISH to tr-TR; ENGLISH falls through to the
     * en-US default.
     */
    private Locale toLocale(Language language) {
        Locale locale;
        switch (language) {
            case ARABIC:
                locale = new Locale("ar");
                break;
            case TURKISH:
                locale = new Locale("tr", "TR");
                break;
            default:
                locale = new Locale("en", "US");
                break;
        }
        return locale;
    }


    private Language detectLanguage(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        // Matches by substring on the language code; any code that contains none of "ar", "en" or
        // "tr" counts as Arabic.
        if (lang.contains("ar")) return Language.ARABIC;
        else if (lang.contains("en")) return Language.ENGLISH;
        else if (lang.contains("tr")) return Language.TURKISH;
        else return Language.ARABIC;
    }

    private Language getSavedLanguage() {
        String sessionLangKey = "app_lang";

        return readLanguage(sessionLangKey);

    }

    private Language readLanguage(String sessionLangKey) {

        PreferenceUtil preferenceUtil = new PreferenceUtil(this.context);

        // A missing key reads as the empty string, which matches no name and so yields ARABIC, the
        // same as an unrecognised value such as "arabic".
        String sessionLanguage = preferenceUtil.getStringOrDefault(sessionLangKey, "");

        if (sessionLanguage.equals(ARABIC_NAME)) {
            return Language.ARABIC;
        } else if (sessionLanguage.equals(ENGLISH_NAME)) {
            return Language.ENGLISH;
        } else if (sessionLanguage.equals(TURKISH_NAME)) {
            return Language.TURKISH;
        } else {
            return Language.ARABIC;
        }
    }

    public String getLanguageCode() {
        Language lang = getSavedLanguage();
        if (lang == Language.ARABIC)
            return "ar";
        else if (lang == Language.ENGLISH)
            return "en";
        else if (lang == Language.TURKISH)
            return "tr";
        else
            return "ar";
    }



    public void applyLocale() {
        Language language = getSavedLanguage();
        if (language == null) return;
        Locale locale = toLocale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }


    public boolean isArabic() {
        // With nothing saved, getSavedLanguage already returns ARABIC, so this method returns
        // true.
        Language language = getSavedLanguage();

        if (language == null) {
            return detectLanguage(context) == Language.ARABIC;
        } else {
            return getSavedLanguage() == Language.ARABIC;
        }
    }

    public void saveLanguage(String sessionLanguage) {
        String sessionLangKey = "app_lang";
        PreferenceUtil preferenceUtil = new PreferenceUtil(this.context);
        preferenceUtil.putString(sessionLangKey, sessionLanguage);
    }

    public Locale getLocale() {
        Locale locale;

        // Reads preferences again for each comparison, up to three times per call.
        if (getSavedLanguage() == Language.ARABIC) {
            locale = new Locale("ar");
        } else if (getSavedLanguage() == Language.ENGLISH) {
            locale = new Locale("en", "US");
        } else if (getSavedLanguage() == Language.TURKISH) {
            locale = new Locale("tr", "TR");
        } else locale = new Locale("ar");

        return locale;
    }

    /**
     * Position 0 saves Arabic, 1 saves English and 2 saves Turkish. Any other position, for
     * example 3, saves nothing but still re-applies the language already saved.
     */
    public void setLanguage(int position) {
        if (position == 0) {
            saveLanguage(Language.ARABIC.toString());
        } else if (position == 1) {
            saveLanguage(Language.ENGLISH.toString());
        } else if (position == 2) {
            saveLanguage(Language.TURKISH.toString());
        }
        applyLocale();
    }

}
