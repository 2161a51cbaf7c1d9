package cn.dradetec.driver.model.prefs;

/**
 * SharedPreferences 存储类
 */
public interface PreferencesHelper {

}
