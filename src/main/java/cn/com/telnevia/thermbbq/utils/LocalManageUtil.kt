/*
 * Keeps an index into LOCALES in the language_setting preferences and applies it three ways: as
 * the JVM default locale, as a new configuration context, or written into the context's own
 * resources.
 */
package cn.com.telnevia.thermbbq.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app language the user picked, stored by its index in R.array.languages.
 */
class LocalManageUtil(private val context: Context) {
    private val preferences = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)

    fun getLanguageIndex(): Int {
        val systemIndex = LOCALES.indexOfFirst { it.language == Locale.getDefault().language }
        // With nothing stored, the default is the system language's index, or 0 if that language
        // isn't listed; any stored value is clamped, so 5 reads as 1.
        return preferences.getInt(KEY_INDEX, if (systemIndex < 0) 0 else systemIndex).coerceIn(LOCALES.indices)
    }

    fun setLanguageIndex(index: Int) {
        // apply() updates the in-memory preferences at once, so loadLocale already sees the new
        // index.
        preferences.edit().putInt(KEY_INDEX, index).apply()
        loadLocale()
    }

    private fun locale(): Locale = LOCALES[getLanguageIndex()]

    fun loadLocale() {
        Locale.setDefault(locale())
    }

    fun getLocalizedContext(): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale())
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    fun updateLocale() {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale())
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val KEY_INDEX = "language_index"

        // In the order of R.array.languages.
        private val LOCALES = arrayOf(Locale.ENGLISH, Locale.GERMAN)
    }
}
