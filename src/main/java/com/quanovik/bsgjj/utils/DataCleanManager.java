package com.quanovik.bsgjj.utils;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class DataCleanManager {

	/** Drops one response from Volley's disk cache, so the next request goes to the server. */
	public static void cleanActivityHttpCache(Context context, String cacheKey) {
		// The folder must match the one the app's Volley queue caches in: "volley" under the cache
		// dir.
		new DiskBasedCache(new File(context.getCacheDir(), "volley")).remove(cacheKey);
	}
}
