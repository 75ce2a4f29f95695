package com.solrotra.client.framework.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrotra.client.framework.utils.Utils;

/**
 * A key/value store in SharedPreferences: the default one holds the account
 * (access_token, xh_u_cl, advertisement_lasttime); named ones hold other data (e.g. "appoint_game").
 */
public class AccountManager {

    private final SharedPreferences preferences;

    public AccountManager(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The account store of the running application (SharedPreferences keep it in memory). */
    public static AccountManager getInstance() {
        return new AccountManager(Utils.getContext(), "account");
    }

    /** The value of the key, or "" when there is none. */
    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
