/*
 * Holds a process-wide Context set by setContext and read by getContext, which returns null until
 * set, plus a static string map with two entries filled at class load.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;

import java.util.HashMap;

public final class AppContext {

	public static final HashMap<String, String> keyMap = new HashMap<String, String>();

	static {
		keyMap.put("androidmarket", "YOUR_AD_PUBLISHER_ID");
		keyMap.put("safe", "YOUR_AD_PUBLISHER_ID");
	}

	private static Context appContext;
	
	public static Context getContext() {
		return appContext;
	}

	public static void setContext(Context context) {
		appContext = context;
	}
	
}
