/*
 * Builds a context for one language code by copying the current resource configuration and
 * changing only its locale. The platform then creates a matching context, so the caller's context
 * and configuration stay as they were, and only lookups through the returned context change
 * language.
 */
package app.browse;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns a context whose resources are in the given language. Strings missing from that
     * language's values fall back to the default values, which hold traditional Chinese.
     */
    public static Context applyLocale(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
