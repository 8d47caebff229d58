/*
 * Writes a JSON object to the Android log at info level, tagged with the package name; a null
 * context throws.
 */
package com.geetest.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class StatisticsLogger {
    public static void log(Context context, JSONObject json) {
        Log.i(context.getPackageName(), json.toString());
    }
}
