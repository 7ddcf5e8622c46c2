/*
 * Volley JSON-object request that keeps each parsed response in the cache for ten minutes, reusing
 * all of its parent's parsing.
 */
package com.android.volley.toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A JsonObjectRequest whose response stays in the cache for 10 minutes.
 */
public class JsonObjectTenMinRequest extends JsonObjectTwentyHoursRequest {

	public JsonObjectTenMinRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	@Override
	protected long cacheMillis() {
		// 10 × 60 × 1000 = 600,000 ms. The parent adds this to the current time to give the cache
		// expiry.
		return 10 * 60 * 1000L;
	}
}
