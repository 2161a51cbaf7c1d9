/*
 * Wraps one app-private SharedPreferences file that is opened once, when the helper is
 * constructed; no read or write methods are defined on it yet.
 */
package cn.dradetec.driver.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dradetec.driver.app.App;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "my_sp";
    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
