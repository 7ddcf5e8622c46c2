/*
 * Volley JSON-object request that fixes the cache lifetime of its response instead of taking it
 * from the server's headers. parseNetworkResponse decodes the body, takes the cache entry Volley
 * builds from the headers, and sets both expiry times to now plus cacheMillis(). Subclasses change
 * only cacheMillis(). Any exception during parsing comes back as a ParseError.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A JsonObjectRequest whose response stays in the cache for 20 hours.
 */
public class JsonObjectTwentyHoursRequest extends JsonObjectRequest {

	public JsonObjectTwentyHoursRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	public JsonObjectTwentyHoursRequest(String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
	}

	protected long cacheMillis() {
		// 20 × 60 × 60 × 1000 = 72,000,000 ms.
		return 20 * 60 * 60 * 1000L;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, with "utf-8" used when it names
			// none.
			JSONObject json = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
			Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
			// Both values are absolute times. Making the soft and hard expiry equal means the
			// entry is served from cache with no background refresh until now + cacheMillis(),
			// then fetched again.
			entry.softTtl = entry.ttl = System.currentTimeMillis() + cacheMillis();
			return Response.success(json, entry);
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}
}
