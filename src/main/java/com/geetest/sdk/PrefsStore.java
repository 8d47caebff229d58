/*
 * Writes one key-value pair to the java.util.prefs user node for this package.
 */
package com.geetest.sdk;

import java.util.prefs.Preferences;

public class PrefsStore {
    public static void put(String key, String value) {
        Preferences.userNodeForPackage(PrefsStore.class).put(key, value);
    }
}
